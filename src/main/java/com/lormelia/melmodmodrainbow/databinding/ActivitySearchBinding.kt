/*
 * Gives the search screen its query box, pull-to-refresh container and result list, each found by
 * id when the binding is built; the inherited StaticLayoutBinding hooks leave nothing to rebind.
 */
package com.lormelia.melmodmodrainbow.databinding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormelia.melmodmodrainbow.R

/** Binding of activity_search_lormelia (made by DataBinderMapperImpl). */
class ActivitySearchBinding(bindingComponent: Any?, root: View) :
    StaticLayoutBinding(bindingComponent, root) {
    val searchInput: EditText = root.findViewById(R.id.searchInput)
    val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}

/*
 * Inflates the item-tab layout and finds its list, its refresh container and the progress bar
 * shown while more rows are appended.
 */
package com.lormelia.melmodmodrainbow.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormelia.melmodmodrainbow.R

/** View binding of fragment_item_tab. */
class FragmentItemTabBinding(val root: View) {
    val rvItem: RecyclerView = root.findViewById(R.id.rv_item)
    val swrItem: SwipeRefreshLayout = root.findViewById(R.id.swr_item)
    val pbAppend: ProgressBar = root.findViewById(R.id.pb_append)

    /**
     * inflate passes no parent, so the root's layout_* attributes from XML are not applied until
     * the caller places the view in a container.
     */
    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentItemTabBinding(inflater.inflate(R.layout.fragment_item_tab, null, false))
    }
}

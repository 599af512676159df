/*
 * Gives the detail screen its image pager, its text fields and its download button, each found
 * once by id when the binding is built. StaticLayoutBinding supplies empty data-binding hooks,
 * since nothing in this layout is bound by expression.
 */
package com.lormelia.melmodmodrainbow.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lormelia.melmodmodrainbow.R

/** Binding of activity_item_detail_lormelia (made by DataBinderMapperImpl). */
class ActivityItemDetailBinding(bindingComponent: Any?, root: View) :
    StaticLayoutBinding(bindingComponent, root) {
    /**
     * The lookups run in the constructor, so the root view must already hold every id; a missing
     * id fails here, because Kotlin checks the result against the non-null property type.
     */
    val pager: ViewPager = root.findViewById(R.id.pager)
    val name: TextView = root.findViewById(R.id.name)
    val description: TextView = root.findViewById(R.id.description)
    val downloaded: TextView = root.findViewById(R.id.downloaded)
    val download: Button = root.findViewById(R.id.download)
}

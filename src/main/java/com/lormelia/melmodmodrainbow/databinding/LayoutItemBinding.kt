/*
 * Finds the views of one list row and fills the row from a RawResourceDto. inflate inflates the
 * row and gets its binding from DataBinderMapperImpl, which must return a LayoutItemBinding for
 * this layout id or the cast fails.
 */
package com.lormelia.melmodmodrainbow.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lormelia.melmodmodrainbow.DataBinderMapperImpl
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.model.RawResourceDto
import com.lormelia.melmodmodrainbow.util.toVisibility

/** Data binding of layout_item (made by DataBinderMapperImpl): bind(dto) shows its name and lock. */
class LayoutItemBinding(bindingComponent: Any?, root: View) : StaticLayoutBinding(bindingComponent, root) {
    val image: ImageView = root.findViewById(R.id.image)
    val name: TextView = root.findViewById(R.id.name)
    val lock: ImageView = root.findViewById(R.id.lock)
    val chip: TextView = root.findViewById(R.id.chip)

    fun bind(dto: RawResourceDto) {
        name.text = dto.name
        // The lock shows only for a rewarded item that is not yet unlocked: rewarded=true with
        // unlocked=false gives VISIBLE, and every other pair gives GONE.
        lock.visibility = (dto.rewarded && !dto.unlocked).toVisibility()
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) = DataBinderMapperImpl().getDataBinder(
            null, inflater.inflate(R.layout.layout_item, parent, attach), R.layout.layout_item
        ) as LayoutItemBinding
    }
}

/*
 * Defines the list's row holders, a click listener bound to one row's item, and the spacing
 * between rows. The holders only keep what they were built with. ItemClickListener captures its
 * dto when it is created, so a row reused for another item needs a new listener.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lormelia.melmodmodrainbow.ads.AdManager
import com.lormelia.melmodmodrainbow.api.BaseUrlWrapper
import com.lormelia.melmodmodrainbow.databinding.AdBinding
import com.lormelia.melmodmodrainbow.databinding.LayoutEmptyListBinding
import com.lormelia.melmodmodrainbow.databinding.LayoutItemBinding
import com.lormelia.melmodmodrainbow.model.RawResourceDto

class ItemViewHolder(val binding: LayoutItemBinding, val baseUrl: BaseUrlWrapper) :
    RecyclerView.ViewHolder(binding.root)

class AdViewHolder(
    val activity: FragmentActivity,
    val adsManager: AdManager,
    val context: Context,
    val binding: AdBinding
) : RecyclerView.ViewHolder(binding.root)

class EmptyViewHolder(val context: Context, binding: LayoutEmptyListBinding) :
    RecyclerView.ViewHolder(binding.root)

class ItemClickListener(
    private val onItemClick: (dto: RawResourceDto) -> Unit,
    private val dto: RawResourceDto
) : View.OnClickListener {
    override fun onClick(v: View?) = onItemClick(dto)
}

/** Puts 8dp below every row. */
class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Density converts 8dp to pixels and toInt truncates the result: at density 1.33, 10.64
        // becomes 10 px.
        outRect.bottom = (8 * view.resources.displayMetrics.density).toInt()
    }
}

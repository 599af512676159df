/*
 * Shows a paged list of search results, ad slots and an empty-state row in one RecyclerView. Each
 * SearchResultItem is mapped to a numeric view type, and the same numbers pick the holder in
 * onCreateViewHolder. Binding then fills that holder: result rows get data, an image, a click
 * handler and a category chip, while ad rows start a fresh native ad load on every bind.
 * DIFF_CALLBACK decides which rows the paging library treats as the same item.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.adapter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.ads.AdManager
import com.lormelia.melmodmodrainbow.ads.CardNativeAdBinder
import com.lormelia.melmodmodrainbow.ads.NativeAdListener
import com.lormelia.melmodmodrainbow.api.BaseUrlWrapper
import com.lormelia.melmodmodrainbow.databinding.AdBinding
import com.lormelia.melmodmodrainbow.databinding.LayoutEmptyListBinding
import com.lormelia.melmodmodrainbow.databinding.LayoutItemBinding
import com.lormelia.melmodmodrainbow.databinding.MediumAdBinding
import com.lormelia.melmodmodrainbow.databinding.SmallAdBinding
import com.lormelia.melmodmodrainbow.model.RawResourceDto
import com.lormelia.melmodmodrainbow.util.toVisibility
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.AdViewHolder
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.EmptyViewHolder
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.ItemClickListener
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.ItemViewHolder
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.SearchResultItem
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.SpacingDecoration
import com.bumptech.glide.Glide
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

import java.util.Objects

class ContentAdapter(
    val activity: FragmentActivity,
    val adsManager: AdManager,
    val baseUrl: BaseUrlWrapper,
    val onItemClick: (dto: RawResourceDto) -> Unit
) : PagingDataAdapter<SearchResultItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Results match by id and unlocked flag, so an unlock is seen as a different item rather
         * than a changed one. Any two Ad items match each other, so an existing ad row is not
         * rebound by a diff. Empty never matches anything, not even another Empty, so it is always
         * removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResultItem>() {
            override fun areItemsTheSame(
                oldItem: SearchResultItem,
                newItem: SearchResultItem
            ) = when (oldItem) {
                is SearchResultItem.Result -> when (newItem) {
                    is SearchResultItem.Result -> oldItem.dto.id == newItem.dto.id
                            && oldItem.dto.unlocked == newItem.dto.unlocked

                    is SearchResultItem.Ad -> false
                    is SearchResultItem.Empty -> false
                }

                is SearchResultItem.Ad -> when (newItem) {
                    is SearchResultItem.Result -> false
                    is SearchResultItem.Empty -> false

                    is SearchResultItem.Ad -> true
                }

                is SearchResultItem.Empty -> false
            }

            // A Result compares all its fields, so a changed name, images or category is rebound.
            override fun areContentsTheSame(
                oldItem: SearchResultItem,
                newItem: SearchResultItem
            ) = when (oldItem) {
                is SearchResultItem.Result -> when (newItem) {
                    is SearchResultItem.Result -> oldItem == newItem

                    is SearchResultItem.Empty -> false
                    is SearchResultItem.Ad -> false
                }

                is SearchResultItem.Empty -> false

                is SearchResultItem.Ad -> when (newItem) {
                    is SearchResultItem.Result -> false
                    is SearchResultItem.Empty -> false

                    is SearchResultItem.Ad -> true
                }
            }
        }
    }

    /**
     * Call once per RecyclerView, because each call adds another SpacingDecoration and the gaps
     * would add up.
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(SpacingDecoration())
    }

    /**
     * The numbers here must match the branches of onCreateViewHolder: 1 is a result, 2 an ad, 3
     * the empty state.
     */
    override fun getItemViewType(position: Int): Int {
        // A placeholder that has not loaded yet gets the ad type, and onBindViewHolder leaves it
        // unbound until real data arrives.
        val searchResultItem = getItem(position) ?: return 2
        return when (searchResultItem) {
            is SearchResultItem.Result -> 1
            // Ad and Empty are matched by equality, not by type.
            SearchResultItem.Ad -> 2
            SearchResultItem.Empty -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                ItemViewHolder(
                    LayoutItemBinding.inflate(layoutInflater, parent, false),
                    baseUrl
                )
            }

            2 -> AdViewHolder(
                activity,
                adsManager,
                parent.context,
                AdBinding.inflate(layoutInflater, parent, false)
            )

            3 -> {
                val context = parent.context
                val view = layoutInflater.inflate(R.layout.layout_empty_list, parent, false)
                // The binding is built straight from the inflated root, so the root of
                // layout_empty_list must be a LinearLayout or the cast throws.
                Objects.requireNonNull(view, "rootView")
                EmptyViewHolder(context, LayoutEmptyListBinding(view as LinearLayout))
            }

            else -> error("Unknown View!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholders are skipped, so their holder keeps whatever it showed before.
        val searchResultItem = getItem(position) ?: return
        when (searchResultItem) {
            is SearchResultItem.Result -> {
                val viewHolder = holder as ItemViewHolder
                val dto = searchResultItem.dto
                val showCategory = searchResultItem.showCategory

                viewHolder.binding.bind(dto)
                // The image URL is built by baseUrl from the first image path, and the log line
                // pairs it with the name.
                val uri = viewHolder.baseUrl.url(dto.images[0])
                val name = dto.name
                Log.d("IMAGEURL", "$uri $name")

                Glide.with(viewHolder.binding.image)
                    .load(uri)
                    .into(viewHolder.binding.image)

                // The listener carries this row's dto, so a click reports the item bound at that
                // moment, even after the holder is recycled.
                viewHolder.binding.root.setOnClickListener(ItemClickListener(onItemClick, dto))

                with(viewHolder.binding.chip) {
                    // With showCategory false the chip is hidden, but its text is still set.
                    visibility = showCategory.toVisibility()
                    text = dto.category
                }
            }

            is SearchResultItem.Ad -> {
                (holder as AdViewHolder)
                val layoutInflater = LayoutInflater.from(holder.context)
                val admanager = holder.adsManager
                val activity = holder.activity
                val binding = holder.binding

                // A rebound or recycled row drops the ad views of its earlier binds first.
                binding.root.removeAllViews()
                // The medium layout is attached to the row, while the small one is inflated
                // without a parent; both go to CardNativeAdBinder, which decides what is shown.
                val adView = MediumAdBinding.inflate(layoutInflater, binding.root)
                val smallBinding = SmallAdBinding.inflate(layoutInflater)

                // Native ad loader with video options
                val adLoader = AdLoader.Builder(
                    admanager.context,
                    "ca-app-pub-0000000000000000/0000000000"
                )
                    .forNativeAd(CardNativeAdBinder(admanager, binding, adView, smallBinding))
                    .apply {
                        // Video options are set explicitly so that native ads carrying video can
                        // be built with them.
                        val videoOption = VideoOptions.Builder().build()
                        val adOption = NativeAdOptions.Builder().setVideoOptions(videoOption).build()
                        withNativeAdOptions(adOption)
                    }

                // Request a native banner from the Facebook mediation adapter
                androidx.constraintlayout.core.widgets.c.c = true
                val extras = Bundle().apply {
                    putBoolean("native_banner", androidx.constraintlayout.core.widgets.c.c)
                }
                val adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(FacebookAdapter::class.java, extras)
                    .build()

                // Attach the ad listener, then load the ad
                adLoader.withAdListener(NativeAdListener(admanager, binding, activity))
                    .build()
                    .loadAd(adRequest)
            }

            // The empty-state layout is shown as inflated; binding adds no data to it.
            SearchResultItem.Empty -> {
                val context = (holder as EmptyViewHolder).context
                LayoutInflater.from(context)
            }
        }
    }
}

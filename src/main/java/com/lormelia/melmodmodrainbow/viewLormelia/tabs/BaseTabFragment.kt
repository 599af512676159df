/*
 * Shows a paged, swipe-to-refresh list of one resource type, using an ItemsViewModel shared with
 * the hosting activity. A click on a row records the selection in the view model. A locked
 * rewarded item then gets a dialog offering a rewarded ad, and any other item shows an ad first.
 * An OpenDetailEvent from the view model then starts the detail screen for that item id.
 * Subclasses only supply resourceType, which picks the items loaded on each start.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.tabs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.ads.AdManager
import com.lormelia.melmodmodrainbow.databinding.FragmentItemTabBinding
import com.lormelia.melmodmodrainbow.model.ResourceType
import com.lormelia.melmodmodrainbow.model.SortParameter
import com.lormelia.melmodmodrainbow.util.toVisibility
import com.lormelia.melmodmodrainbow.viewLormelia.DetailActivityLormelia
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.ContentAdapter
import com.lormelia.melmodmodrainbow.viewmodel.ItemsViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseTabFragment : Fragment() {
    private lateinit var binding: FragmentItemTabBinding

    // Shared with the hosting activity
    val viewModel: ItemsViewModel by sharedViewModel()
    /**
     * Resolved from Koin on first use; WatchAdListener also reaches it through its fragment
     * reference.
     */
    private val adsManager by lazy { get<AdManager>() }
    /**
     * Lazy because requireActivity needs an attached fragment; it is first touched in onStart or
     * onViewCreated.
     */
    val itemAdapter by lazy {
        ContentAdapter(requireActivity(), adsManager, viewModel.baseUrlWrapper) { item ->
            viewModel.onItemClicked()
            viewModel.onAction(ItemsViewModel.ItemsAction.ItemSelectedAction(item.toListDto()))
            // For example, rewarded=true and unlocked=false shows the dialog, while rewarded=false
            // or unlocked=true goes straight to showAd.
            if (item.rewarded && !item.unlocked) {
                AlertDialog.Builder(requireContext()).apply {
                    setCancelable(true)
                    setTitle(
                        String.format(
                            getString(R.string.item_is_locked), item.name
                        )
                    )
                    setMessage(getString(R.string.please_watch))
                    // Only a positive button is set, so cancelling or dismissing the dialog shows
                    // no ad.
                    setPositiveButton(getString(R.string.watch), WatchAdListener(this@BaseTabFragment))
                }.show()
            } else {
                adsManager.showAd(
                    requireActivity(),
                    childFragmentManager,
                ) { adRewarded ->
                    if (!adRewarded) {
                        viewModel.onAction(ItemsViewModel.ItemsAction.DismissAction)
                    }
                }
            }
        }
    }

    /**
     * Passed as itemType to loadStartupItems, so it must not depend on the view being created.
     */
    abstract val resourceType: ResourceType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the lateinit binding must not be read before this
        // runs.
        binding = FragmentItemTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment's own scope rather than the view's, so the ad list is fetched once per
        // fragment creation, not per view.
        lifecycleScope.launchWhenCreated {
            adsManager.setAdList(viewModel.repository.getAds())
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the tab loads again sorted by downloads.
        // collect, not collectLatest: a newer load that cancels submitData during its diff leaves the rows of the
        // earlier list on screen, so each load is shown in full before the next is submitted.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.run {
                loadStartupItems(
                    sortParameter = SortParameter.DOWNLOADS,
                    itemType = resourceType,
                )
            }.collect { itemAdapter.submitData(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemAdapter.setupRecyclerView(binding.rvItem)
        binding.swrItem.setOnRefreshListener {
            itemAdapter.refresh()
        }

        lifecycleScope.launchWhenCreated {
            viewModel.run {
                loadStartupItems(
                    sortParameter = SortParameter.DOWNLOADS,
                    itemType = resourceType,
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest applies only the newest load states. A refresh in progress turns on
            // the swipe spinner, and an append in progress shows the bottom progress bar.
            itemAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.swrItem.isRefreshing = loadStates.refresh is LoadState.Loading
                binding.pbAppend.visibility = (loadStates.append is LoadState.Loading).toVisibility()
            }
        }

        // A null state or any event other than OpenDetailEvent falls through to the empty branch.
        viewModel.events.observe(viewLifecycleOwner) { state ->
            when (val event = state?.getContentIfNotHandled()) {
                is ItemsViewModel.ItemsUiEvent.OpenDetailEvent -> {
                    startActivity(
                        DetailActivityLormelia.createIntent(
                            context = requireContext(),
                            itemId = event.itemId,
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Holds the fragment so that, on click, it can show a rewarded ad whose outcome goes to
     * UnlockResultHandler.
     */
    class WatchAdListener(private val fr: BaseTabFragment) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            fr.adsManager.showRewardedAd(
                fr.requireActivity(),
                fr.childFragmentManager,
                UnlockResultHandler(fr),
            )
        }
    }
}

/*
 * Shows the swipe-refresh spinner only while the adapter's refresh load runs; it suspends until
 * its coroutine is cancelled.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SearchLoadStateCollector(
    activity: SearchActivityLormelia
) = activity.adapter.loadStateFlow.collectLatest { loadStates ->
    activity.binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
}

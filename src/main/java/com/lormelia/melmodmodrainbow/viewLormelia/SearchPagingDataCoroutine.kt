/*
 * Replaces the adapter's content with a fixed, non-paged list by wrapping the items in static
 * PagingData.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import androidx.paging.PagingData
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.SearchResultItem

internal suspend fun SearchPagingDataCoroutine(
    activity: SearchActivityLormelia,
    items: List<SearchResultItem>
) = activity.adapter.submitData(
    PagingData.from(items)
)

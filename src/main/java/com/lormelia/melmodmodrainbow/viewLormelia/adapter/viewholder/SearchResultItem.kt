package com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder

import com.lormelia.melmodmodrainbow.model.RawResourceDto

/** Rows of the item lists: a resource, a native-ad row, or the row shown when a list is empty. */
sealed class SearchResultItem {
    data class Result(val dto: RawResourceDto, val showCategory: Boolean) : SearchResultItem()
    object Ad : SearchResultItem()
    object Empty : SearchResultItem()
}

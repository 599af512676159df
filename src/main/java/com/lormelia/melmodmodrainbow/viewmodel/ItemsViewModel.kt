package com.lormelia.melmodmodrainbow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.insertSeparators
import androidx.paging.map
import com.lormelia.melmodmodrainbow.api.BaseUrlWrapper
import com.lormelia.melmodmodrainbow.model.ListDto
import com.lormelia.melmodmodrainbow.model.RawResourceDto
import com.lormelia.melmodmodrainbow.model.ResourceType
import com.lormelia.melmodmodrainbow.model.SortParameter
import com.lormelia.melmodmodrainbow.repository.DataRepository
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.SearchResultItem
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** A value observed once: getContentIfNotHandled gives it on the first call, then null. */
class Event<T>(private val content: T) {
    private var handled = false
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

/**
 * Item lists and the item flows shared by the tabs and screens: the selected item, the event that
 * opens its detail screen, and the unlock writes.
 */
class ItemsViewModel(val repository: DataRepository, val baseUrlWrapper: BaseUrlWrapper) : ViewModel() {
    private lateinit var selectedItem: ListDto
    private val _events = MutableLiveData<Event<ItemsUiEvent>>()
    val events: LiveData<Event<ItemsUiEvent>> = _events

    sealed class ItemsAction {
        class ItemSelectedAction(val item: ListDto) : ItemsAction()
        object DismissAction : ItemsAction()
    }

    sealed class ItemsUiEvent {
        data class OpenDetailEvent(val itemId: Int) : ItemsUiEvent()
    }

    /** Called on every click before the selection is posted; nothing to keep here. */
    fun onItemClicked() {}

    /** A selection is kept; dismissing the ad (or the lock dialog) then opens the selected item. */
    fun onAction(action: ItemsAction) {
        when (action) {
            is ItemsAction.ItemSelectedAction -> selectedItem = action.item
            ItemsAction.DismissAction -> _events.value = Event(ItemsUiEvent.OpenDetailEvent(selectedItem.id))
        }
    }

    fun unlockItem() {
        viewModelScope.launch { repository.resourceDao.setUnlocked(selectedItem.id) }
    }

    fun unlockResource(dto: RawResourceDto) {
        viewModelScope.launch { repository.resourceDao.setUnlocked(dto.id) }
    }

    /**
     * The rows of one type for this app's APK_ID, paged from the database that ResourceMediator
     * fills from the server; a native-ad row on top, or an Empty row when there are no items.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun loadStartupItems(sortParameter: SortParameter, itemType: ResourceType) = Pager(
        PagingConfig(pageSize = 10),
        remoteMediator = ResourceMediator(repository, sortParameter, itemType),
    ) {
        repository.resourceDao.getRawResourcesPaged(
            itemType.category, repository.appPreference.sharedPreferences.getInt("APK_ID", 0)
        )
    }.flow.map { data ->
        data.map<RawResourceDto, SearchResultItem> { SearchResultItem.Result(it, true) }
            .insertSeparators { before, after ->
                when {
                    before != null -> null
                    after == null -> SearchResultItem.Empty
                    else -> SearchResultItem.Ad
                }
            }
    }
}

/**
 * Fills the database from the server: when the cached rows of the type run out (APPEND), the type's
 * server pages from the stored next page on are loaded one after another until the server has no
 * more. (One page per APPEND could stall: the paging library drops the APPEND request that the
 * insert's new PagingSource makes while this load still runs.) A refresh only re-reads the database.
 */
@OptIn(ExperimentalPagingApi::class)
private class ResourceMediator(
    private val repository: DataRepository,
    private val sort: SortParameter,
    private val type: ResourceType,
) : RemoteMediator<Int, RawResourceDto>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, RawResourceDto>) =
        MediatorResult.Success(
            endOfPaginationReached = when (loadType) {
                LoadType.REFRESH -> false
                LoadType.PREPEND -> true
                LoadType.APPEND -> {
                    while (repository.loadNextPage(type, sort)) Unit
                    true
                }
            }
        )
}

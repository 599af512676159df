/*
 * Runs searches started from the keyboard or by pull-to-refresh, and sends taps on results to the
 * detail screen. Each search asks the repository for matches and reloads each match from the
 * database. It then hands those rows, or a single empty row, to the paging helper that feeds the
 * adapter. Open-detail events from the view model start the detail activity.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lormelia.melmodmodrainbow.DataBinderMapperImpl
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.ads.AdManager
import com.lormelia.melmodmodrainbow.databinding.ActivitySearchBinding
import com.lormelia.melmodmodrainbow.repository.DataRepository
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.ContentAdapter
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.SearchResultItem
import com.lormelia.melmodmodrainbow.viewmodel.ItemsViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Searches the content server; results are paged into a ContentAdapter and open like list items. */
class SearchActivityLormelia : AppCompatActivity() {
    lateinit var binding: ActivitySearchBinding
    val viewModel: ItemsViewModel by viewModel()
    val adManager: AdManager by inject()
    private val repository: DataRepository by inject()
    /**
     * The adapter is built lazily on first use in onCreate, when the activity exists to be passed
     * in; get() asks Koin for the remaining constructor argument.
     */
    val adapter by lazy { ContentAdapter(this, adManager, get(), SearchItemClickHandler(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_search_lormelia, null, false)
        binding = DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_search_lormelia) as ActivitySearchBinding
        setContentView(view)
        adapter.setupRecyclerView(binding.recyclerView)
        // Any editor action runs a query, not only the search action, and returning true consumes
        // it.
        binding.searchInput.setOnEditorActionListener { _, _, _ -> search(); true }
        binding.swipeRefreshLayout.setOnRefreshListener { search() }
        lifecycleScope.launch { SearchLoadStateCollector(this@SearchActivityLormelia) }
        viewModel.events.observe(this) { event ->
            val openDetail = event.getContentIfNotHandled()
            if (openDetail is ItemsViewModel.ItemsUiEvent.OpenDetailEvent) {
                startActivity(DetailActivityLormelia.createIntent(context = this, itemId = openDetail.itemId))
            }
        }
    }

    /** Rows are read back from the database, so they carry the stored unlocked flags. */
    private fun search() {
        lifecycleScope.launch {
            // mapNotNull drops any id that the database does not return, and every kept row shows
            // its category.
            val items = repository.doSearch(binding.searchInput.text.toString())
                .mapNotNull { repository.resourceDao.getResource(it.id) }
                .map { SearchResultItem.Result(it, true) }
            SearchPagingDataCoroutine(this@SearchActivityLormelia, items.ifEmpty { listOf(SearchResultItem.Empty) })
            // The refresh spinner is cleared after every search, including one started from the
            // keyboard.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}

/*
 * Robolectric tests of the search screen. search() types a query, fires the IME search action and
 * waits for results. Tests then click the first row and read the paging snapshot, the latest toast
 * or the intent the activity started. A locked result shows a dialog whose Watch button must yield
 * a reward before the detail screen opens.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import com.lormelia.melmodmodrainbow.AppTestBase
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.ads.AdManager
import com.lormelia.melmodmodrainbow.idle
import com.lormelia.melmodmodrainbow.repository.DataRepository
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.SearchResultItem
import com.lormelia.melmodmodrainbow.waitFor
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchActivityLormeliaTest : AppTestBase() {
    private fun search(query: String) = Robolectric.buildActivity(SearchActivityLormelia::class.java).setup().get().apply {
        binding.searchInput.setText(query)
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Both conditions are needed: the adapter can hold items before the RecyclerView has laid
        // out a first child to click.
        waitFor { adapter.itemCount > 0 && binding.recyclerView.getChildAt(0) != null }
    }

    private fun SearchActivityLormelia.clickFirstRow() = binding.recyclerView.getChildAt(0).performClick()

    /** Presses Watch in the lock dialog (its buttons answer through the main looper). */
    private fun watch() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The item id of the detail screen this activity started. */
    private fun SearchActivityLormelia.openedItemId() =
        shadowOf(this).nextStartedActivity.also {
            // Fails unless the next started activity is the detail screen; the id extra defaults
            // to 0, which none of the expected ids is.
            assertEquals(DetailActivityLormelia::class.java.name, it.component!!.className)
        }.getIntExtra("EXTRA_ITEM_ID", 0)

    @Test
    fun queryShowsMatchesAndNoMatchShowsEmptyRow() {
        // Each row of a real match must be a Result; the cast fails if an Empty row shows up.
        val names = search("castle").adapter.snapshot().items.map { (it as SearchResultItem.Result).dto.name }
        assertEquals(listOf("Sky Castle"), names)
        // A query with no match gives a single Empty row, not an empty list.
        assertEquals(listOf(SearchResultItem.Empty), search("nothing like it").adapter.snapshot().items)
    }

    @Test
    fun freeResultOpensDetailThroughAd() {
        // AdManager's setPages(1) runs before the search; the click must still end in a started
        // detail screen for id 1.
        runBlocking { GlobalContext.get().get<AdManager>().setPages(1) }
        val activity = search("castle")
        activity.clickFirstRow()
        assertEquals(1, activity.openedItemId())
    }

    @Test
    fun lockedResultUnlocksWhenRewardedElseSaysSomethingHappened() {
        val activity = search("pixel")
        activity.clickFirstRow()
        // Without testGrantsReward set, watching ends in the something_happened toast and no
        // detail screen.
        watch()
        assertEquals(activity.getString(R.string.something_happened), ShadowToast.getTextOfLatestToast())

        // With the reward granted, a second click and Watch open Pixel Village, id 2, and set its
        // unlocked flag in the DAO.
        RewardedAd.testGrantsReward = true
        activity.clickFirstRow()
        watch()
        assertEquals(2, activity.openedItemId())
        val dao = GlobalContext.get().get<DataRepository>().resourceDao
        waitFor { runBlocking { dao.getResource(2)!!.unlocked } }
    }
}

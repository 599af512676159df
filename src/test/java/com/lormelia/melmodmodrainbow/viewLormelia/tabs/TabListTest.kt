/*
 * Robolectric tests of the tab fragments' item lists. open() can run the repository's appCheck
 * first, then builds a bare AppCompatActivity, commits the fragment into its content view and
 * keeps both in lateinit fields that every helper reads. Rows come from the fragment's paging
 * adapter snapshot. names() turns each row into the item name, or into the class's simple name for
 * other rows, which is how the native-ad row reads as Ad. click() finds a row by name, scrolls it
 * into view and clicks its view holder. watchAdFor() adds the press on the lock dialog's Watch
 * button.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.tabs

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.rewarded.RewardedAd
import com.lormelia.melmodmodrainbow.AppTestBase
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.database.AppDatabase
import com.lormelia.melmodmodrainbow.database.ResourceDao
import com.lormelia.melmodmodrainbow.idle
import com.lormelia.melmodmodrainbow.repository.DataRepository
import com.lormelia.melmodmodrainbow.viewLormelia.DetailActivityLormelia
import com.lormelia.melmodmodrainbow.viewLormelia.adapter.viewholder.SearchResultItem
import com.lormelia.melmodmodrainbow.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import java.util.concurrent.CountDownLatch

/** A tab's list from the content server, its empty row, refresh, and the open/unlock clicks. */
@RunWith(RobolectricTestRunner::class)
class TabListTest : AppTestBase() {
    private lateinit var activity: AppCompatActivity
    private lateinit var tab: BaseTabFragment
    private val dao get() = GlobalContext.get().get<ResourceDao>()

    private fun open(fragment: BaseTabFragment, appCheck: Boolean = true) {
        // appCheck runs by default; only the textures test turns it off.
        if (appCheck) runBlocking { GlobalContext.get().get<DataRepository>().appCheck() }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment before open() returns, so tab.requireView() works right
        // after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        tab = fragment
    }

    private fun rows() = tab.itemAdapter.snapshot().items
    /**
     * A non-Result row is named by its class, so the Empty row reads as Empty.
     */
    private fun names() = rows().map { (it as? SearchResultItem.Result)?.dto?.name ?: it.javaClass.simpleName }
    private val maps = listOf("Ad", "Sky Castle", "Pixel Village", "Desert Run", "Lava Tower", "Mine Shaft")
    private val list get() = tab.requireView().findViewById<RecyclerView>(R.id.rv_item)

    private fun click(name: String) {
        // indexOf gives -1 for a name not in the list, and then the holder wait below cannot
        // succeed, so callers first wait for the full list.
        val position = names().indexOf(name)
        list.scrollToPosition(position)
        // Scrolling only requests a layout; the view holder exists once that layout has run.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun watchAdFor(name: String) {
        // Six rows means the ad row plus all five maps, so the clicked position belongs to the
        // full list.
        waitFor { names().size == 6 }
        click(name)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun listsTheTypesRowsWithChipAndAdRow() {
        open(MapsTabFragment())
        // Five maps over three server pages (Pixel Village, Lava Tower | Sky Castle, Desert Run | Mine Shaft), shown
        // in the cache's order after a native-ad row: each row shows the item that the list holds at its position.
        waitFor { names() == maps && !list.isLayoutRequested }
        // For each laid-out child, the name at its adapter position must equal the name its view
        // shows; a row with no name view is taken as the ad row.
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(shown.map { names()[list.getChildAdapterPosition(it)] }, shown.map { it.findViewById<TextView>(R.id.name)?.text ?: "Ad" })
        val adRow = list.getChildAt(0)
        assertEquals("Test Ad", adRow.findViewById<TextView>(R.id.ad_headline).text)
        val row = list.getChildAt(1)
        assertEquals("Sky Castle", row.findViewById<TextView>(R.id.name).text)
        // The chip shows the item's type, here Maps.
        assertEquals("Maps", row.findViewById<TextView>(R.id.chip).text)
    }

    @Test
    fun rowsFollowEachLoadWhenTheNextComesBeforeTheDiff() {
        open(MapsTabFragment())
        waitFor { names() == maps }
        // Brings row 2, Pixel Village, on screen and lets the list settle before the writes.
        list.scrollToPosition(2)
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        repeat(10) { idle(); Thread.sleep(20) }
        // A busy device: the list's diffs (on Dispatchers.Default) wait while an unlock and then a download are
        // written, so the download's load arrives during the unlock's diff; the unlocked row still loses its lock.
        val busy = CountDownLatch(1)
        try {
            // One waiting coroutine per processor, at least two, fills every Dispatchers.Default
            // thread; on a four-core host four coroutines block all four, so no diff runs until
            // busy is counted down.
            repeat(Runtime.getRuntime().availableProcessors().coerceAtLeast(2)) { GlobalScope.launch(Dispatchers.Default) { busy.await() } }
            runBlocking { dao.setUnlocked(2) }
            repeat(10) { idle(); Thread.sleep(20) }
            // This second write lands while the unlock's diff is still held back.
            runBlocking { dao.setDownloaded(2) }
            repeat(10) { idle(); Thread.sleep(20) }
        } finally {
            // Counted down in finally so the Default threads are freed even if a write throws.
            busy.countDown()
        }
        // Row 2 must show both writes: downloaded set in the snapshot, then its lock view GONE
        // once layout has settled.
        waitFor { (rows()[2] as SearchResultItem.Result).dto.downloaded && !list.isLayoutRequested }
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.lock).visibility)
    }

    @Test
    fun typeWithoutRowsForThisAppShowsTheEmptyRow() {
        open(TexturesTabFragment(), appCheck = false)
        // Without appCheck, the textures tab ends with a single Empty row and one laid-out child.
        waitFor { rows() == listOf(SearchResultItem.Empty) && list.childCount == 1 }
        // The empty row's view is a LinearLayout whose first child holds the text.
        assertEquals(activity.getString(R.string.empty_list), ((list.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).text)
    }

    @Test
    fun pullToRefreshReloads() {
        open(SkinsTabFragment())
        waitFor { names() == listOf("Ad", "Red Knight", "Fox Hoodie") }
        // A write that bypasses the invalidation tracker shows only after the pull reloads the list.
        GlobalContext.get().get<AppDatabase>().openHelper.writableDatabase.execSQL("UPDATE tbl_resource SET name=? WHERE id=?", arrayOf("Red Knight II", 4))
        val swipe = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swr_item)
        // Reads SwipeRefreshLayout's private mListener by reflection so the fragment's refresh
        // handler runs as if pulled, with no touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Both the new name and the stopped spinner are required, so the refresh must finish, not
        // just start.
        waitFor { names() == listOf("Ad", "Red Knight II", "Fox Hoodie") && !swipe.isRefreshing }
    }

    @Test
    fun freeItemClickOpensItsDetailScreen() {
        open(MapsTabFragment())
        waitFor { names().size == 6 }
        click("Sky Castle")
        val started = shadowOf(activity).nextStartedActivity
        // Only the component is compared with createIntent's; id 1 is Sky Castle.
        assertEquals(DetailActivityLormelia.createIntent(activity, 1).component, started.component)
        assertEquals(1, started.getIntExtra("EXTRA_ITEM_ID", 0))
    }

    @Test
    fun lockedItemStaysLockedWhenTheAdIsNotRewarded() {
        open(MapsTabFragment())
        watchAdFor("Pixel Village")
        // Without a reward, the something_happened toast shows and row 2 stays locked in the DAO.
        assertEquals(activity.getString(R.string.something_happened), ShadowToast.getTextOfLatestToast())
        assertEquals(false, runBlocking { dao.getResource(2)!!.unlocked })
    }

    @Test
    fun rewardedAdUnlocksTheItemAndRefreshesTheList() {
        // Set before the fragment opens, so the ad started by Watch grants the reward.
        RewardedAd.testGrantsReward = true
        open(MapsTabFragment())
        watchAdFor("Pixel Village")
        assertEquals(activity.getString(R.string.unlocked), ShadowToast.getTextOfLatestToast())
        // The list must pick up the unlock as well, as a Result row with id 2 whose unlocked flag
        // is set.
        waitFor { rows().any { it is SearchResultItem.Result && it.dto.id == 2 && it.dto.unlocked } }
        assertEquals(true, runBlocking { dao.getResource(2)!!.unlocked })
    }
}

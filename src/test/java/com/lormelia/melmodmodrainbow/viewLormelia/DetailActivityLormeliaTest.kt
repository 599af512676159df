/*
 * Robolectric tests of the detail screen: each test opens DetailActivityLormelia on an item id and
 * then presses its download button. cached() runs a repository search, reads the first hit back
 * from the resource table and supplies its id to the screen's intent. The failure test skips the
 * search cache and writes a broken row straight through the DAO. Each check on the screen comes
 * after open() has waited for the item's name to appear.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lormelia.melmodmodrainbow.AppTestBase
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.repository.DataRepository
import com.lormelia.melmodmodrainbow.waitFor
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DetailActivityLormeliaTest : AppTestBase() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read looks DataRepository up in the Koin GlobalContext at that moment; a
     * stored property would do the lookup when the test class is constructed.
     */
    private val repository get() = GlobalContext.get().get<DataRepository>()

    /** Caches the search hit in the database, as the app does, and gives it back with its flags. */
    private fun cached(query: String) = runBlocking {
        // first() throws unless the query matches at least one item, and the !! fails the test if
        // the DAO then holds no row with that id.
        repository.resourceDao.getResource(repository.doSearch(query).first().id)!!
    }

    /**
     * Every assertion relies on the waitFor here: a non-empty name view is taken as the sign that
     * the item has loaded into the binding.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(DetailActivityLormelia::class.java, intent)
        .setup().get().also { activity -> waitFor { activity.binding.name.text.isNotEmpty() } }

    @Test
    fun showsTheItemAndDownloadSavesFilesAndShowsFlag() {
        val activity = open(DetailActivityLormelia.createIntent(context = context, itemId = cached("castle").id))
        assertEquals("Sky Castle", activity.binding.name.text.toString())
        assertEquals("A castle above the clouds.", activity.binding.description.text.toString())
        assertEquals(2, activity.binding.pager.adapter!!.count)
        activity.binding.download.performClick()
        // The downloaded marker turning visible marks the end of the download; the dialog, file
        // and flag checks all come after it.
        waitFor { activity.binding.downloaded.visibility == View.VISIBLE }
        // The progress fragment's dialog was shown; ShadowDialog keeps it after the download dismissed it.
        assertTrue(ShadowDialog.getShownDialogs().any {
            // Finds the dialog by the tag that data binding gives the root of
            // progress_dialog_layout, since the test holds no reference to the dialog itself.
            it.window!!.decorView.findViewWithTag<View>("layout/progress_dialog_layout_0") != null
        })
        // The file is named by item id, 1 for Sky Castle, plus .mcpack, in the activity's external
        // files dir; only its opening text is checked.
        assertTrue(File(activity.getExternalFilesDir(null), "1.mcpack").readText().startsWith("placeholder"))
        assertTrue(runBlocking { repository.resourceDao.getResource(1)!!.downloaded })
    }

    @Test
    fun lockedItemShowsLockedDialogAndRewardUnlocksIt() {
        // The click on a locked item shows an AlertDialog instead of downloading; the test then
        // takes that dialog from ShadowDialog.
        open(DetailActivityLormelia.createIntent(context = context, itemId = cached("pixel").id))
            .binding.download.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Set before Watch is pressed, so the ad from that press grants the reward; the test then
        // waits for row 2 to be flagged unlocked in the DAO.
        RewardedAd.testGrantsReward = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { runBlocking { repository.resourceDao.getResource(2)!!.unlocked } }
    }

    @Test
    fun failedDownloadSaysSoAndLeavesFlagUnset() {
        runBlocking {
            // A copy of the desert hit under id 99 whose only file is missing/99.mcpack, so the
            // download has nothing to fetch; both the resource and its properties are inserted.
            val broken = repository.doSearch("desert").first().copy(id = 99, files = listOf("missing/99.mcpack"))
            repository.resourceDao.insertResources(listOf(broken))
            repository.resourceDao.insertResourceProperties(listOf(broken.toResourceProperties()))
        }
        val activity = open(DetailActivityLormelia.createIntent(context = context, itemId = 99))
        activity.binding.download.performClick()
        // The failure shows only as the download_failed toast; the downloaded marker must stay
        // GONE and the flag false.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.download_failed) }
        assertEquals(View.GONE, activity.binding.downloaded.visibility)
        assertFalse(runBlocking { repository.resourceDao.getResource(99)!!.downloaded })
    }
}

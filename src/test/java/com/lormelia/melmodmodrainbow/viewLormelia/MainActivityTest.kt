/*
 * Robolectric tests of MainActivity's start and of its drawer, back-press, update, review and
 * consent paths. start() builds and sets up the activity, then calls idle() so that work posted
 * during start has run before any check. The expected title, APK id and tab count are read from
 * the bundled contentserver/content.json, not written in, so they follow that file. Play Core and
 * User Messaging Platform calls are seen through ShadowLog tags. The static switches on
 * UpdateManager and zzba are set before start() so the start-up flow sees them.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.content.DialogInterface
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.consent_sdk.zzba
import com.google.android.gms.internal.consent_sdk.zzbc
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.lormelia.melmodmodrainbow.AppLormelia
import com.lormelia.melmodmodrainbow.AppTestBase
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.idle
import com.lormelia.melmodmodrainbow.util.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.google.android.play.core.appupdate.b as UpdateManager

/** The start and the main screen, against the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestBase() {
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The messages logged under the tag, in order; most tests check membership, but the consent
     * test compares the whole list.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun startShowsServerTitleActiveTabsBannerAndToggle() {
        val activity = start()
        val data = JsonParser.parseReader(javaClass.getResourceAsStream("/contentserver/content.json")!!.reader()).asJsonObject
        val apk = data["apk"].asJsonObject
        assertTrue(RuntimeEnvironment.getApplication() is AppLormelia)
        // 0 is only the default for a missing APK_ID key, so an unsaved id fails this check unless
        // the file's own id is 0.
        assertEquals(apk["id"].asInt, GlobalContext.get().get<AppPreference>().sharedPreferences.getInt("APK_ID", 0))
        val toolbar = activity.findViewById<Toolbar>(R.id.main_tb)
        assertEquals(apk["name"].asString, toolbar.title)
        // Counts the tabConfig entries whose value is true, so each inactive type removes one tab.
        assertEquals(
            data["tabConfig"].asJsonObject.entrySet().count { it.value.asBoolean },
            activity.findViewById<TabLayout>(R.id.tabLayout).tabCount
        )
        // Textures is inactive in the server's tab config: the titles skip it as the pages do.
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(".Mcworld", "Add-ons", "Skins Png"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertTrue(activity.findViewById<FrameLayout>(R.id.banner_ad_container).getChildAt(0) is AdView)
        // The drawer toggle is checked only by the type of the toolbar's navigation icon.
        assertTrue(toolbar.navigationIcon is DrawerArrowDrawable)
    }

    @Test
    fun drawerItemsAct() {
        val activity = start()
        val navigationView = activity.findViewById<NavigationView>(R.id.navigationview)
        (navigationView.parent as DrawerLayout).openDrawer(GravityCompat.START, false)
        navigationView.menu.performIdentifierAction(R.id.nav_search, 0)
        // nextStartedActivity removes the intent it returns, so each check consumes exactly one
        // started activity.
        assertEquals(SearchActivityLormelia::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        navigationView.menu.performIdentifierAction(R.id.nav_rate, 0)
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // A device without an app store for market links: rating does nothing, and the app keeps running.
        shadowOf(activity.application).checkActivities(true)
        navigationView.menu.performIdentifierAction(R.id.nav_rate, 0)
    }

    @Test
    fun backPressAsksBeforeLeaving() {
        val activity = start()
        // Each answer presses back, checks the exit dialog's message and presses one button;
        // idle() lets the click's handling finish before the caller checks.
        fun answer(button: Int) {
            activity.onBackPressed()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Are you sure you want to Exit?", shadowOf(dialog).message)
            dialog.getButton(button).performClick()
            idle()
        }
        // Neutral starts the market link for this package, as the next line checks.
        answer(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        shadowOf(activity.application).checkActivities(true)
        // The same neutral press with no market app must not throw, and the activity must stay
        // open for the answers that follow.
        answer(DialogInterface.BUTTON_NEUTRAL)
        answer(DialogInterface.BUTTON_NEGATIVE)
        // Negative only closes the dialog; only the positive answer finishes the activity.
        assertFalse(activity.isFinishing)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun availableUpdateIsDownloadedThenRestartCompletesIt() {
        // Set before start() so the update check run at start finds an update.
        UpdateManager.testUpdateAvailable = true
        start()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Read from appcompat's alertTitle view, where AlertDialog places its title.
        assertEquals("An update has just been downloaded.", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive press must lead to a completeUpdate message under the PlayCore tag.
        assertTrue("completeUpdate" in logs("PlayCore"))
    }

    @Test
    fun reviewFlowLaunchesAtStart() {
        start()
        assertTrue("launchReviewFlow" in logs("PlayCore"))
    }

    @Test
    fun consentFormIsShownAtStartWhenOneIsAvailable() {
        // A form set before start makes the consent flow at start show it as a dialog.
        zzba.testForm = zzbc("https://example.com/", "<html>form</html>")
        start()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun consentWithoutFormReportsIt() {
        // With no form available, loading logs exactly this one message under the tag; any further
        // message fails the check.
        start().loadConsentForm()
        assertEquals(listOf("No available form can be built."), logs("UserMessagingPlatform"))
    }
}

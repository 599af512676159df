package com.lormelia.melmodmodrainbow

import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.consent_sdk.zzba
import contentserver.ContentServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import com.google.android.play.core.appupdate.b as UpdateManager

/**
 * Robolectric tests of the app: the stand-in content server runs; after each test the activities that it left running
 * are destroyed (so their loads stop before the next test's main looper starts), then test hooks and Koin are reset.
 */
abstract class AppTestBase {
    @Before
    fun startServer() = ContentServer.start()

    @After
    fun reset() {
        val activities = ActivityLifecycleMonitorRegistry.getInstance()
        (Stage.values().toList() - Stage.PRE_ON_CREATE - Stage.DESTROYED).flatMap { activities.getActivitiesInStage(it) }
            .forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        idle()
        RewardedAd.testGrantsReward = false
        UpdateManager.testUpdateAvailable = false
        zzba.testForm = null
        stopKoin()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (server, database and downloads answer off the main thread). */
fun waitFor(done: () -> Boolean) {
    repeat(500) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

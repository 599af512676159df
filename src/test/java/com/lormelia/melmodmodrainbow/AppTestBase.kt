package com.lormelia.melmodmodrainbow

import android.os.Looper
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.consent_sdk.zzba
import contentserver.ContentServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import com.google.android.play.core.appupdate.b as UpdateManager

/** Robolectric tests of the app: the stand-in content server runs; test hooks and Koin are reset after each test. */
abstract class AppTestBase {
    @Before
    fun startServer() = ContentServer.start()

    @After
    fun reset() {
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

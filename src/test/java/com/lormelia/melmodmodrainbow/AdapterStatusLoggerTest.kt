/*
 * Initializes MobileAds with AdapterStatusLogger as its completion listener and expects one line
 * under the tag MyApp for each adapter, in reported order, each Ready with latency 0.
 */
package com.lormelia.melmodmodrainbow

import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdapterStatusLoggerTest : AppTestBase() {
    @Test
    fun logsOneLinePerAdapterWhenAdsInitComplete() {
        // Clearing first keeps earlier log lines out of the list compared below.
        ShadowLog.clear()
        MobileAds.initialize(RuntimeEnvironment.getApplication(), AdapterStatusLogger.INSTANCE)
        assertEquals(
            listOf(
                "Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready, Latency: 0",
                "Adapter name: com.google.ads.mediation.facebook.FacebookAdapter, Description: Ready, Latency: 0",
            ),
            ShadowLog.getLogsForTag("MyApp").map { it.msg },
        )
    }
}

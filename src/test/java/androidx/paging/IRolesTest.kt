/*
 * Checks, under Robolectric, several classes named i by what reaches the objects each test passes
 * in. Each test builds i with a different argument list, which mostly ends in an int. Callbacks
 * and listeners append what they receive to the shared seen list, and the assertions compare that
 * list's order. JUnit creates a new instance for each test method, so seen starts empty every
 * time.
 */
package androidx.paging

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.google.android.gms.internal.ads.*
import com.google.android.play.core.assetpacks.b2
import com.google.android.play.core.assetpacks.f2
import com.lormelia.melmodmodrainbow.AppTestBase
import com.onesignal.f3
import com.unity3d.mediation.IRewardedAdShowListener
import com.unity3d.mediation.RewardedAd
import com.unity3d.mediation.errors.ShowError
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IRolesTest : AppTestBase() {
    private val app = RuntimeEnvironment.getApplication()
    private val seen = mutableListOf<Any?>()

    @Test
    fun crossProcessLockIsHeldUntilReleased() {
        // The first c call must give non-null. The next line expects a second call to give null
        // while g has not been called on that result, and the last line expects a new non-null
        // result once it has.
        val lock = i.c(app)!!
        assertNull(i.c(app))
        lock.g()
        i.c(app)!!.g()
    }

    @Test
    fun influencesFollowTheEntryAction() {
        // r is built from three fresh objects. The test expects e and f to be the two influence
        // types, and d to choose among them by entry action: none for APP_CLOSE, f then e for
        // APP_OPEN, and only e for NOTIFICATION_CLICK.
        val r = i(androidx.cardview.widget.a(), com.onesignal.u1(), com.bumptech.glide.load.resource.transcode.b())
        assertTrue(r.e() is com.onesignal.influence.data.b && r.f() is com.onesignal.influence.data.d)
        assertEquals(listOf<Any>(), r.d(f3.m.APP_CLOSE))
        assertEquals(listOf(r.f(), r.e()), r.d(f3.m.APP_OPEN))
        assertEquals(listOf(r.e()), r.d(f3.m.NOTIFICATION_CLICK))
    }

    /**
     * Records both the success value and the failure, so the final order check can tell which path
     * each object took.
     */
    private val callback = object : zzfzc<Any?> {
        override fun zzb(result: Any?) { seen += result }
        override fun zza(throwable: Throwable) { seen += throwable }
    }

    @Test
    fun futureCallbacksHandOnByRole() {
        val value = zzcze()
        val error = RuntimeException()
        // With 3 as the last argument, both the success and the failure are expected to reach
        // callback, which puts value and then error first in seen.
        i(zzczs(), callback, 3).apply { zzb(value); zza(error) }
        i("gmsg", zzbpu()).zzb(zzcmp { name, _ -> seen += name })
        val state = zzdzy()
        i(zzebe(object : zzebd() { override fun b(name: String?) { seen += name } }), "req", 5).zzb(state)
        // The expected order is the order of the calls above, so each hand-on must happen before
        // its call returns.
        assertEquals(listOf(value, error, "gmsg", "req"), seen)
        assertTrue(state.l)

        val entry = zzfgl()
        // The queue's d starts as a different zzfgl. Success is then expected to replace it with
        // entry, and failure is expected to clear d and leave c empty.
        val queue = zzfgm().apply { d = zzfgl() }
        i(queue, entry, 6).zzb(null)
        assertSame(entry, queue.d)
        i(queue, entry, 6).zza(error)
        assertNull(queue.d)
        assertTrue(queue.c.isEmpty())
    }

    @Test
    fun listenerRolesHandOn() {
        val ad = RewardedAd()
        // The listener records its first two arguments, and the assertion below expects the ad and
        // the error passed to a.
        i(IRewardedAdShowListener { a, e, _ -> seen += a; seen += e }, ad, 1, null).a(ShowError.AD_NOT_LOADED)
        val intent = Intent("x")
        i(intent, object : com.google.firebase.messaging.e() { override fun a(intent: Intent?) { seen += intent } }, 8)
            .onComplete(com.google.android.gms.tasks.Task<Any?>())
        assertEquals(listOf(ad, ShowError.AD_NOT_LOADED, intent), seen)

        val packs = b2()
        // zza_4 is expected to return exactly the object that the y lambda supplies.
        assertSame(packs, i(f2(app), com.google.android.play.core.internal.y { packs }, 10).zza_4())
        val service = ComponentName(app, "com.google.android.play.core.assetpacks.AssetPackExtractionService")
        // After that call the test expects the extraction service component to be enabled in the
        // package manager.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(service))
    }

    /**
     * The chain must end in IllegalStateException for the test to pass.
     */
    @Test(expected = IllegalStateException::class)
    fun consentFormBuilderNeedsItsConfig() {
        (com.google.android.gms.internal.consent_sdk.zzd.a(app).c().a.zzb() as i).zzb()
    }
}

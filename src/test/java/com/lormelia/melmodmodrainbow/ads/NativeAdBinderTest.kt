/*
 * Uses the AdManager from the current Koin context and feeds NativeAdBinder and CardNativeAdBinder
 * hand-built NativeAd objects. The frame test expects a new ad to destroy the previous current ad
 * and take its place. It also expects the ad to fill the medium layout with the assets it has and
 * hide the views of those it lacks. The card test expects the medium view to land in the card's
 * container and the video controller to get the card's callbacks.
 */
package com.lormelia.melmodmodrainbow.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.lormelia.melmodmodrainbow.AppTestBase
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.databinding.AdBinding
import com.lormelia.melmodmodrainbow.databinding.MediumAdBinding
import com.lormelia.melmodmodrainbow.databinding.SmallAdBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A loaded native ad fills the medium layout and goes into its FrameLayout or CardView. */
@RunWith(RobolectricTestRunner::class)
class NativeAdBinderTest : AppTestBase() {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * Looked up when the test instance is created, so a Koin context must exist by then.
     */
    private val adManager = GlobalContext.get().get<AdManager>()
    private var destroyed = false

    /**
     * Headline, call to action, price and a 4.0 rating are set. The other assets are null, and the
     * first test expects their views to be GONE.
     */
    private fun ad(video: VideoController?) =
        NativeAd("Headline", null, "Install", null, "Free", null, 4.0, null, MediaContent(video))

    @Test
    fun fillsTheFrameAndHidesMissingAssets() {
        // A previous ad is set as current, so the test can see that it is destroyed when the new
        // one loads.
        adManager.currentNativeAd = object : NativeAd(null, null, null, null, null, null, null, null, null) {
            override fun destroy() { destroyed = true }
        }
        val frame = FrameLayout(context)
        val medium = MediumAdBinding.inflate(inflater, frame)
        val ad = ad(null)
        NativeAdBinder(adManager, frame, medium, SmallAdBinding.inflate(inflater)).onNativeAdLoaded(ad)
        assertTrue(destroyed)
        assertSame(ad, adManager.currentNativeAd)
        // The medium ad view is expected as the frame's first child.
        assertSame(medium.adView, frame.getChildAt(0))
        assertEquals("Headline", medium.adHeadline.text)
        assertEquals("Install", medium.adCallToAction.text)
        assertEquals("Free", medium.adPrice.text)
        assertEquals(4f, medium.adStars.rating)
        // Each asset left null in the ad is expected to make its view GONE.
        listOf(medium.adBody, medium.adIcon, medium.adStore, medium.adAdvertiser).forEach { assertEquals(View.GONE, it.visibility) }
    }

    @Test
    fun cardGetsTheAdAndItsVideoCallbacks() {
        var callbacks: VideoController.VideoLifecycleCallbacks? = null
        val video = object : VideoController() {
            // Captures the callbacks the binder registers instead of playing any video.
            override fun setVideoLifecycleCallbacks(c: VideoLifecycleCallbacks) { callbacks = c }
        }
        val card = AdBinding.inflate(inflater, FrameLayout(context), false)
        val medium = MediumAdBinding.inflate(inflater, card.root)
        CardNativeAdBinder(adManager, card, medium, SmallAdBinding.inflate(inflater)).onNativeAdLoaded(ad(video))
        // Exactly one child is expected in the container, and it must be the medium ad view.
        assertEquals(1, card.adContainer.childCount)
        assertSame(medium.adView, card.adContainer.getChildAt(0))
        assertTrue(callbacks is CardMediumAdVideoCallbacks)
    }
}

package com.lormelia.melmodmodrainbow.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

/** The main screen's banner: once loaded it replaces whatever the container showed. */
class BannerAdListener(
    private val container: FrameLayout,
    private val adView: AdView,
    adManager: AdManager,
    activity: Activity
) : AdListener() {
    override fun onAdLoaded() {
        container.removeAllViews()
        container.addView(adView)
    }
}

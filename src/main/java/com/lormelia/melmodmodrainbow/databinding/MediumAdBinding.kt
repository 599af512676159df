/*
 * Holds a medium native ad: the root NativeAdView and its child asset views, each found by id when
 * the binding is built, so callers can fill them in directly.
 */
package com.lormelia.melmodmodrainbow.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.lormelia.melmodmodrainbow.R

/** View binding of medium_ad (its root is the NativeAdView adView). */
class MediumAdBinding(@JvmField val adView: NativeAdView) {
    @JvmField val adMedia: MediaView = adView.findViewById(R.id.ad_media)
    @JvmField val adHeadline: TextView = adView.findViewById(R.id.ad_headline)
    @JvmField val adBody: TextView = adView.findViewById(R.id.ad_body)
    @JvmField val adCallToAction: AppCompatButton = adView.findViewById(R.id.ad_call_to_action)
    @JvmField val adIcon: ImageView = adView.findViewById(R.id.ad_icon)
    @JvmField val adPrice: TextView = adView.findViewById(R.id.ad_price)
    @JvmField val adStore: TextView = adView.findViewById(R.id.ad_store)
    @JvmField val adStars: RatingBar = adView.findViewById(R.id.ad_stars)
    @JvmField val adAdvertiser: TextView = adView.findViewById(R.id.ad_advertiser)

    /**
     * inflate is called with attach false so that the parent's layout params are still generated,
     * and then the view is added by hand. The returned adView is already a child of parent, so
     * adding it to another container throws.
     */
    companion object {
        /** Inflates and adds the layout to parent. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            MediumAdBinding(inflater.inflate(R.layout.medium_ad, parent, false) as NativeAdView)
                .also { parent.addView(it.adView) }
    }
}

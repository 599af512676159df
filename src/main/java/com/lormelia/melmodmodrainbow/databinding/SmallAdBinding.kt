/*
 * Holds a small native ad: the root NativeAdView and its headline, body, button, icon and
 * advertiser views, found by id at construction and exposed as Java fields.
 */
package com.lormelia.melmodmodrainbow.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.nativead.NativeAdView
import com.lormelia.melmodmodrainbow.R

/** View binding of small_ad (its root is the NativeAdView adView). */
class SmallAdBinding(@JvmField val adView: NativeAdView) {
    @JvmField val adHeadline: TextView = adView.findViewById(R.id.ad_headline)
    @JvmField val adBody: TextView = adView.findViewById(R.id.ad_body)
    @JvmField val adCallToAction: AppCompatButton = adView.findViewById(R.id.ad_call_to_action)
    @JvmField val adIcon: ImageView = adView.findViewById(R.id.ad_icon)
    @JvmField val adAdvertiser: TextView = adView.findViewById(R.id.ad_advertiser)

    companion object {
        // Inflates with no parent and does not attach, so, unlike MediumAdBinding, the caller must
        // add adView to a container itself.
        fun inflate(inflater: LayoutInflater) =
            SmallAdBinding(inflater.inflate(R.layout.small_ad, null, false) as NativeAdView)
    }
}

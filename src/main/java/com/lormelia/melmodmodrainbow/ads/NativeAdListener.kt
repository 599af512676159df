/*
 * Hides a list's native-ad row when its ad fails to load; the other ad events keep AdListener's
 * empty defaults.
 */
package com.lormelia.melmodmodrainbow.ads

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.lormelia.melmodmodrainbow.databinding.AdBinding

/** Listener of a list's native-ad row: a failed load hides the row. */
class NativeAdListener(
    adManager: AdManager,
    private val binding: AdBinding,
    activity: FragmentActivity
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("NativeAdListener", "native ad failed: ${error.message}")
        // GONE takes the row out of the layout, so the list shows no blank gap where the ad would
        // be.
        binding.adContainer.visibility = View.GONE
    }
}

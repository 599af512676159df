package com.lormelia.melmodmodrainbow.ads

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.lormelia.melmodmodrainbow.AdapterStatusLogger
import com.lormelia.melmodmodrainbow.VariantDispatcher
import com.lormelia.melmodmodrainbow.model.AdModelLormelia
import com.lormelia.melmodmodrainbow.repository.DataRepository

/**
 * One per app: the ad units from the server's ad config, the ad rule's interval and the native ad
 * currently shown in a list.
 */
class AdManager(val context: Context, private val repository: DataRepository) {
    var adModel: AdModelLormelia? = null
    @JvmField
    var currentNativeAd: NativeAd? = null
    private var pages = 0
    private var opens = 0

    /** Takes the ad rule's interval and loads the ad units, so the banner that follows has its id. */
    suspend fun setPages(pages: Int) {
        this.pages = pages
        setAdList(repository.getAds())
    }

    fun setAdList(ads: List<AdModelLormelia>) {
        adModel = ads.firstOrNull()
    }

    fun initialize() {
        MobileAds.initialize(context, AdapterStatusLogger.INSTANCE)
        AppLovinSdk.getInstance(context).initializeSdk(VariantDispatcher.INSTANCE_0)
    }

    /**
     * An interstitial on every [pages]-th call (none without an ad rule). The callback gets false
     * once the ad is dismissed or when none is shown.
     */
    fun showAd(activity: Activity, fragmentManager: FragmentManager, callback: (Boolean) -> Unit) {
        opens++
        if (pages <= 0 || opens % pages != 0) {
            callback(false)
            return
        }
        val request = AdRequest.Builder().build()
        InterstitialAd.load(context, adModel?.interstitial.toString(), request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = callback(false)
                })
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callback(false)
        })
    }

    /**
     * Success (true, false) only when the ad reports the reward before it is dismissed; otherwise
     * (false, true).
     */
    fun showRewardedAd(activity: Activity, fragmentManager: FragmentManager, callback: (Boolean, Boolean) -> Unit) {
        val request = AdRequest.Builder().build()
        RewardedAd.load(context, adModel?.rewarded.toString(), request, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                var rewarded = false
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = callback(rewarded, !rewarded)
                })
                ad.show(activity) { rewarded = true }
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callback(false, true)
        })
    }
}

package com.lormelia.melmodmodrainbow.viewLormelia

import android.content.DialogInterface
import com.lormelia.melmodmodrainbow.model.RawResourceDto

/** Watch in the search lock dialog: a rewarded ad whose result goes to SearchUnlockResultHandler. */
class WatchAdClickListener(
    private val activity: SearchActivityLormelia,
    private val dto: RawResourceDto
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.adManager.showRewardedAd(
            activity,
            activity.supportFragmentManager,
            SearchUnlockResultHandler(activity, dto)
        )
    }
}

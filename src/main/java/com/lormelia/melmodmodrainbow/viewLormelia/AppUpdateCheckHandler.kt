/*
 * Starts a flexible in-app update when the fetched update info reports one available and allows
 * that type. It then queries the update info again and passes it to AppUpdateStateHandler.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.tasks.OnSuccessListener

class AppUpdateCheckHandler(private val activity: MainActivity) :
    (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        // 2: update available
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // initialCode is the request code under which the activity later receives the
                // result of the update flow.
                activity.appUpdateManager?.startUpdateFlowForResult(
                    info,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    activity.initialCode
                )
                activity.appUpdateManager!!.appUpdateInfo
                    .addOnSuccessListener(OnSuccessListener(AppUpdateStateHandler(activity)))
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }
}

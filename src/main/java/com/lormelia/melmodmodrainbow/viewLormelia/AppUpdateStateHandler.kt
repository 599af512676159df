/*
 * Shows the activity's update-ready dialog when the update info it receives reports a finished
 * download; every other status is ignored.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import com.google.android.play.core.appupdate.AppUpdateInfo

class AppUpdateStateHandler(private val activity: MainActivity) :
    (AppUpdateInfo) -> Unit {
    override fun invoke(state: AppUpdateInfo) {
        // 11: update downloaded
        if (state.installStatus() == 11) {
            activity.showUpdateReadyDialog()
        }
    }
}

/*
 * Listens for progress of an in-app update install. On the status checked below it asks
 * MainActivity to show its update-ready dialog, and it ignores every other status.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(private val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // 11: update downloaded
        if (state.installStatus() == 11) {
            activity.showUpdateReadyDialog()
        }
    }
}

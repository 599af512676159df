package com.lormelia.melmodmodrainbow.viewLormelia

import android.content.DialogInterface

/**
 * RESTART in the update-ready dialog installs the downloaded update.
 */
class RestartClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.appUpdateManager?.completeUpdate()
    }
}

/*
 * On the detail screen, sends DismissAction to the view model when called without an error; with
 * an error it only logs.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.util.Log
import com.lormelia.melmodmodrainbow.viewmodel.ItemsViewModel

class DetailLockedDialogHandler(private val activity: DetailActivityLormelia) :
    (Boolean) -> Unit {
    override fun invoke(isError: Boolean) {
        if (!isError) {
            activity.viewModel.onAction(ItemsViewModel.ItemsAction.DismissAction)
        } else Log.d("fetail", "showLockedDialog: ")
    }
}

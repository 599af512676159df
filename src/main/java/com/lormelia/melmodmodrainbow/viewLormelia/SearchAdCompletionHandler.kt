package com.lormelia.melmodmodrainbow.viewLormelia

import com.lormelia.melmodmodrainbow.viewmodel.ItemsViewModel

/** After the ad of a search click: false means go on, so the selected item's detail screen opens. */
class SearchAdCompletionHandler(private val activity: SearchActivityLormelia) : (Boolean) -> Unit {
    override fun invoke(adRewarded: Boolean) {
        if (!adRewarded) {
            activity.viewModel.onAction(ItemsViewModel.ItemsAction.DismissAction)
        }
    }
}

/*
 * Handles a tap on a search result: it tells the view model about the click, selects the item,
 * then branches on its reward state. A locked rewarded item gets a cancelable dialog whose watch
 * button goes to WatchAdClickListener; any other item goes straight to the ad manager.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import androidx.appcompat.app.AlertDialog
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.model.RawResourceDto
import com.lormelia.melmodmodrainbow.viewmodel.ItemsViewModel

class SearchItemClickHandler(private val activity: SearchActivityLormelia) :
    (RawResourceDto) -> Unit {
    override fun invoke(dto: RawResourceDto) {
        activity.viewModel.onItemClicked()
        activity.viewModel.onAction(
            ItemsViewModel.ItemsAction.ItemSelectedAction(dto.toListDto())
        )
        if (dto.rewarded && !dto.unlocked) {
            // Locked rewarded item: offer to watch an ad to unlock it
            AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
                .setCancelable(true)
                .setTitle(activity.getString(R.string.item_is_locked).format(dto.name))
                .setMessage(activity.getString(R.string.please_watch))
                .setPositiveButton(
                    activity.getString(R.string.watch),
                    WatchAdClickListener(activity, dto)
                )
                .create()
                .show()
        } else {
            // Covers both unlocked rewarded items and non-rewarded ones; SearchAdCompletionHandler
            // takes over when the ad flow ends.
            activity.adManager.showAd(
                activity,
                activity.supportFragmentManager,
                SearchAdCompletionHandler(activity)
            )
        }
    }
}

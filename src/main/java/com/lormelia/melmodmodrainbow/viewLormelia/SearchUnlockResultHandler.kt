/*
 * Handles the result of an ad-unlock attempt from search. On success it shows a toast, unlocks the
 * resource in the view model, refreshes the list and opens the detail screen. On error it shows a
 * toast, and with neither flag set it does nothing.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.model.RawResourceDto
import com.lormelia.melmodmodrainbow.util.showToast

class SearchUnlockResultHandler(
    private val activity: SearchActivityLormelia,
    private val resource: RawResourceDto
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean, isError: Boolean) {
        if (isSuccess) {
            activity.showToast(
                activity.getString(R.string.item_is_unlocked).format(resource.name)
            )
            activity.viewModel.unlockResource(resource)
            activity.adapter.refresh()
            activity.startActivity(DetailActivityLormelia.createIntent(activity, resource.id))
        } else if (isError) {
            activity.showToast(activity.getString(R.string.something_happened))
        }
    }
}

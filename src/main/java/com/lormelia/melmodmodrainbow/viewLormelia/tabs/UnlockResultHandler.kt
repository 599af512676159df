/*
 * Handles a rewarded ad result by unlocking the selected item and reloading the list.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.tabs

import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.util.showToast

class UnlockResultHandler(private val fr: BaseTabFragment) : (Boolean, Boolean) -> Unit {
    /**
     * Success wins over failure; if both flags are false, nothing is shown.
     */
    override fun invoke(unlockedSuccess: Boolean, unlockedFailed: Boolean) {
        if (unlockedSuccess) {
            fr.showToast(fr.getString(R.string.unlocked))
            fr.viewModel.unlockItem()
            // Reloads the pages so the unlocked state appears.
            fr.itemAdapter.refresh()
        } else if (unlockedFailed) {
            fr.showToast(fr.getString(R.string.something_happened))
        }
    }
}

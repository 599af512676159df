/*
 * Shows the progress layout as a dialog that the user cannot dismiss.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lormelia.melmodmodrainbow.databinding.ProgressDialogLayoutBinding

class ProgressDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ProgressDialogLayoutBinding.inflate(inflater).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close it, so whatever shows it must also dismiss it
        // in code.
        isCancelable = false
    }
}

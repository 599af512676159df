/*
 * Binds the progress dialog layout, which exposes no views through this binding; every
 * data-binding hook is the empty one from StaticLayoutBinding.
 */
package com.lormelia.melmodmodrainbow.databinding

import android.view.LayoutInflater
import android.view.View
import com.lormelia.melmodmodrainbow.DataBinderMapperImpl
import com.lormelia.melmodmodrainbow.R

/** Binding of progress_dialog_layout; inflate goes through DataBinderMapperImpl to ProgressDialogLayoutBindingImpl. */
abstract class ProgressDialogLayoutBinding(bindingComponent: Any?, root: View) :
    StaticLayoutBinding(bindingComponent, root) {
    companion object {
        /**
         * The layout is inflated with no parent, and the cast holds only if the mapper maps this
         * layout id to a ProgressDialogLayoutBinding.
         */
        fun inflate(inflater: LayoutInflater) = DataBinderMapperImpl().getDataBinder(
            null, inflater.inflate(R.layout.progress_dialog_layout, null, false), R.layout.progress_dialog_layout
        ) as ProgressDialogLayoutBinding
    }
}

/**
 * Adds nothing to its base; it only makes the abstract binding constructible.
 */
class ProgressDialogLayoutBindingImpl(bindingComponent: Any?, root: View) :
    ProgressDialogLayoutBinding(bindingComponent, root)

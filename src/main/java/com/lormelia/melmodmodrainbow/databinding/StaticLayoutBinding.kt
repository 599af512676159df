package com.lormelia.melmodmodrainbow.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** A data binding of a layout without variables or observed fields: there is nothing to execute or rebind. */
abstract class StaticLayoutBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false
}

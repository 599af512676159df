package com.lormelia.melmodmodrainbow.util

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

fun Activity.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

/** Shows the view when [shown], else makes it GONE; then runs [block] on it. */
fun <T : View> T.gone(shown: Boolean, block: T.() -> Unit) {
    visibility = shown.toVisibility()
    block()
}

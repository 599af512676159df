package com.lormelia.melmodmodrainbow.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.lormelia.melmodmodrainbow.R

/** View binding of ad: its root is the CardView adContainer. */
class AdBinding(@JvmField val adContainer: CardView) {
    val root get() = adContainer

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            AdBinding(inflater.inflate(R.layout.ad, parent, attach) as CardView)
    }
}

package com.lormelia.melmodmodrainbow.databinding

import android.view.View
import android.widget.ImageView

/** View binding of resource_image_item (its root is the ImageView). */
class ResourceImageItemBinding(val imageView: ImageView) {
    companion object {
        fun bind(view: View) = ResourceImageItemBinding(view as ImageView)
    }
}

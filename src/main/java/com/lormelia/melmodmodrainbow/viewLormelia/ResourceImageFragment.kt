/*
 * Shows one image in the layout's image view, loaded with Glide from a URL and center-cropped.
 * newInstance builds the fragment and stores the URL in the argument bundle, where onViewCreated
 * reads it.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lormelia.melmodmodrainbow.R
import com.lormelia.melmodmodrainbow.databinding.ResourceImageItemBinding
import com.bumptech.glide.Glide

class ResourceImageFragment : Fragment() {
    private lateinit var binding: ResourceImageItemBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.resource_image_item, null, false)
        binding = ResourceImageItemBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the argument, the URL falls back to an empty string, which is still handed to
        // Glide.
        val imageUrl = arguments?.getString(ARG_IMAGE) ?: ""
        Glide.with(this).load(imageUrl).centerCrop().into(binding.imageView)
    }

    companion object {
        private const val ARG_IMAGE = "ARG_IMAGE"

        /**
         * Arguments survive fragment recreation, unlike constructor parameters.
         */
        fun newInstance(imageUrl: String) = ResourceImageFragment().apply {
            arguments = Bundle().apply { putString(ARG_IMAGE, imageUrl) }
        }
    }
}

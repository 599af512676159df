/*
 * Backs a FragmentPagerAdapter with the public mutable fragments list, so page count and order
 * follow what callers add to that list.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lormelia.melmodmodrainbow.api.BaseUrlWrapper

import java.util.ArrayList

class FragmentListPagerAdapter(val baseUrlWrapper: BaseUrlWrapper, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    // List of fragments
    val fragments = ArrayList<Fragment>()

    override fun getCount() = fragments.size

    /**
     * A position at or beyond fragments.size throws, so callers must call notifyDataSetChanged
     * after changing the list.
     */
    override fun getItem(position: Int) = fragments[position]

}

/*
 * Builds the tab pages from an optional tab config. All four tab fragments and their titles are
 * created up front. init then copies only the enabled ones into fragments and pageTitles, which
 * the pager methods read by position. The page order is Maps, Add-ons, Textures, Skins, which
 * differs from the order in tabs.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lormelia.melmodmodrainbow.model.TabConfigLormelia
import com.lormelia.melmodmodrainbow.viewLormelia.tabs.AddOnsTabFragment
import com.lormelia.melmodmodrainbow.viewLormelia.tabs.BaseTabFragment
import com.lormelia.melmodmodrainbow.viewLormelia.tabs.MapsTabFragment
import com.lormelia.melmodmodrainbow.viewLormelia.tabs.SkinsTabFragment
import com.lormelia.melmodmodrainbow.viewLormelia.tabs.TexturesTabFragment

import java.util.ArrayList

class TabPagerAdapter(fm: FragmentManager, tabConfig: TabConfigLormelia?) : FragmentStatePagerAdapter(fm) {

    // List of tabs
    val tabs = listOf<BaseTabFragment>(MapsTabFragment(), SkinsTabFragment(), AddOnsTabFragment(), TexturesTabFragment())
    /**
     * Titles share indexes with tabs, so tabTitles[i] labels tabs[i].
     */
    val tabTitles = listOf(
        ".Mcworld",
        "Skins Png",
        "Add-ons",
        "Texture Packs"
    )

    // List of fragments
    val fragments = ArrayList<BaseTabFragment>()
    // List of titles
    val pageTitles = ArrayList<String>()

    // Add tabs and apply tab config
    init {
        // A null config adds nothing, which leaves the pager with zero pages.
        tabConfig?.run {
            if (isActiveMaps) {
                fragments.add(tabs[0])
                pageTitles.add(tabTitles[0])
            }

            // Add-ons goes before Textures and Skins, so the page position does not equal the
            // index in tabs. With only Add-ons and Skins enabled, Add-ons is page 0 and Skins is
            // page 1.
            if (isActiveAddOns) {
                fragments.add(tabs[2])
                pageTitles.add(tabTitles[2])
            }


            if (isActiveTextures) {
                fragments.add(tabs[3])
                pageTitles.add(tabTitles[3])
            }

            if (isActiveSkins) {
                fragments.add(tabs[1])
                pageTitles.add(tabTitles[1])
            }
        }
        // The pager is told its page set is ready once both lists are filled.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    /**
     * pageTitles and fragments are filled together, so the same position gives a page and its
     * title.
     */
    override fun getPageTitle(position: Int) = pageTitles[position]

}

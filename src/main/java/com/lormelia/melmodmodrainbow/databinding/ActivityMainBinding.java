/*
 * Groups the main screen's drawer, toolbar, navigation, tab and pager views into one holder.
 * Unlike the Kotlin bindings here, it neither inflates nor looks anything up, so whoever builds it
 * must find the views first.
 */
package com.lormelia.melmodmodrainbow.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/** View binding of activity_main: the drawer, banner box, toolbar, navigation view, tabs and pager. */
public final class ActivityMainBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout bannerAdContainer;
    public final Toolbar mainTb;
    public final NavigationView navigationview;
    public final TabLayout tabLayout;
    public final ViewPager vp;

    /**
     * Stores the views as given, with no null checks, so a null argument surfaces only when a
     * caller uses that field; the final fields never change afterwards.
     */
    public ActivityMainBinding(DrawerLayout drawerLayout, FrameLayout bannerAdContainer, Toolbar mainTb,
            NavigationView navigationview, TabLayout tabLayout, ViewPager vp) {
        this.drawerLayout = drawerLayout;
        this.bannerAdContainer = bannerAdContainer;
        this.mainTb = mainTb;
        this.navigationview = navigationview;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }
}

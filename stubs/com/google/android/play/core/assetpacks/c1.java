// activity_main's binding, folded under Play core's asset-pack name c1: e drawer, f banner box, g toolbar, h navigation view, i tabs, j pager.
package com.google.android.play.core.assetpacks;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class c1 {
    public final DrawerLayout e;
    public final FrameLayout f;
    public final Toolbar g;
    public final NavigationView h;
    public final TabLayout i;
    public final ViewPager j;

    public c1(View root, DrawerLayout e, FrameLayout f, Toolbar g, NavigationView h, TabLayout i, ViewPager j, int variant) {
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}

/*
 * Handles taps in MainActivity's navigation drawer and always reports the tap as handled.
 */
package com.lormelia.melmodmodrainbow.viewLormelia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.core.net.toUri
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.lormelia.melmodmodrainbow.R

/**
 * Drawer items: search opens the search screen, rate opens the store page. The drawer closes after
 * any item.
 */
class NavigationItemListener(private val activity: MainActivity) :
    NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // An id that is not listed falls through. The drawer is then closed through the navigation
        // view's parent, which must be a DrawerLayout or the cast fails.
        when (item.itemId) {
            R.id.nav_search -> activity.startActivity(Intent(activity, SearchActivityLormelia::class.java))
            // On a device with no app for market: links this throws ActivityNotFoundException. The
            // exception is only logged, so the tap does nothing visible.
            R.id.nav_rate -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${activity.packageName}".toUri()))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        (activity.findViewById<View>(R.id.navigationview).parent as DrawerLayout).closeDrawers()
        // Returning true keeps the tapped item shown as selected.
        return true
    }
}

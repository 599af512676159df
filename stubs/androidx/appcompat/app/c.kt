// Stand-in for appcompat's ActionBarDrawerToggle under its renamed name c (toolbar form, app's open/close strings).
package androidx.appcompat.app

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.lormelia.melmodmodrainbow.R

class c(activity: Activity, drawerLayout: DrawerLayout, toolbar: Toolbar) :
    ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close)

// Stand-in for Play core's component helper (renamed q): a(..) enables a component of the app.
package com.google.android.play.core.internal;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class q {
  public static void a(PackageManager packageManager, ComponentName component) {
    packageManager.setComponentEnabledSetting(
        component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
  }
}

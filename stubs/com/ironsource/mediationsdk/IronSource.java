// Stand-in for IronSource's SDK entry: the lifecycle calls have nothing to do.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
  public static void onPause(Activity activity) {}

  public static void onResume(Activity activity) {}
}

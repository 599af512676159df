// Stand-in for Play core's app-update component (renamed e): b provides the AppUpdateManager.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.internal.y;

public final class e {
  public final y<?> b;

  public e(y<?> provider) {
    b = provider;
  }
}

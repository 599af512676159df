// Stand-in for Play core's AppUpdateManager (renamed b): no update unless testUpdateAvailable; a started flow is downloaded at once.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.util.Log;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class b {
  /** Test hook: when true the Play Store offers an update. */
  public static boolean testUpdateAvailable = false;

  private boolean downloaded;

  /** registerListener: the stand-in sends no state updates. */
  public void d(InstallStateUpdatedListener listener) {}

  public void unregisterListener(InstallStateUpdatedListener listener) {}

  public Task<AppUpdateInfo> b() {
    return new Task<>(new AppUpdateInfo(testUpdateAvailable ? 2 : 1, downloaded ? 11 : 0), null);
  }

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    return b();
  }

  public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
    downloaded = true;
    return true;
  }

  public void completeUpdate() {
    Log.i("PlayCore", "completeUpdate");
  }
}

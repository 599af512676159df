// Stand-in for Play core's AppUpdateInfo: availability 2 = update available (flexible allowed), install status 11 = downloaded.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
  private final int updateAvailability;
  private final int installStatus;

  AppUpdateInfo(int updateAvailability, int installStatus) {
    this.updateAvailability = updateAvailability;
    this.installStatus = installStatus;
  }

  public int updateAvailability() {
    return updateAvailability;
  }

  public boolean isUpdateTypeAllowed(int appUpdateType) {
    return updateAvailability == 2;
  }

  public int installStatus() {
    return installStatus;
  }
}

// Stand-in for OneSignal's OneSignal class (renamed f3): only its AppEntryAction enum (m).
package com.onesignal;

public final class f3 {
  public enum m {
    NOTIFICATION_CLICK,
    APP_OPEN,
    APP_CLOSE
  }
}

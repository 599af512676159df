// Stand-in for UMP's form error (renamed zzj): a() reports the error code and message to the log.
package com.google.android.gms.internal.consent_sdk;

import android.util.Log;

public final class zzj {
  private final String message;

  public zzj(int code, String message) {
    this.message = message;
  }

  public void a() {
    Log.w("UserMessagingPlatform", message);
  }
}

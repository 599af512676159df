// Stand-in for UMP's main-thread handler holder (renamed zzcd).
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class zzcd {
  public static final Handler a = new Handler(Looper.getMainLooper());
}

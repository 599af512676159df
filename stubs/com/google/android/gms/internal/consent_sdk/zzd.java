// Stand-in for UMP's component entry (renamed zzd): a(context) gives the consent information (b) and form loader (c).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzd {
  private final Context context;

  private zzd(Context context) {
    this.context = context;
  }

  public static zzd a(Context context) {
    return new zzd(context);
  }

  public zzk b() {
    return new zzk();
  }

  public zzba c() {
    return new zzba(context);
  }
}

// Stand-in for UMP's form component (renamed zzaj): the app context (a); zzb() gives a new form builder.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzaj {
  public final Context a;

  zzaj(Context context) {
    a = context;
  }

  public Object zzb() {
    return new androidx.paging.i(this);
  }
}

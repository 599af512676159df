// Stand-in for UMP's form WebView provider (renamed zzbh): zzb() makes the form's WebView.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzbh {
  private final Context context;
  private final zzay form;

  zzbh(Context context, zzay form) {
    this.context = context;
    this.form = form;
  }

  public zzbg zzb() {
    return new zzbg(context, form);
  }
}

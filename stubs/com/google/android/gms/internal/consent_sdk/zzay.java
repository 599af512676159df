// Stand-in for UMP's consent form (renamed zzay): config d, WebView provider e, WebView g, loaded listener i; a(..) shows it.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import com.google.android.ump.b;
import java.util.concurrent.atomic.AtomicReference;

public final class zzay implements b {
  public final zzbc d;
  public final Object e;
  public zzbg g;
  public final AtomicReference<g> i = new AtomicReference<>();

  zzay(Context context, zzbc config) {
    e = new zzbh(context, this);
    d = config;
  }

  @Override
  public void a(Activity activity, b.a onDismissed) {
    Dialog dialog = new Dialog(activity);
    dialog.setContentView(g);
    dialog.setOnDismissListener(shown -> onDismissed.a());
    dialog.show();
  }
}

// Stand-in for UMP's consent form loader (renamed zzba): the form component (a) and the form config (b), null unless testForm.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import java.util.concurrent.atomic.AtomicReference;

public final class zzba {
  /** Test hook: the consent form config the loader offers (null: no form). */
  public static zzbc testForm = null;

  public final zzaj a;
  public final AtomicReference<zzbc> b = new AtomicReference<>(testForm);

  zzba(Context context) {
    a = new zzaj(context);
  }
}

// Stand-in for UMP's consent-info request (renamed zzq): the request succeeds and calls the success listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.ump.c;
import com.google.android.ump.e;

public final class zzq implements Runnable {
  private final c onSuccess;

  public zzq(zzam requester, Activity activity, e params, c onSuccess) {
    this.onSuccess = onSuccess;
  }

  @Override
  public void run() {
    onSuccess.onConsentInfoUpdateSuccess();
  }
}

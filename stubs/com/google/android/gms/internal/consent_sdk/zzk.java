// Stand-in for UMP's ConsentInformation (renamed zzk): its requester (b); a form exists only when a test sets one.
package com.google.android.gms.internal.consent_sdk;

public final class zzk {
  public final zzam b = new zzam();

  /** Consent status: 2 (required) when a form is set, else 1 (not required). */
  public int b() {
    return zzba.testForm != null ? 2 : 1;
  }

  public boolean isConsentFormAvailable() {
    return zzba.testForm != null;
  }
}

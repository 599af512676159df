// Stand-in for UMP's form config (renamed zzbc): the base URL (a) and the HTML (b) of the form page.
package com.google.android.gms.internal.consent_sdk;

public final class zzbc {
  public final String a;
  public final String b;

  public zzbc(String baseUrl, String html) {
    a = baseUrl;
    b = html;
  }
}

// Stand-in for UMP's form-loaded listener (renamed g).
package com.google.android.gms.internal.consent_sdk;

public interface g {
  void a(com.google.android.ump.b form);
}

// Stand-in for UMP's form factory interface (renamed zzat): zza() makes the consent form.
package com.google.android.gms.internal.consent_sdk;

public interface zzat {
  zzay zza();
}

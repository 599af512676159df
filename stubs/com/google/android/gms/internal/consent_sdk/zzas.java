// Stand-in for UMP's form builder interface (renamed zzas): b(config) sets the config, zzb() builds the form factory.
package com.google.android.gms.internal.consent_sdk;

public interface zzas {
  zzas b(zzbc config);

  zzat zzb();
}

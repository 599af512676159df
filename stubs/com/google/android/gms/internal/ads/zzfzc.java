// Stand-in for the AdMob SDK's internal future callback (renamed zzfzc): zzb on success, zza on failure.
package com.google.android.gms.internal.ads;

public interface zzfzc<V> {
  void zzb(V result);

  void zza(Throwable throwable);
}

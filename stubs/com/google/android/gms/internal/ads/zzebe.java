// Stand-in for an AdMob SDK internal holder (renamed zzebe) of a listener (c).
package com.google.android.gms.internal.ads;

public class zzebe {
  public final zzebd c;

  public zzebe(zzebd listener) {
    c = listener;
  }
}

// Stand-in for an AdMob SDK internal state holder (renamed zzdzy): l is its done flag.
package com.google.android.gms.internal.ads;

public class zzdzy {
  public boolean l;
}

// Stand-in for an AdMob SDK internal listener (c of zzebe): b(name) is told the name of a finished request.
package com.google.android.gms.internal.ads;

public class zzebd {
  public void b(String name) {}
}

// Stand-in for an AdMob SDK internal loader (renamed zzczs): a(loader) ends its pending load; nothing to end here.
package com.google.android.gms.internal.ads;

public class zzczs {
  public static void a(zzczs loader) {}
}

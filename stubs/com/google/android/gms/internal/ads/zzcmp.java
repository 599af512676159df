// Stand-in for the AdMob SDK's internal ad web view (renamed zzcmp): U registers a message handler under a name.
package com.google.android.gms.internal.ads;

public interface zzcmp {
  void U(String name, zzbpu handler);
}

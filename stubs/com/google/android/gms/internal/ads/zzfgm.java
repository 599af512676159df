// Stand-in for an AdMob SDK internal task queue (renamed zzfgm): the running entry (d), the waiting entries (c), the
// state (e; 1 = ready for the next entry), and a() which starts the next entry.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class zzfgm {
  public zzfgl d;
  public final ArrayDeque<zzfgl> c = new ArrayDeque<>();
  public int e = 1;

  public void a() {
    d = c.pollFirst();
  }
}

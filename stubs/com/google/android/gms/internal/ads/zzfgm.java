// Stand-in for an AdMob SDK internal task queue (renamed zzfgm): running d, waiting c, state e (1 = ready), a() starts the next.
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

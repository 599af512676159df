// Stand-in for AdMob's AdapterStatus: a ready adapter with no latency.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
  public String getDescription() {
    return "Ready";
  }

  public int getLatency() {
    return 0;
  }
}

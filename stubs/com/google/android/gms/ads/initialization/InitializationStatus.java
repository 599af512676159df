// Stand-in for AdMob's InitializationStatus: the adapters' states by class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {
  private final Map<String, AdapterStatus> adapters;

  public InitializationStatus(Map<String, AdapterStatus> adapters) {
    this.adapters = adapters;
  }

  public Map<String, AdapterStatus> getAdapterStatusMap() {
    return adapters;
  }
}

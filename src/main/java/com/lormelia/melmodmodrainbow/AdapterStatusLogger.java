/*
 * Logs each mediation adapter's state once the Mobile Ads SDK finishes initializing: its name,
 * description and latency, one debug line per adapter under the tag MyApp. Callers share the
 * single INSTANCE as the completion listener.
 */
package com.lormelia.melmodmodrainbow;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
  public static final AdapterStatusLogger INSTANCE = new AdapterStatusLogger();

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {
    Intrinsics.checkNotNullParameter(initializationStatus, "initializationStatus");
    Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
    Intrinsics.checkNotNullExpressionValue(adapterStatusMap, "initializationStatus.adapterStatusMap");
    for (String adapterName : adapterStatusMap.keySet()) {
      AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
      Object[] formatArgs = new Object[3];
      formatArgs[0] = adapterName;
      // A null status for a key throws NullPointerException here, before any field is read.
      Intrinsics.checkNotNull(adapterStatus);
      formatArgs[1] = adapterStatus.getDescription();
      formatArgs[2] = adapterStatus.getLatency();
      // %d needs an integral argument, and getLatency supplies one. copyOf of the whole
      // three-element array passes the same three values along unchanged.
      String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(formatArgs, 3));
      Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
      Log.d("MyApp", format);
    }
  }
}

// Stand-in for AdMob's MobileAds: initialization completes at once, reporting two ready adapters.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Initialization completes synchronously with two fixed ready adapters, unlike AdMob's
 * asynchronous initialization.
 */
public class MobileAds {
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    Map<String, AdapterStatus> adapters = new LinkedHashMap<>();
    adapters.put(MobileAds.class.getName(), new AdapterStatus());
    adapters.put(FacebookAdapter.class.getName(), new AdapterStatus());
    listener.onInitializationComplete(new InitializationStatus(adapters));
  }
}

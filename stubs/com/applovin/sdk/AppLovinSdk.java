// Stand-in for AppLovin's AppLovinSdk: initialization completes at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
  public static AppLovinSdk getInstance(Context context) {
    return new AppLovinSdk();
  }

  public void initializeSdk(SdkInitializationListener listener) {
    // Calls back at once, unlike AppLovin's asynchronous initialization.
    listener.onSdkInitialized(new AppLovinSdkConfiguration());
  }

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }
}

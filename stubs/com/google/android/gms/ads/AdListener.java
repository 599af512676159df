// Stand-in for AdMob's AdListener: callbacks of banner and native ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(LoadAdError error) {}
}

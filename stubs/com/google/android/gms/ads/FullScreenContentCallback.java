// Stand-in for AdMob's FullScreenContentCallback: events of a shown interstitial or rewarded ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdShowedFullScreenContent() {}

  public void onAdDismissedFullScreenContent() {}
}

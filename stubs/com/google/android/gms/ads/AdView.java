// Stand-in for AdMob's AdView: an empty banner view whose load succeeds at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * loadAd calls onAdLoaded at once, unlike AdMob's asynchronous network load.
 */
public class AdView extends FrameLayout {
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {}

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    adListener.onAdLoaded();
  }
}

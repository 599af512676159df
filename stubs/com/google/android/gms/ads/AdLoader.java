// Stand-in for AdMob's AdLoader: a native load hands a plain test ad to the listener at once.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final NativeAd.OnNativeAdLoadedListener listener;

  AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    // Hands a fixed ad to the listener at once and ignores the request, unlike AdMob, which loads
    // asynchronously.
    listener.onNativeAdLoaded(
        new NativeAd("Test Ad", null, "Open", null, null, null, null, null, new MediaContent(null)));
  }

  public static class Builder {
    private NativeAd.OnNativeAdLoadedListener listener;

    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public Builder withAdListener(AdListener adListener) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(listener);
    }
  }
}

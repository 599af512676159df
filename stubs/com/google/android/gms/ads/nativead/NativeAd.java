// Stand-in for AdMob's NativeAd: a loaded native ad holding the assets given to it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;

/**
 * Unlike AdMob's abstract NativeAd, which only an AdLoader produces, this stub is built directly
 * from given assets, and destroy() releases nothing.
 */
public class NativeAd {
  private final String headline, body, callToAction, price, store, advertiser;
  private final Image icon;
  private final Double starRating;
  private final MediaContent mediaContent;

  public NativeAd(String headline, String body, String callToAction, Image icon, String price, String store,
      Double starRating, String advertiser, MediaContent mediaContent) {
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
    this.icon = icon;
    this.price = price;
    this.store = store;
    this.starRating = starRating;
    this.advertiser = advertiser;
    this.mediaContent = mediaContent;
  }

  public String getHeadline() {
    return headline;
  }

  public String getBody() {
    return body;
  }

  public String getCallToAction() {
    return callToAction;
  }

  public Image getIcon() {
    return icon;
  }

  public String getPrice() {
    return price;
  }

  public String getStore() {
    return store;
  }

  public Double getStarRating() {
    return starRating;
  }

  public String getAdvertiser() {
    return advertiser;
  }

  public MediaContent getMediaContent() {
    return mediaContent;
  }

  public void destroy() {}

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }

  public static class Image {
    private final Drawable drawable;

    public Image(Drawable drawable) {
      this.drawable = drawable;
    }

    public Drawable getDrawable() {
      return drawable;
    }
  }
}

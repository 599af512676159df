// Stand-in for AdMob's NativeAdView: a FrameLayout; the stand-in ads track no asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Setters ignore their views, unlike AdMob, which registers them for tracking.
 */
public class NativeAdView extends FrameLayout {
  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setNativeAd(NativeAd nativeAd) {}

  public void setMediaView(MediaView view) {}

  public void setHeadlineView(View view) {}

  public void setBodyView(View view) {}

  public void setCallToActionView(View view) {}

  public void setIconView(View view) {}

  public void setStarRatingView(View view) {}
}

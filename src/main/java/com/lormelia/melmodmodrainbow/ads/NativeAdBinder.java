/*
 * Binds each newly loaded native ad into a FrameLayout handed in by the caller. It follows the
 * same sequence as CardNativeAdBinder, except that the ad view goes straight into adLayout rather
 * than into a binding's container, and the video callbacks are SmallAdVideoCallbacks and
 * MediumAdVideoCallbacks. Each load destroys the ad held in host.currentNativeAd and replaces it
 * with the new one. The medium layout is filled, registered with its NativeAdView and swapped into
 * adLayout. Optional assets reach ViewUtilsKt.gone with a has-asset flag and a callback that
 * writes only into views that are not GONE.
 */
package com.lormelia.melmodmodrainbow.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lormelia.melmodmodrainbow.databinding.MediumAdBinding;
import com.lormelia.melmodmodrainbow.databinding.SmallAdBinding;
import com.lormelia.melmodmodrainbow.util.ViewUtilsKt;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
  /**
   * Shared owner of currentNativeAd, whose previous value is destroyed on each load.
   */
  public final AdManager host;
  /**
   * Parent that receives the bound ad view; its earlier children are removed on every load.
   */
  public final FrameLayout adLayout;
  /**
   * Medium and small layouts come in already inflated, and only the branch below picks which one
   * is shown.
   */
  public final MediumAdBinding mediumAdBinding;
  public final SmallAdBinding smallAdBinding;

  public NativeAdBinder(AdManager adManager, FrameLayout adLayout, MediumAdBinding mediumAdBinding, SmallAdBinding smallAdBinding) {

      this.host = adManager;
      this.adLayout = adLayout;
      this.mediumAdBinding = mediumAdBinding;
      this.smallAdBinding = smallAdBinding;
  }


    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        // Each check throws if its value is null, so nothing is destroyed or bound for a null ad
        // or binding.
        Intrinsics.checkNotNullParameter(this.host, "this$0");
        Intrinsics.checkNotNullParameter(this.adLayout, "$adLayout");
        Intrinsics.checkNotNullParameter(this.mediumAdBinding, "$mediumAdBinding");
        Intrinsics.checkNotNullParameter(this.smallAdBinding, "$smallAdBinding");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAds");
        // Destroys the ad shown before. On the first load the field is null and nothing is
        // destroyed.
        NativeAd previousNativeAd = this.host.currentNativeAd;
        if (previousNativeAd != null) {
            previousNativeAd.destroy();
        }
        // The new ad becomes current before binding starts, so the host references it even if a
        // view step fails.
        this.host.currentNativeAd = nativeAd;

        // The layout choice depends only on areEqual applied to two fixed literals, not on the ad itself.
        // The small layout has no media view, price, store or star rating.
        if (Intrinsics.areEqual("medium", "small")) {
            final SmallAdBinding smallAdBinding = this.smallAdBinding;
            // The headline is always written, with no visibility handling.
            smallAdBinding.adHeadline.setText(nativeAd.getHeadline());
            ViewUtilsKt.gone(smallAdBinding.adBody, nativeAd.getBody() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$gone");
                    // Only fill the view while it is shown.
                    if (textView.getVisibility() != View.GONE) {
                        smallAdBinding.adBody.setText(nativeAd.getBody());
                    }
                    return Unit.INSTANCE;
                }
            });
            // The call-to-action button is shown only when the ad has call-to-action text, which
            // the callback then copies in.
            ViewUtilsKt.gone(smallAdBinding.adCallToAction, nativeAd.getCallToAction() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    androidx.appcompat.widget.AppCompatButton appCompatButton = (androidx.appcompat.widget.AppCompatButton) obj;
                    Intrinsics.checkNotNullParameter(appCompatButton, "$this$gone");
                    if (appCompatButton.getVisibility() != View.GONE) {
                        smallAdBinding.adCallToAction.setText(nativeAd.getCallToAction());
                    }
                    return Unit.INSTANCE;
                }
            });
            ViewUtilsKt.gone(smallAdBinding.adIcon, nativeAd.getIcon() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    ImageView imageView = (ImageView) obj;
                    Intrinsics.checkNotNullParameter(imageView, "$this$gone");
                    if (imageView.getVisibility() != View.GONE) {
                        // getIcon is read again and dereferenced, which throws unless the icon
                        // view is GONE for an ad with no icon.
                        smallAdBinding.adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
                    }
                    return Unit.INSTANCE;
                }
            });
            ViewUtilsKt.gone(smallAdBinding.adAdvertiser, nativeAd.getAdvertiser() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$gone");
                    if (textView.getVisibility() != View.GONE) {
                        smallAdBinding.adAdvertiser.setText(nativeAd.getAdvertiser());
                    }
                    return Unit.INSTANCE;
                }
            });
            // Asset views are registered before setNativeAd so the ad is linked to views that are
            // already assigned.
            smallAdBinding.adView.setCallToActionView(smallAdBinding.adCallToAction);
            smallAdBinding.adView.setIconView(smallAdBinding.adIcon);
            smallAdBinding.adView.setHeadlineView(smallAdBinding.adHeadline);
            smallAdBinding.adView.setBodyView(smallAdBinding.adBody);
            smallAdBinding.adView.setNativeAd(nativeAd);
            // The same adView is added on every load, and a view can have only one parent, so the
            // layout is cleared first.
            this.adLayout.removeAllViews();
            this.adLayout.addView(smallAdBinding.adView);
            MediaContent mediaContent = nativeAd.getMediaContent();
            // getMediaContent must be non-null here; the null test that follows is a second,
            // separate read.
            Intrinsics.checkNotNull(mediaContent);
            if (mediaContent.hasVideoContent()) {
                MediaContent videoMediaContent = nativeAd.getMediaContent();
                VideoController videoController = null;
                if (videoMediaContent != null) {
                    videoController = videoMediaContent.getVideoController();
                }
                // A video ad with no controller simply gets no callbacks; otherwise a new
                // SmallAdVideoCallbacks is attached.
                if (videoController != null) {
                    videoController.setVideoLifecycleCallbacks(new SmallAdVideoCallbacks());
                }
            }
        } else {
            final MediumAdBinding mediumAdBinding = this.mediumAdBinding;
            // Always taken, because the literals compared above never match. Media content is set
            // on the MediaView before that view is registered.
            mediumAdBinding.adMedia.setMediaContent(nativeAd.getMediaContent());
            mediumAdBinding.adHeadline.setText(nativeAd.getHeadline());
            // Body, call to action, icon, price, store, rating and advertiser each get a has-asset
            // flag and a fill callback.
            ViewUtilsKt.gone(mediumAdBinding.adBody, nativeAd.getBody() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$gone");
                    if (textView.getVisibility() != View.GONE) {
                        mediumAdBinding.adBody.setText(nativeAd.getBody());
                    }
                    return Unit.INSTANCE;
                }
            });
            ViewUtilsKt.gone(mediumAdBinding.adCallToAction, nativeAd.getCallToAction() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    androidx.appcompat.widget.AppCompatButton appCompatButton = (androidx.appcompat.widget.AppCompatButton) obj;
                    Intrinsics.checkNotNullParameter(appCompatButton, "$this$gone");
                    if (appCompatButton.getVisibility() != View.GONE) {
                        mediumAdBinding.adCallToAction.setText(nativeAd.getCallToAction());
                    }
                    return Unit.INSTANCE;
                }
            });
            ViewUtilsKt.gone(mediumAdBinding.adIcon, nativeAd.getIcon() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    ImageView imageView = (ImageView) obj;
                    Intrinsics.checkNotNullParameter(imageView, "$this$gone");
                    if (imageView.getVisibility() != View.GONE) {
                        // Dereferences a second getIcon call, so it relies on the icon view being
                        // GONE when the ad has none.
                        mediumAdBinding.adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
                    }
                    return Unit.INSTANCE;
                }
            });
            // The price view's flag is getPrice() != null, and the text is copied only while the
            // view is not GONE.
            ViewUtilsKt.gone(mediumAdBinding.adPrice, nativeAd.getPrice() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$gone");
                    if (textView.getVisibility() != View.GONE) {
                        mediumAdBinding.adPrice.setText(nativeAd.getPrice());
                    }
                    return Unit.INSTANCE;
                }
            });
            ViewUtilsKt.gone(mediumAdBinding.adStore, nativeAd.getStore() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$gone");
                    if (textView.getVisibility() != View.GONE) {
                        mediumAdBinding.adStore.setText(nativeAd.getStore());
                    }
                    return Unit.INSTANCE;
                }
            });
            ViewUtilsKt.gone(mediumAdBinding.adStars, nativeAd.getStarRating() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    RatingBar ratingBar = (RatingBar) obj;
                    Intrinsics.checkNotNullParameter(ratingBar, "$this$gone");
                    if (ratingBar.getVisibility() != View.GONE) {
                        Double starRating = nativeAd.getStarRating();
                        Intrinsics.checkNotNull(starRating);
                        // Narrows the Double rating to float, e.g. 3.0 to 3.0f. A null rating with
                        // a visible view throws at the check above.
                        mediumAdBinding.adStars.setRating((float) starRating.doubleValue());
                    }
                    return Unit.INSTANCE;
                }
            });
            ViewUtilsKt.gone(mediumAdBinding.adAdvertiser, nativeAd.getAdvertiser() != null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$gone");
                    if (textView.getVisibility() != View.GONE) {
                        mediumAdBinding.adAdvertiser.setText(nativeAd.getAdvertiser());
                    }
                    return Unit.INSTANCE;
                }
            });
            // The media and star-rating views are registered here but not in the small branch.
            // Price, store and advertiser are filled without being registered.
            mediumAdBinding.adView.setMediaView(mediumAdBinding.adMedia);
            mediumAdBinding.adView.setCallToActionView(mediumAdBinding.adCallToAction);
            mediumAdBinding.adView.setIconView(mediumAdBinding.adIcon);
            mediumAdBinding.adView.setHeadlineView(mediumAdBinding.adHeadline);
            mediumAdBinding.adView.setStarRatingView(mediumAdBinding.adStars);
            mediumAdBinding.adView.setBodyView(mediumAdBinding.adBody);
            mediumAdBinding.adView.setNativeAd(nativeAd);
            // Keeps exactly one ad view in adLayout, replacing the one from the previous load.
            this.adLayout.removeAllViews();
            this.adLayout.addView(mediumAdBinding.adView);
            MediaContent mediaContent = nativeAd.getMediaContent();
            Intrinsics.checkNotNull(mediaContent);
            // Repeats the small branch's rule: a null getMediaContent throws, and only video
            // content goes on to the controller lookup.
            if (mediaContent.hasVideoContent()) {
                MediaContent videoMediaContent = nativeAd.getMediaContent();
                VideoController videoController = null;
                if (videoMediaContent != null) {
                    videoController = videoMediaContent.getVideoController();
                }
                if (videoController != null) {
                    // The medium layout gets MediumAdVideoCallbacks, created fresh on each load.
                    videoController.setVideoLifecycleCallbacks(new MediumAdVideoCallbacks());
                }
            }
        }
    }
}

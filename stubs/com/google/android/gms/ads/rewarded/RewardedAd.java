// Stand-in for AdMob's RewardedAd: loads at once; grants the reward only when a test sets testGrantsReward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
  /** Test hook: when true, a shown ad reports the reward. */
  public static boolean testGrantsReward = false;

  private FullScreenContentCallback callback;

  public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
    loadCallback.onAdLoaded(new RewardedAd());
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    if (callback != null) callback.onAdShowedFullScreenContent();
    if (testGrantsReward) listener.onUserEarnedReward(new RewardItem());
    if (callback != null) callback.onAdDismissedFullScreenContent();
  }
}

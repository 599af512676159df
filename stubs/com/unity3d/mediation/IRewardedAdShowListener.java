// Stand-in for Unity mediation's IRewardedAdShowListener.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public interface IRewardedAdShowListener {
  void onRewardedFailedShow(RewardedAd ad, ShowError error, String message);
}

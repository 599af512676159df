// Stand-in for Unity mediation's RewardedAd: only passed to show listeners.
package com.unity3d.mediation;

public class RewardedAd {}

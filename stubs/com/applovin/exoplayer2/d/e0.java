// Stand-in for the empty DrmSessionReference release of AppLovin's bundled ExoPlayer (renamed e0): nothing to release.
package com.applovin.exoplayer2.d;

public final class e0 {
  public static void a() {}
}

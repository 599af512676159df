// Stand-in for a Bundleable of AppLovin's bundled ExoPlayer (renamed an.e) and its restorer b(bundle).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class an {
  public static final class e implements g_2 {
    public static e b(Bundle bundle) {
      return new e();
    }
  }
}

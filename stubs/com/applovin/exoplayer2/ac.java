// Stand-in for a Bundleable of AppLovin's bundled ExoPlayer (renamed ac) and its restorer b(bundle).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ac implements g_2 {
  public static ac b(Bundle bundle) {
    return new ac();
  }
}

// Stand-in for a Bundleable of AppLovin's bundled ExoPlayer (renamed j.i) and its restorer b(bundle).
package com.applovin.exoplayer2.j;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class i implements g_2 {
  public static i b(Bundle bundle) {
    return new i();
  }
}

// Stand-in for a Bundleable of AppLovin's bundled ExoPlayer (renamed h.a.a) and its restorer b(bundle).
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class a implements g_2 {
  public static g_2 b(Bundle bundle) {
    // Inside this class the simple name a means the inherited g_2.a, so the class is named in full.
    return new com.applovin.exoplayer2.h.a.a();
  }
}

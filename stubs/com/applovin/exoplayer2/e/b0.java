// Stand-in for ExtractorsFactory helpers of AppLovin's bundled ExoPlayer (renamed b0): empty factory (b), by-URI default (a).
package com.applovin.exoplayer2.e;

import android.net.Uri;
import java.util.Map;

public final class b0 {
  public static h_2[] a(l factory, Uri uri, Map map) {
    return factory.createExtractors();
  }

  public static h_2[] b() {
    return new h_2[0];
  }
}

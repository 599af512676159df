// Stand-in for ExtractorsFactory helpers of AppLovin's bundled ExoPlayer (renamed b0): the empty factory (b) and
// the by-URI default that ignores the URI and headers (a).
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

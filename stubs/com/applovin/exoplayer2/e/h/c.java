// Stand-in for an extractor of AppLovin's bundled ExoPlayer (renamed e.h.c) and its factory b().
package com.applovin.exoplayer2.e.h;

import com.applovin.exoplayer2.e.h_2;

public final class c implements h_2 {
  public static h_2[] b() {
    return new h_2[] {new c()};
  }
}

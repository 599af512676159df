// Stand-in for the AnalyticsCollector of AppLovin's bundled ExoPlayer (renamed a): i0 hands the flags to the listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m;

public final class a {
  public static void i0(b listener, m flags) {
    listener.a(flags);
  }
}

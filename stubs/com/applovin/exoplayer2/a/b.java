// Stand-in for the AnalyticsListener of AppLovin's bundled ExoPlayer (renamed b): its events callback (a).
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m;

public interface b {
  void a(m flags);
}

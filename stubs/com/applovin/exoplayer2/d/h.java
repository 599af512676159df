// Stand-in for the DrmSessionManager of AppLovin's bundled ExoPlayer (renamed h) with its DrmSessionReference (a).
package com.applovin.exoplayer2.d;

public interface h {
  interface a {
    void release();
  }
}

// Stand-in for the Extractor interface of AppLovin's bundled ExoPlayer (renamed h).
package com.applovin.exoplayer2.e;

public interface h_2 {}

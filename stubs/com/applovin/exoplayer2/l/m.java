// Stand-in for the FlagSet of AppLovin's bundled ExoPlayer (renamed m).
package com.applovin.exoplayer2.l;

public final class m {}

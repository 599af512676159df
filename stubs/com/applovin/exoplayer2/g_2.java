// Stand-in for the Bundleable interface of AppLovin's bundled ExoPlayer (renamed g), with its Creator (a).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
  interface a {
    g_2 fromBundle(Bundle bundle);
  }
}

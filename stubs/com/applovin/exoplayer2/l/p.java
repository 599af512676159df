// Stand-in for the ListenerSet of AppLovin's bundled ExoPlayer (renamed p): only its IterationFinishedEvent (b).
package com.applovin.exoplayer2.l;

public final class p {
  public interface b {
    void invoke(Object listener, m flags);
  }
}

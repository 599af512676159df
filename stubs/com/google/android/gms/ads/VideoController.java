// Stand-in for AdMob's VideoController: the stand-in ads play no video, so no event is sent.
package com.google.android.gms.ads;

public class VideoController {
  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}

  public abstract static class VideoLifecycleCallbacks {}
}

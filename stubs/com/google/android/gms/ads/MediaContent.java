// Stand-in for AdMob's MediaContent: video content exactly when it has a VideoController.
package com.google.android.gms.ads;

public class MediaContent {
  private final VideoController videoController;

  public MediaContent(VideoController videoController) {
    this.videoController = videoController;
  }

  public boolean hasVideoContent() {
    return videoController != null;
  }

  public float getAspectRatio() {
    return 1f;
  }

  public float getDuration() {
    return 0f;
  }

  public VideoController getVideoController() {
    return videoController;
  }
}

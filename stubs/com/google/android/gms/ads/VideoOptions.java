// Stand-in for AdMob's VideoOptions.
package com.google.android.gms.ads;

public final class VideoOptions {
  public static final class Builder {
    public VideoOptions build() {
      return new VideoOptions();
    }
  }
}

// Stand-in for AdMob's LoadAdError: the error code and message of a failed load.
package com.google.android.gms.ads;

public class LoadAdError {
  private final String message;

  public LoadAdError(int code, String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}

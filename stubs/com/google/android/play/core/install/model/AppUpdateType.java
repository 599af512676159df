// Stand-in for Play core's AppUpdateType constants.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
  public static final int FLEXIBLE = 0;
}

// Stand-in for Play core's app-update component holder (renamed d): c_3 is the process-wide component.
package com.google.android.play.core.appupdate;

public final class d {
  public static e c_3;
}

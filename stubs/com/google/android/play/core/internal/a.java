// Stand-in for Play core's logger (renamed a): p logs info, n logs a warning, under the tag PlayCore.
package com.google.android.play.core.internal;

import android.util.Log;

public final class a {
  public void p(String format, Object... args) {
    Log.i("PlayCore", String.format(format, args));
  }

  public void n(String format, Object... args) {
    Log.w("PlayCore", String.format(format, args));
  }
}

// Stand-in for Play core's AppUpdateManager provider (renamed j): zza_4() gives a new manager.
package com.google.android.play.core.appupdate;

import android.content.Context;
import com.google.android.play.core.internal.y;

public final class j implements y<Object> {
  public j(Context context, int kind) {}

  @Override
  public Object zza_4() {
    return new b();
  }
}

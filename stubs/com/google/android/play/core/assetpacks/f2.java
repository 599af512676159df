// Stand-in for Play core's asset-pack context holder (renamed f2): a() gives the app's context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class f2 {
  private final Context context;

  public f2(Context context) {
    this.context = context;
  }

  public Context a() {
    return context;
  }
}

// Stand-in for Play core's review service (renamed h): the Play Store connection (a), the package name (b), the logger (c).
package com.google.android.play.core.review;

import android.content.Context;
import com.google.android.play.core.internal.t;

public class h {
  public static final com.google.android.play.core.internal.a c = new com.google.android.play.core.internal.a();
  public final t a = new t();
  public final String b;

  public h(Context context) {
    b = context.getPackageName();
  }
}

// Stand-in for Play core's service connection (renamed t): the Play Store service runs each request at once.
package com.google.android.play.core.internal;

import com.google.android.play.core.tasks.l;

public final class t {
  public void b(Runnable request, l taskSource) {
    request.run();
  }
}

// Stand-in for Play core's review request (renamed f): the service grants the request with a ReviewInfo.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.l;

public class f implements Runnable {
  private final l taskSource;

  public f(h service, l taskSource, l callbackSource) {
    this.taskSource = taskSource;
  }

  @Override
  public void run() {
    taskSource.b(new ReviewInfo());
  }
}

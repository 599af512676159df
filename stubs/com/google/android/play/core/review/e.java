// Stand-in for Play core's ReviewManager (renamed e): the review service (a) and the flow launch, which is only logged.
package com.google.android.play.core.review;

import android.app.Activity;

public class e {
  public final h a;

  public e(h service) {
    a = service;
  }

  public void launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
    h.c.p("launchReviewFlow");
  }
}

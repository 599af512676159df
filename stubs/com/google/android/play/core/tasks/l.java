// Stand-in for Play core's TaskCompletionSource (renamed l) of a review request: a is its task, b(..) completes it.
package com.google.android.play.core.tasks;

import com.google.android.play.core.review.ReviewInfo;

public final class l {
  public final Task<ReviewInfo> a = new Task<>(null, null);

  public void b(ReviewInfo result) {
    a.result = result;
  }
}

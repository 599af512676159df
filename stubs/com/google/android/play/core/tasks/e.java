// Stand-in for Play core's Tasks (renamed e): b(exception) gives a failed review-request task.
package com.google.android.play.core.tasks;

import com.google.android.play.core.review.ReviewInfo;

public final class e {
  public static Task<ReviewInfo> b(Exception exception) {
    return new Task<>(null, exception);
  }
}

// Stand-in for Play core's ReviewException (renamed a) with code -1: the Play Store is not usable.
package com.google.android.play.core.review;

public class a extends RuntimeException {
  public a() {
    super("Review Error(-1)");
  }
}

// Stand-in for Play core's OnSuccessListener.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}

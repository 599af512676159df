// Stand-in for Play core's Task: holds a result or an exception; listeners run at once, on the calling thread.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<T> {
  T result;
  Exception exception;

  public Task(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public T getResult() {
    return result;
  }

  public Task<T> a(OnCompleteListener<T> listener) {
    listener.onComplete(this);
    return this;
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
    return b(d.a, listener);
  }

  public Task<T> b(Executor executor, OnSuccessListener<? super T> listener) {
    if (exception == null) executor.execute(() -> listener.onSuccess(result));
    return this;
  }
}

// Stand-in for Play core's internal Provider interface (renamed y): zza_4() gives the provided object.
package com.google.android.play.core.internal;

public interface y<T> {
  T zza_4();
}

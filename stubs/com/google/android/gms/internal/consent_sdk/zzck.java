// Stand-in for UMP's builder precondition helper (renamed zzck): b(value, type) requires that the value was set.
package com.google.android.gms.internal.consent_sdk;

public final class zzck {
  public static void b(Object value, Class<?> type) {
    if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
  }
}

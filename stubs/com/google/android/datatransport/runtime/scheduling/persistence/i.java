// Stand-in for datatransport's SQLiteEventStore (renamed i): its stored-event encoding (g) and cursor Function (a).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.b;

public final class i {
  public static final b g = new b();

  public interface a {
    Object apply(Object input);
  }
}

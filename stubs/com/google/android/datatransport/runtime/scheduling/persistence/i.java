// Stand-in for datatransport's SQLiteEventStore (renamed i): its cursor Function (a).
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class i {
  public interface a {
    Object apply(Object input);
  }
}

// Stand-in for UMP's ConsentRequestParameters (renamed e) and its Builder (a) with the under-age tag (a).
package com.google.android.ump;

public class e {
  public e(a builder) {}

  public static class a {
    public boolean a;
  }
}

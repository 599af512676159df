// Stand-in for a shared flag folded under androidx.constraintlayout.core.widgets.c: the native-banner flag (c) for the Facebook adapter.
package androidx.constraintlayout.core.widgets;

public final class c {
  public static boolean c;
}

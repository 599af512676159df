// Stand-in for a null-check helper folded under androidx.constraintlayout.widget.i (H: a provided value must not be null).
package androidx.constraintlayout.widget;

import java.util.Objects;

public final class i {
  public static void H(Object value) {
    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}

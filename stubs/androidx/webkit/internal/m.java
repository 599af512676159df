// The app's view binding of layout_empty_list, folded under the outside name androidx.webkit.internal.m.
package androidx.webkit.internal;

import android.widget.LinearLayout;

public final class m {
  public final LinearLayout a;

  public m(LinearLayout root) {
    this.a = root;
  }
}

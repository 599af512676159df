// Stand-in for the data-binding runtime's ViewDataBinding: holds the root view of a bound layout.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
  private final View root;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }
}

// Stand-in for the data-binding runtime's DataBinderMapper (renamed d): a() dependencies, b() binder.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class d {
  public List<d> a() {
    return Collections.emptyList();
  }

  public abstract ViewDataBinding b(e bindingComponent, View view, int layoutId);
}

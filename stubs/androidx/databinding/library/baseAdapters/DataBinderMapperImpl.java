// Stand-in for the data-binding library's baseAdapters DataBinderMapperImpl: it has no layouts to map.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e;

public class DataBinderMapperImpl extends androidx.databinding.d {
  @Override
  public ViewDataBinding b(e bindingComponent, View view, int layoutId) {
    return null;
  }
}

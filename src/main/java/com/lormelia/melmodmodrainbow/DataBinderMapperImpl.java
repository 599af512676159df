/*
 * Maps four layout resources to their data-binding classes. getDataBinder turns a layout id into a
 * case number through LAYOUT_IDS, checks the root view's tag against the one expected for that
 * layout, and only then builds the binding. getLayoutId runs the lookup in reverse, from tag to
 * layout. Layouts outside the four get null or 0, and collectDependencies names the base adapters
 * mapper as this mapper's one dependency.
 */
package com.lormelia.melmodmodrainbow;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormelia.melmodmodrainbow.databinding.ActivityItemDetailBinding;
import com.lormelia.melmodmodrainbow.databinding.ActivitySearchBinding;
import com.lormelia.melmodmodrainbow.databinding.LayoutItemBinding;
import com.lormelia.melmodmodrainbow.databinding.ProgressDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values 1 to 4 are the switch cases in getDataBinder. SparseIntArray.get returns 0 for an
   * unmapped id, so 0 must stay unused as a value.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.activity_item_detail_lormelia, 1);
    LAYOUT_IDS.put(R.layout.activity_search_lormelia, 2);
    LAYOUT_IDS.put(R.layout.layout_item, 3);
    LAYOUT_IDS.put(R.layout.progress_dialog_layout, 4);
  }
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unmapped layout id yields 0, which skips the tag checks and reaches the final return
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag fails here rather than inside the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the _0 suffix. Any other tag is rejected, with
          // the received value in the message so the mismatch can be seen.
          if ("layout/activity_item_detail_lormelia_0".equals(tag)) {
            return new ActivityItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_detail_lormelia is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_search_lormelia_0".equals(tag)) {
            return new ActivitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_lormelia is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/layout_item_0".equals(tag)) {
            return new LayoutItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/progress_dialog_layout_0".equals(tag)) {
            return new ProgressDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from LAYOUT_IDS, because each mapped case either returns
    // a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of the four layouts has several roots.
    return null;
  }

  /** The layout whose root carries tag, as getDataBinder checks it; 0 for any other tag. */
  @Override
  public final int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is answered with 0 before the
    // switch.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_item_detail_lormelia_0":
        return R.layout.activity_item_detail_lormelia;
      case "layout/activity_search_lormelia_0":
        return R.layout.activity_search_lormelia;
      case "layout/layout_item_0":
        return R.layout.layout_item;
      case "layout/progress_dialog_layout_0":
        return R.layout.progress_dialog_layout;
      default:
        return 0;
    }
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The layouts declare no variables.
    return null;
  }
}

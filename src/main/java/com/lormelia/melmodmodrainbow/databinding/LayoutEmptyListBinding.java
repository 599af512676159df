/*
 * Wraps the root LinearLayout of the empty-list layout, which EmptyViewHolder hands to
 * RecyclerView as its item view.
 */
package com.lormelia.melmodmodrainbow.databinding;

import android.widget.LinearLayout;

/** View binding of layout_empty_list. */
public final class LayoutEmptyListBinding {
  public final LinearLayout root;

  public LayoutEmptyListBinding(LinearLayout root) {
    this.root = root;
  }
}

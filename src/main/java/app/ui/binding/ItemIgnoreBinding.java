/*
 * Wraps a layout whose root is itself a TextView. inflate builds it from
 * LayoutResources.item_ignore, and bind only checks and casts that root, without any child
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import resources.LayoutResources;

public final class ItemIgnoreBinding implements ViewBinding {
  private final TextView root;

  private ItemIgnoreBinding(TextView root) {
    this.root = root;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static ItemIgnoreBinding bind(View rootView) {
    // Only null is rejected here. A root that is not a TextView throws ClassCastException in the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemIgnoreBinding((TextView) rootView);
  }

  public static ItemIgnoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.item_ignore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

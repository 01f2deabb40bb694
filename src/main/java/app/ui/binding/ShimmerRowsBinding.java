/*
 * Binds a shimmer layout that holds four rows. bind casts the root to ShimmerLayout, then handles
 * row1 through row4 in order: it finds the row view by id, throws NullPointerException naming the
 * id if the view is absent, and wraps it with ShimmerRowBinding.bind. The four row bindings and
 * the root are kept in final fields, with root and root2 pointing at the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvalio.widget.ShimmerLayout;

import resources.IdResources;

public final class ShimmerRowsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as root2.
   */
  private final ShimmerLayout root;

  public final ShimmerLayout root2;

  public final ShimmerRowBinding row1Binding;

  public final ShimmerRowBinding row2Binding;

  public final ShimmerRowBinding row3Binding;

  public final ShimmerRowBinding row4Binding;

  private ShimmerRowsBinding(ShimmerLayout root, ShimmerLayout root2, ShimmerRowBinding row1Binding,
      ShimmerRowBinding row2Binding, ShimmerRowBinding row3Binding,
      ShimmerRowBinding row4Binding) {
    this.root = root;
    this.root2 = root2;
    this.row1Binding = row1Binding;
    this.row2Binding = row2Binding;
    this.row3Binding = row3Binding;
    this.row4Binding = row4Binding;
  }

  @Override
  public ShimmerLayout getRoot() {
    return root;
  }

  public static ShimmerRowsBinding bind(View rootView) {
    // The cast comes before the row lookups, so a root that is not a ShimmerLayout throws
    // ClassCastException before any row is checked.
    ShimmerLayout root2 = (ShimmerLayout) rootView;
    View row1 = ViewBindings.findChildViewById(rootView, IdResources.row1);
    if (row1 == null) {
      String missingId = rootView.getResources().getResourceName(IdResources.row1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Each row is wrapped right after its null check, so row1 is bound before row2 is looked up. A
    // missing row2 is therefore reported after row1's binding has already been built.
    ShimmerRowBinding row1Binding = ShimmerRowBinding.bind(row1);

    View row2 = ViewBindings.findChildViewById(rootView, IdResources.row2);
    if (row2 == null) {
      String missingId = rootView.getResources().getResourceName(IdResources.row2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ShimmerRowBinding row2Binding = ShimmerRowBinding.bind(row2);

    View row3 = ViewBindings.findChildViewById(rootView, IdResources.row3);
    if (row3 == null) {
      String missingId = rootView.getResources().getResourceName(IdResources.row3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ShimmerRowBinding row3Binding = ShimmerRowBinding.bind(row3);

    View row4 = ViewBindings.findChildViewById(rootView, IdResources.row4);
    if (row4 == null) {
      String missingId = rootView.getResources().getResourceName(IdResources.row4);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ShimmerRowBinding row4Binding = ShimmerRowBinding.bind(row4);

    // rootView fills both root and root2. The four row bindings are passed in row order and map
    // one-to-one onto row1Binding through row4Binding.
    return new ShimmerRowsBinding((ShimmerLayout) rootView, root2, row1Binding, row2Binding, row3Binding, row4Binding);
  }
}

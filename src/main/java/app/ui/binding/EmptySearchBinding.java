/*
 * Binds an inflated empty-search layout. bind looks up four required child views under the given
 * root by id, in a fixed order, and wraps them with the root in an immutable holder. A missing
 * child makes bind throw NullPointerException naming the first id it could not find. getRoot
 * returns the root view the holder was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import resources.IdResources;

public final class EmptySearchBinding implements ViewBinding {
  /**
   * Same object as root2, since both are the rootView passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout root;

  public final MaterialButton emptySearchBackToMenuButton;

  public final ConstraintLayout root2;

  public final ImageView emptySearchImage;

  public final MaterialTextView emptySearchSubTitleTextView;

  public final MaterialTextView emptySearchTitleTextView;

  private EmptySearchBinding(ConstraintLayout root, MaterialButton emptySearchBackToMenuButton,
      ConstraintLayout root2, ImageView emptySearchImage,
      MaterialTextView emptySearchSubTitleTextView, MaterialTextView emptySearchTitleTextView) {
    this.root = root;
    this.emptySearchBackToMenuButton = emptySearchBackToMenuButton;
    this.root2 = root2;
    this.emptySearchImage = emptySearchImage;
    this.emptySearchSubTitleTextView = emptySearchSubTitleTextView;
    this.emptySearchTitleTextView = emptySearchTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast after the first lookup throws
   * ClassCastException. A child whose id matches but whose class differs also throws
   * ClassCastException, when the generic lookup result is assigned.
   */
  public static EmptySearchBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that came back
    // null. For example, if the image is absent, id holds IdResources.emptySearchImage and the two
    // text lookups never run.
    missingId: {
      id = IdResources.emptySearchBackToMenuButton;
      MaterialButton emptySearchBackToMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchBackToMenuButton == null) {
        break missingId;
      }

      ConstraintLayout root2 = (ConstraintLayout) rootView;
      id = IdResources.emptySearchImage;
      ImageView emptySearchImage = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchImage == null) {
        break missingId;
      }

      id = IdResources.emptySearchSubTitleTextView;
      MaterialTextView emptySearchSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchSubTitleTextView == null) {
        break missingId;
      }

      id = IdResources.emptySearchTitleTextView;
      MaterialTextView emptySearchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchTitleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. rootView is passed both as
      // root and as root2.
      return new EmptySearchBinding((ConstraintLayout) rootView, emptySearchBackToMenuButton,
          root2, emptySearchImage, emptySearchSubTitleTextView, emptySearchTitleTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id
    // unknown to these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Binds the views of the activity_choose_address layout to typed fields so callers skip repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds three
 * required children by id and fails fast with the resource name of the first one it cannot find.
 * The root RelativeLayout is stored twice, as the private root returned by getRoot and as the
 * public rootView field, and both point at the same object.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.widget.ColoredDrawableProgressBar;

public final class ActivityChooseAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView autoCompletePoweredByGoogle;

  @NonNull
  public final TextView autoCompleteSuggestionsNotFound;

  @NonNull
  public final ColoredDrawableProgressBar progressBar;

  /**
   * Same instance as root, because bind passes the cast root view for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityChooseAddressBinding(@NonNull RelativeLayout root,
      @NonNull ImageView autoCompletePoweredByGoogle,
      @NonNull TextView autoCompleteSuggestionsNotFound,
      @NonNull ColoredDrawableProgressBar progressBar,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.autoCompletePoweredByGoogle = autoCompletePoweredByGoogle;
    this.autoCompleteSuggestionsNotFound = autoCompleteSuggestionsNotFound;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater build layout params
    // from parent without adding the view. The view is then attached by hand, so attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the failing view. The
    // order decides which view is reported: with both progress_bar and
    // auto_complete_suggestions_not_found absent, the message names the latter.
    missingId: {
      id = R.id.auto_complete_powered_by_google;
      ImageView autoCompletePoweredByGoogle = (ImageView) rootView.findViewById(id);
      if (autoCompletePoweredByGoogle == null) {
        break missingId;
      }

      id = R.id.auto_complete_suggestions_not_found;
      TextView autoCompleteSuggestionsNotFound = (TextView) rootView.findViewById(id);
      if (autoCompleteSuggestionsNotFound == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColoredDrawableProgressBar progressBar = (ColoredDrawableProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a RelativeLayout, and
      // each child cast above does the same for a view of the wrong type.
      return new ActivityChooseAddressBinding((RelativeLayout) rootView,
          autoCompletePoweredByGoogle, autoCompleteSuggestionsNotFound, progressBar,
          (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_location_search_suggestions layout, a ConstraintLayout root with ten required
 * children, to typed public fields. The children cover the suggestion list, the postcode footer,
 * the invalid-postcode warning, the progress indicator, the search box and the overlay. The
 * inflate overloads create the tree and pass it to bind. bind looks up each child in field order
 * and throws a NullPointerException carrying the resource name of the first id it cannot find. The
 * root is held only privately and reached through getRoot.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.widget.JESearchOverlay;

public final class FragmentLocationSearchSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueWithPostcodeCta;

  /**
   * Toggling a ConstraintLayout Group's visibility applies to every view it references, so this
   * field controls several views at once.
   */
  @NonNull
  public final Group continueWithPostcodeFooter;

  @NonNull
  public final TextView continueWithPostcodeLabel;

  @NonNull
  public final JESearchOverlay jeSearchOverlay;

  @NonNull
  public final RecyclerView locationSuggestionsList;

  @NonNull
  public final ImageView postCodeInvalidWarningIcon;

  @NonNull
  public final TextView postCodeInvalidWarningText;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final LinearLayout searchBox;

  /**
   * Typed as a plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View suggestionDivider;

  private FragmentLocationSearchSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueWithPostcodeCta, @NonNull Group continueWithPostcodeFooter,
      @NonNull TextView continueWithPostcodeLabel, @NonNull JESearchOverlay jeSearchOverlay,
      @NonNull RecyclerView locationSuggestionsList,
      @NonNull ImageView postCodeInvalidWarningIcon, @NonNull TextView postCodeInvalidWarningText,
      @NonNull ProgressBar progressIndicator, @NonNull LinearLayout searchBox,
      @NonNull View suggestionDivider) {
    this.rootView = rootView;
    this.continueWithPostcodeCta = continueWithPostcodeCta;
    this.continueWithPostcodeFooter = continueWithPostcodeFooter;
    this.continueWithPostcodeLabel = continueWithPostcodeLabel;
    this.jeSearchOverlay = jeSearchOverlay;
    this.locationSuggestionsList = locationSuggestionsList;
    this.postCodeInvalidWarningIcon = postCodeInvalidWarningIcon;
    this.postCodeInvalidWarningText = postCodeInvalidWarningText;
    this.progressIndicator = progressIndicator;
    this.searchBox = searchBox;
    this.suggestionDivider = suggestionDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchSuggestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchSuggestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attaching follows the flag below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_location_search_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchSuggestionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so a break reports that id. For example, a layout
    // lacking only searchBox passes eight checks, and the message names searchBox.
    missingId: {
      id = R.id.continue_with_postcode_cta;
      TextView continueWithPostcodeCta = (TextView) rootView.findViewById(id);
      if (continueWithPostcodeCta == null) {
        break missingId;
      }

      id = R.id.continue_with_postcode_footer;
      Group continueWithPostcodeFooter = (Group) rootView.findViewById(id);
      if (continueWithPostcodeFooter == null) {
        break missingId;
      }

      id = R.id.continue_with_postcode_label;
      TextView continueWithPostcodeLabel = (TextView) rootView.findViewById(id);
      if (continueWithPostcodeLabel == null) {
        break missingId;
      }

      id = R.id.je_search_overlay;
      JESearchOverlay jeSearchOverlay = (JESearchOverlay) rootView.findViewById(id);
      if (jeSearchOverlay == null) {
        break missingId;
      }

      id = R.id.location_suggestions_list;
      RecyclerView locationSuggestionsList = (RecyclerView) rootView.findViewById(id);
      if (locationSuggestionsList == null) {
        break missingId;
      }

      id = R.id.postCodeInvalidWarningIcon;
      ImageView postCodeInvalidWarningIcon = (ImageView) rootView.findViewById(id);
      if (postCodeInvalidWarningIcon == null) {
        break missingId;
      }

      id = R.id.postCodeInvalidWarningText;
      TextView postCodeInvalidWarningText = (TextView) rootView.findViewById(id);
      if (postCodeInvalidWarningText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = (ProgressBar) rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = (LinearLayout) rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.suggestionDivider;
      // There is no cast here, so this lookup cannot throw ClassCastException; it can only break
      // when the view is absent.
      View suggestionDivider = rootView.findViewById(id);
      if (suggestionDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type. Each child
      // cast above does the same when an id matches a view of a different class.
      return new FragmentLocationSearchSuggestionsBinding((ConstraintLayout) rootView,
          continueWithPostcodeCta, continueWithPostcodeFooter, continueWithPostcodeLabel,
          jeSearchOverlay, locationSuggestionsList, postCodeInvalidWarningIcon,
          postCodeInvalidWarningText, progressIndicator, searchBox, suggestionDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

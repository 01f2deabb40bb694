/*
 * Wraps the help-centre layout in typed fields: a FrameLayout root holding a progress container, a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks each child up by id once and then either builds the binding or throws,
 * naming the first id it could not find. Callers then read the public fields instead of repeating
 * lookups, and getRoot returns the view to hand to the host.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class FragmentHelpCentreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view, exposed under a second name, so bind casts it rather than
   * looking it up by id.
   */
  @NonNull
  public final FrameLayout containerOrderRoot;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final RecyclerView rvHelpCentre;

  @NonNull
  public final SwipeRefreshLayout srlHelpCentreContainer;

  private FragmentHelpCentreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerOrderRoot, @NonNull LinearLayout containerProgress,
      @NonNull RecyclerView rvHelpCentre, @NonNull SwipeRefreshLayout srlHelpCentreContainer) {
    this.rootView = rootView;
    this.containerOrderRoot = containerOrderRoot;
    this.containerProgress = containerProgress;
    this.rvHelpCentre = rvHelpCentre;
    this.srlHelpCentreContainer = srlHelpCentreContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the next step. With attachToParent true that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_help_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCentreBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // The root itself is cast, so a root that is not a FrameLayout fails here with a
      // ClassCastException before any lookup runs.
      FrameLayout containerOrderRoot = (FrameLayout) rootView;

      id = R.id.container_progress;
      LinearLayout containerProgress = rootView.findViewById(id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.rv_help_centre;
      RecyclerView rvHelpCentre = rootView.findViewById(id);
      if (rvHelpCentre == null) {
        break missingId;
      }

      id = R.id.srl_help_centre_container;
      SwipeRefreshLayout srlHelpCentreContainer = rootView.findViewById(id);
      if (srlHelpCentreContainer == null) {
        break missingId;
      }

      return new FragmentHelpCentreBinding((FrameLayout) rootView, containerOrderRoot,
          containerProgress, rvHelpCentre, srlHelpCentreContainer);
    }
    // Example: if rv_help_centre is absent, id still holds that id, and the message ends with its
    // full resource name, in the form package:id/rv_help_centre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

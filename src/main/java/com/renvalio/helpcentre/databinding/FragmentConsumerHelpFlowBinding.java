/*
 * Binds the fragment_consumer_help_flow layout, whose NestedScrollView root holds a ViewAnimator,
 * a ConstraintLayout content area, a nested ViewProgressBinding and seven ViewStubs. inflate
 * builds the tree and passes the root to bind. bind looks up every reference in a fixed order,
 * wraps the loading_view subtree in its own binding, and throws a NullPointerException naming the
 * first ID it cannot find. The stubs are found as stubs, so bind only succeeds on a tree where
 * none of them has been inflated yet.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class FragmentConsumerHelpFlowBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewAnimator flowAnimator;

  /**
   * Nested binding whose root is the view found under R.id.loading_view; views inside that subtree
   * are reached through it.
   */
  @NonNull
  public final ViewProgressBinding loadingView;

  @NonNull
  public final ConstraintLayout scrollViewContent;

  /**
   * This is the root NestedScrollView itself, the same object getRoot returns, not a separate
   * child view.
   */
  @NonNull
  public final NestedScrollView scrollViewSelector;

  /**
   * Each stub field keeps the ViewStub found at bind time; calling inflate() on a ViewStub
   * replaces it in its parent with the inflated layout, so afterwards the field points at a stub
   * that is no longer in the tree, and the inflated view must be taken from inflate()'s return
   * value.
   */
  @NonNull
  public final ViewStub stubChapiBadItemSelection;

  @NonNull
  public final ViewStub stubChapiCompensationMethodSelection;

  @NonNull
  public final ViewStub stubChapiItemSelection;

  @NonNull
  public final ViewStub stubChapiLateOrderUpdate;

  @NonNull
  public final ViewStub stubChapiOrderStatusCheck;

  @NonNull
  public final ViewStub stubChapiRequestCsat;

  @NonNull
  public final ViewStub stubChapiTextAndActions;

  private FragmentConsumerHelpFlowBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewAnimator flowAnimator, @NonNull ViewProgressBinding loadingView,
      @NonNull ConstraintLayout scrollViewContent, @NonNull NestedScrollView scrollViewSelector,
      @NonNull ViewStub stubChapiBadItemSelection,
      @NonNull ViewStub stubChapiCompensationMethodSelection,
      @NonNull ViewStub stubChapiItemSelection, @NonNull ViewStub stubChapiLateOrderUpdate,
      @NonNull ViewStub stubChapiOrderStatusCheck, @NonNull ViewStub stubChapiRequestCsat,
      @NonNull ViewStub stubChapiTextAndActions) {
    this.rootView = rootView;
    this.flowAnimator = flowAnimator;
    this.loadingView = loadingView;
    this.scrollViewContent = scrollViewContent;
    this.scrollViewSelector = scrollViewSelector;
    this.stubChapiBadItemSelection = stubChapiBadItemSelection;
    this.stubChapiCompensationMethodSelection = stubChapiCompensationMethodSelection;
    this.stubChapiItemSelection = stubChapiItemSelection;
    this.stubChapiLateOrderUpdate = stubChapiLateOrderUpdate;
    this.stubChapiOrderStatusCheck = stubChapiOrderStatusCheck;
    this.stubChapiRequestCsat = stubChapiRequestCsat;
    this.stubChapiTextAndActions = stubChapiTextAndActions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumerHelpFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumerHelpFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the view is added to parent below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consumer_help_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumerHelpFlowBinding bind(@NonNull View rootView) {
    // id follows each lookup in turn, so the throw after the block names the one that failed; the
    // flow_animator and loading_view lookups come first and are reported ahead of any missing
    // stub.
    int id;
    missingId: {
      id = R.id.flow_animator;
      ViewAnimator flowAnimator = rootView.findViewById(id);
      if (flowAnimator == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs only after loading_view was found; anything it throws is not caught
      // by the missingId block and propagates out of this method unchanged.
      ViewProgressBinding binding_loadingView = ViewProgressBinding.bind(loadingView);

      id = R.id.scrollViewContent;
      ConstraintLayout scrollViewContent = rootView.findViewById(id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so id keeps R.id.scrollViewContent; a root that
      // is not a NestedScrollView throws ClassCastException here, after the first three lookups
      // succeeded.
      NestedScrollView scrollViewSelector = (NestedScrollView) rootView;

      // Calling bind again on this root after a stub has been inflated can fail at that stub's
      // lookup, because the inflated stub is no longer in the tree and findViewById returns null
      // unless another view carries the same ID.
      id = R.id.stub_chapi_bad_item_selection;
      ViewStub stubChapiBadItemSelection = rootView.findViewById(id);
      if (stubChapiBadItemSelection == null) {
        break missingId;
      }

      id = R.id.stub_chapi_compensation_method_selection;
      ViewStub stubChapiCompensationMethodSelection = rootView.findViewById(id);
      if (stubChapiCompensationMethodSelection == null) {
        break missingId;
      }

      id = R.id.stub_chapi_item_selection;
      ViewStub stubChapiItemSelection = rootView.findViewById(id);
      if (stubChapiItemSelection == null) {
        break missingId;
      }

      id = R.id.stub_chapi_late_order_update;
      ViewStub stubChapiLateOrderUpdate = rootView.findViewById(id);
      if (stubChapiLateOrderUpdate == null) {
        break missingId;
      }

      id = R.id.stub_chapi_order_status_check;
      ViewStub stubChapiOrderStatusCheck = rootView.findViewById(id);
      if (stubChapiOrderStatusCheck == null) {
        break missingId;
      }

      id = R.id.stub_chapi_request_csat;
      ViewStub stubChapiRequestCsat = rootView.findViewById(id);
      if (stubChapiRequestCsat == null) {
        break missingId;
      }

      id = R.id.stub_chapi_text_and_actions;
      ViewStub stubChapiTextAndActions = rootView.findViewById(id);
      if (stubChapiTextAndActions == null) {
        break missingId;
      }

      return new FragmentConsumerHelpFlowBinding((NestedScrollView) rootView, flowAnimator,
          binding_loadingView, scrollViewContent, scrollViewSelector, stubChapiBadItemSelection,
          stubChapiCompensationMethodSelection, stubChapiItemSelection, stubChapiLateOrderUpdate,
          stubChapiOrderStatusCheck, stubChapiRequestCsat, stubChapiTextAndActions);
    }
    // For example, if stub_chapi_request_csat was already inflated, every earlier lookup succeeds,
    // id is R.id.stub_chapi_request_csat at the break, and the message ends in
    // id/stub_chapi_request_csat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

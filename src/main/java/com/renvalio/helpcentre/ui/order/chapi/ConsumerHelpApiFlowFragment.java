/*
 * Shows a server-driven help flow in a bottom sheet: it fetches or receives a step, renders it
 * into a matching template view, and turns the user's choices into further GET or POST requests,
 * links, chats or a result for the parent fragment. Dependencies arrive in onAttach, the
 * activity-scoped view model is built and given the arguments in onActivityCreated, and onStart
 * issues the request, so that order must hold. The view model publishes loading, error and success
 * states, which handleStep maps onto the loading view, an error panel or the inflated step.
 */
package com.renvalio.helpcentre.ui.order.chapi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.error.Boom;
import com.renvalio.helpcentre.AuthenticationListener;
import com.renvalio.helpcentre.HelpCentreIntentCreator;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.delegate.HelpCentreLoginActivityResultDelegate;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.error.HelpCentreAction;
import com.renvalio.helpcentre.error.HelpCentreCause;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.log.ChapiLog;
import com.renvalio.helpcentre.model.consumerhelp.DisplayData;
import com.renvalio.helpcentre.model.consumerhelp.DisplayDataMapper;
import com.renvalio.helpcentre.model.consumerhelp.DisplayItemSelectionData;
import com.renvalio.helpcentre.model.consumerhelp.MapWrapper;
import com.renvalio.helpcentre.model.consumerhelp.ResponseType;
import com.renvalio.helpcentre.model.consumerhelp.StepResponse;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment;
import com.renvalio.helpcentre.ui.helpcentre.viewmodel.ViewModelFactory;
import com.renvalio.helpcentre.ui.order.chapi.viewmodel.ConsumeHelpApiFlowViewModel;
import com.renvalio.helpcentre.ui.order.chapi.viewmodel.ConsumerHelpApiFlowStep;
import com.renvalio.helpcentre.ui.userform.FormType;
import com.renvalio.helpcentre.util.UiUtils;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.Logger;
import com.renvalio.utilities.Preconditions;
import com.renvalio.utilities.date.gson.Converters;
import com.renvalio.utilities.ui.Keyboard;
import com.renvalio.utilities.ui.PhoneUtils;
import com.renvalio.widget.SmoothBottomSheetDialogFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the ActionListener for the rendered templates, so each button or link in a step calls
 * back into one of the methods below.
 */
public class ConsumerHelpApiFlowFragment extends SmoothBottomSheetDialogFragment implements
        ActionListener, AuthenticationListener {

    /**
     * Result code that endFlow sends to the target fragment, with the activity's intent as data.
     */
    public static final int RESULT_CODE_REFRESH_ORDER = 87654567;
    /**
     * Result code sent to the target fragment when the sheet is cancelled, or dismissed without
     * onCancel having already reported.
     */
    public static final int RESULT_CODE_DISMISS_CANCEL = 4586707;

    /**
     * Request code under which modal dialogs opened by openModal report back to this fragment.
     */
    public static final int REQUEST_CODE_FLOW_DIALOG = 52151;

    /**
     * ARG_FLOW_STEP is used on its own, while ARG_URL and ARG_METHOD, with an optional ARG_DATA,
     * are used together.
     */
    private static final String ARG_FLOW_STEP = "ARG_FLOW_STEP";
    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_METHOD = "ARG_METHOD";
    private static final String ARG_DATA = "ARG_DATA";

    public static final String TAG = "ChApiFlowFragment";

    /**
     * Kept so that a component given through setDiComponent is used instead of the default one.
     */
    private HelpCentreComponent helpCentreComponent;

    @Inject
    DeferredActionHandler deferredActionHandler;
    @Inject
    FlowTypeBinder flowTypeBinder;
    @Inject
    ConsumerHelpApiService consumerHelpApiService;
    @Inject
    HelpCentreConfiguration helpCentreConfiguration;
    @Inject
    Kirk kirk;
    @Inject
    HelpCentreAnalytics helpCentreAnalytics;
    @Inject
    AccountDispatcher accountDispatcher;
    @Inject
    HelpCentreLoginActivityResultDelegate loginActivityDelegate;

    private NestedScrollView selectorScrollView;
    private ViewGroup contentContainer;
    private View loadingView;
    /**
     * Holds one child per step template, often still a ViewStub, and displays the child for the
     * current response type; it also hosts the error panel.
     */
    private ViewAnimator flowAnimator;
    /**
     * Created in injectDependencies because it needs the injected analytics.
     */
    private FlowTemplateViewFactory flowTemplateViewFactory;
    /**
     * Obtained from the activity, so its url, method, data and display state are shared with the
     * activity's other fragments and outlive this fragment.
     */
    private ConsumeHelpApiFlowViewModel viewModel;
    /**
     * Set only in onCancel, so that onDismiss does not send a second cancel result.
     */
    private boolean resultDelivered;

    /**
     * Must run before onCreate, which uses loginActivityDelegate; the template factory is built
     * only after injection has set helpCentreAnalytics.
     */
    private void injectDependencies() {
        if (helpCentreComponent == null) {
            helpCentreComponent = HelpCentreComponent.Companion.component();
        }
        helpCentreComponent.inject(this);
        flowTemplateViewFactory = new FlowTemplateViewFactory(helpCentreAnalytics, this);
    }

    /**
     * Starts a flow with a request that carries no body.
     */
    public static ConsumerHelpApiFlowFragment newInstance(@NonNull String url,
                                                          @NonNull String method) {
        return newInstance(url, method, null);
    }

    /**
     * The data is serialised to JSON with the shared date converters, and loadArguments reads it
     * back as a MapWrapper, so the object must serialise to that shape.
     */
    public static ConsumerHelpApiFlowFragment newInstance(@NonNull String url,
                                                          @NonNull String method,
                                                          @Nullable Object data) {
        ConsumerHelpApiFlowFragment fragment = new ConsumerHelpApiFlowFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_URL, url);
        arguments.putString(ARG_METHOD, method);
        if (data != null) {
            arguments.putString(ARG_DATA,
                    Converters.Companion.registerAll(new GsonBuilder()).create().toJson(data));
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Starts from a step that has already been fetched, so the first screen renders without a
     * request; no url or method argument is set.
     */
    public static ConsumerHelpApiFlowFragment newInstance(@NonNull StepResponse step) {
        ConsumerHelpApiFlowFragment fragment = new ConsumerHelpApiFlowFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_FLOW_STEP,
                Converters.Companion.registerAll(new GsonBuilder()).create().toJson(step));
        fragment.setArguments(arguments);
        return fragment;
    }

    private void loadArguments() {
        // onStart clears the arguments after it issues the first request, so a later call returns
        // here instead of loading them into the view model again.
        if (getArguments().isEmpty()) {
            return;
        }
        viewModel.setUrl(getArguments().getString(ARG_URL));
        viewModel.setMethod(getArguments().getString(ARG_METHOD));

        String dataString = getArguments().getString(ARG_DATA);
        // Uses the same converters as newInstance so that dated fields round-trip.
        Gson gson = Converters.Companion.registerAll(new GsonBuilder()).create();
        if(!TextUtils.isEmpty(dataString)) {
            Map<String, Object> data = gson.fromJson(dataString, MapWrapper.class).getData();

            viewModel.setData(data);
        }

        // A step argument is mapped to display data along with its response type, which later
        // selects the template stub.
        String stepString = getArguments().getString(ARG_FLOW_STEP);
        if(!TextUtils.isEmpty(stepString)) {
            StepResponse step = gson.fromJson(stepString, StepResponse.class);
            viewModel.setDisplayData(DisplayDataMapper.INSTANCE.toDisplayData(step));
            viewModel.setResponseType(step.getType());
        }
    }

    @Override
    public void startLivechat(@Nullable String orderId, @Nullable String issueId,
                              @Nullable String title, @NotNull List<String> tags) {

        Intent intent = HelpCentreIntentCreator.newLiveChatIntent(requireContext(), "chapi_flow", issueId, orderId, title, tags);
        requireActivity().startActivity(intent);
        dismiss();
    }

    @Override
    public void startChatBot(@Nullable String orderId, @Nullable String issueId, @NotNull List<String> tags) {
        Intent intent = HelpCentreIntentCreator.newBotActivity(requireContext(), orderId, issueId, tags);
        requireActivity().startActivity(intent);
        dismiss();
    }

    @Override
    public void login() {
        accountDispatcher.goToLoginScreenForResult(requireActivity(), 13613);
    }

    /**
     * Login outcomes do not change the flow state in this fragment.
     */
    @Override
    public void onAuthenticationSuccessful() {
        //nothing to do here
    }

    @Override
    public void onAuthenticationFailed() {
        //nothing to do here
    }

    /**
     * Stores url and method before requesting so that onStart can repeat the request; data is
     * cleared because a GET has no body.
     */
    @Override
    public void chapiGet(@NonNull String url) {
        viewModel.setUrl(url);
        viewModel.setMethod(ConsumerHelpApiFlowFragment.Method.METHOD_GET);
        viewModel.setData(null);
        viewModel.chapiGet(url);
    }

    @Override
    public void chapiPost(@NonNull String url, @NotNull Object data) {
        viewModel.setUrl(url);
        viewModel.setMethod(ConsumerHelpApiFlowFragment.Method.METHOD_POST);

        Object postData;
        if (viewModel.getDisplayData() instanceof DisplayItemSelectionData) {
            // a selection step posts all the items checked on the client
            ViewGroup buttonContainer = flowAnimator.getCurrentView()
                    .findViewById(R.id.ll_buttons_container);

            // In this branch the data argument is ignored and the checked elements are posted
            // instead.
            postData = UiUtils.getCheckedElements(buttonContainer);
        } else {
            postData = data;
        }

        // Data is held only while the request is issued; clearing it afterwards means a later
        // onStart with method POST reaches the logging branch instead of posting again.
        viewModel.setData(postData);
        viewModel.chapiPost(url, postData);
        viewModel.setData(null);
    }

    @Override
    public void deferredAction(@NonNull com.renvalio.helpcentre.model.consumerhelp.Action deferredAction) {
        // The handler resolves the action and calls back into this listener.
        deferredActionHandler.getDeferredAction(deferredAction, this);
    }

    @Override
    public void closeModal() {
        dismiss();
    }

    @Override
    public void openModal(@NonNull String modalKey) {
        Map<String, StepResponse> modals = viewModel.getModals();
        if (!modals.containsKey(modalKey)) {
            // An unknown key is only logged and no modal is shown.
            Logger.e("Modal key not found" + modalKey + " -- " + modals.size());
        } else {
            ConsumerHelpApiFlowDialogFragment consumerHelpApiFlowDialogFragment
                    = ConsumerHelpApiFlowDialogFragment.newInstance(modals.get(modalKey));

            // The modal reports back to this fragment under REQUEST_CODE_FLOW_DIALOG.
            consumerHelpApiFlowDialogFragment.setTargetFragment(ConsumerHelpApiFlowFragment.this,
                    REQUEST_CODE_FLOW_DIALOG);
            consumerHelpApiFlowDialogFragment
                    .show(requireFragmentManager(), "ConsumerHelpApiFlowDialogFragment");
        }
    }

    @Override
    public void sendEmail() {
        // Opens the mail form without dismissing the sheet, unlike openLink and openArticle.
        Intent newUserInfoFormIntent = HelpCentreIntentCreator
                .newUserInfoFormIntent(requireActivity(), "", FormType.MAIL);
        requireActivity().startActivity(newUserInfoFormIntent);
    }

    @Override
    public void openLink(@NonNull String url) {
        com.renvalio.helpcentre.model.consumerhelp.Action.Companion.openLink(requireContext(), url, helpCentreConfiguration.getOrderWrapper());
        dismiss();
    }

    @Override
    public void endFlow() {
        // Without a target fragment the sheet just closes and no refresh is requested.
        if (getTargetFragment() != null) {
            getTargetFragment()
                    .onActivityResult(getTargetRequestCode(), RESULT_CODE_REFRESH_ORDER,
                            requireActivity().getIntent());
        }
        dismiss();
    }

    @Override
    public void openArticle(@NonNull String articleEntryId) {
        requireActivity()
                .startActivity(HelpCentreIntentCreator
                        .newViewArticleIdIntent(requireContext(), articleEntryId));
        dismiss();
    }

    @Override
    public void callPhoneNumber(@NonNull String phone) {
        PhoneUtils.dialPhoneNumber(requireActivity(), phone);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The flag is set before dismiss, so the onDismiss that dismiss triggers skips its own
        // result and the target receives a single RESULT_CODE_DISMISS_CANCEL.
        super.onCancel(dialog);
        resultDelivered = true;
        dismiss();
        if (getTargetFragment() != null) {
            getTargetFragment()
                    .onActivityResult(getTargetRequestCode(), RESULT_CODE_DISMISS_CANCEL,
                            new Intent());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null && !resultDelivered) {
            getTargetFragment()
                    .onActivityResult(getTargetRequestCode(), RESULT_CODE_DISMISS_CANCEL,
                            new Intent());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        String method = viewModel.getMethod();
        String url = viewModel.getUrl();

        if (ConsumerHelpApiFlowFragment.Method.METHOD_GET.equals(method)) {
            chapiGet(url);
            getArguments().clear();
        } else if (ConsumerHelpApiFlowFragment.Method.METHOD_POST.equals(method) && viewModel.getData() != null) {
            chapiPost(url, viewModel.getData());
            getArguments().clear();
        } else {
            // Reached when the method is neither GET nor a POST with data, such as when the view
            // model holds no method.
            kirk.log(ChapiLog.INSTANCE.chapiError("FlowStateless", "6",
                    "onStart " + url + " - " + method));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_RESIZE);
        setSheetBackground(R.color.transparent);

        // Sends dialog cancels to onCancel; showError later replaces this listener.
        getDialog().setOnCancelListener(this);
        helpCentreAnalytics.resetFactory();

        // Must exist before loadArguments and onStart, which both use it.
        viewModel = ViewModelProviders
                .of(requireActivity(), new ViewModelFactory(consumerHelpApiService,kirk))
                .get(ConsumeHelpApiFlowViewModel.class);

        loadArguments();
        // Observed with this fragment as the lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.getConsumerApiFlowData().observe(this,
                this::handleStep);

        final DisplayData displayData = viewModel.getDisplayData();
        // A step passed as an argument is rendered directly; otherwise checkData works from the
        // view model's own state.
        if (displayData != null) {
            viewModel.onFlowResponse(displayData, viewModel.responseType);
        } else {
            viewModel.checkData();
        }
    }

    private void handleStep(ConsumerHelpApiFlowStep responseStep) {
        // SUCCESS builds the step view before showContent makes the animator visible; other
        // statuses are ignored.
        switch (responseStep.getStatus()) {
            case LOADING:
                showLoading();
                break;
            case ERROR:
                showError();
                break;
            case SUCCESS:
                showFlow();
                showContent();
                break;
            default:
                break; // nothing required
        }
    }

    private void setSheetBackground(@DrawableRes int resId) {
        // Colours the dialog's bottom sheet container: transparent while content shows, white
        // behind the error panel.
        Dialog dialog = requireDialog();
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(resId);
    }

    private void showError() {
        setSheetBackground(R.color.white);
        final String url = viewModel.getUrl();
        Boom.with(getContext())
                .error(HelpCentreCause.CONSUMER_HELP_API_ERROR)
                .addAction(HelpCentreAction.CHAT_WITH_US, action -> {
                    helpCentreAnalytics.logChapiError(url, "click_open_livechat");
                    startLivechat(null, null,null, Collections.emptyList());
                    dismiss();
                })
                .addAction(HelpCentreAction.NO_THANKS, action -> {
                    helpCentreAnalytics.logChapiError(url, "click_close");
                    dismiss();
                })
                .showIn(flowAnimator);
        loadingView.setVisibility(View.GONE);
        // Replaces the listener set in onActivityCreated, so from now on a cancel only logs;
        // onCancel does not run, resultDelivered stays false, and onDismiss then sends the cancel
        // result.
        getDialog().setOnCancelListener(dialog -> {
            helpCentreAnalytics.logChapiError(url, "click_close");
        });
    }

    private void showContent() {
        flowAnimator.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        Boom.hide(flowAnimator);

        // Posted so that it runs after the view's already queued work, once the new step has been
        // laid out.
        selectorScrollView.post(() ->
                computeBestBehavior(getDialog()));
    }

    private void showLoading() {
        flowAnimator.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        Boom.hide(flowAnimator);
    }

    @NotNull
    private View inflateFlowView(int flowStubRes) {
        // Finds the animator child with the given id, inflates it if it is still a ViewStub, and
        // displays it; inflate puts the new view at the stub's index, so setDisplayedChild(i)
        // shows it.
        View flowView = null;
        for (int i = 0; i < flowAnimator.getChildCount(); i++) {

            flowView = flowAnimator.getChildAt(i);
            if (flowView.getId() == flowStubRes) {
                if (flowView instanceof ViewStub) {
                    flowView = ((ViewStub) flowView).inflate();
                }
                flowView.setVisibility(View.VISIBLE);
                flowAnimator.setDisplayedChild(i);
                break;
            }
        }

        // If no child has the id, flowView is left at the last child checked, or null when the
        // animator has no children.
        Keyboard.hideKeyboard(flowView);
        return flowView;
    }

    private void showFlow() {
        final DisplayData displayData = viewModel.getDisplayData();
        final ResponseType responseType = viewModel.getResponseType();

        setToolbarTitle(displayData.getTitle());
        // The sheet can be cancelled only when the step has a close button.
        setCancelable(displayData.getCloseButton() != null);

        View flowView = inflateFlowView(responseType.getStubIdRes());
        Preconditions.checkNotNull(flowView, "flowView null for ");

        FlowTemplateView flowTemplateView = flowTemplateViewFactory
                .buildFlowTemplate(flowView, viewModel.responseType);
        // The binder gets the view model's current data, which chapiPost clears after each post.
        flowTypeBinder.bind(flowTemplateView, displayData, viewModel.getData());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);

        //needs to be set prior to onActivityResult
        loginActivityDelegate.setListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result is passed to the login delegate that onCreate registered.
        loginActivityDelegate.onActivityResult(requestCode, resultCode, intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only looks up views; binding waits for onActivityCreated, when the view model exists.
        final View view = inflater
                .inflate(R.layout.fragment_consumer_help_flow, container, false);
        selectorScrollView = view.findViewById(R.id.scrollViewSelector);
        contentContainer = view.findViewById(R.id.scrollViewContent);
        loadingView = view.findViewById(R.id.loading_view);
        flowAnimator = view.findViewById(R.id.flow_animator);

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreate. A parent fragment becomes the target that receives
        // the result codes.
        injectDependencies();
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            setTargetFragment(fragment, HelpCentreFragment.REQUEST_CODE_FLOW_FRAGMENT);
        }
    }

    @Override
    public void onShowAsAnchor() {
        super.onShowAsAnchor();
        // The cast requires contentContainer's parent to be a FrameLayout; content is top-aligned
        // when anchored and bottom-aligned as a bottom sheet.
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        layoutParams.gravity = Gravity.NO_GRAVITY;
        contentContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onShowAsBottomSheet() {
        super.onShowAsBottomSheet();
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        contentContainer.setLayoutParams(layoutParams);
    }

    @VisibleForTesting
    public void setDiComponent(HelpCentreComponent helpCentreComponent) {
        this.helpCentreComponent = helpCentreComponent;
    }

    /**
     * Source-only holder of the method strings; onStart compares them with equals, so the view
     * model must hold exactly these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Method {
        String METHOD_GET = "GET";
        String METHOD_POST = "POST";
    }
}

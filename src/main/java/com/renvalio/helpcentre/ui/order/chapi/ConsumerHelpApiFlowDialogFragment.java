/*
 * A dialog fragment shows one step of a consumer-help flow and turns the step's button actions
 * into navigation. Lifecycle order matters here. onAttach injects dependencies, onCreate wires the
 * login delegate to this fragment, and onCreateView finds flowAnimator. onActivityCreated then
 * renders the step held in stepResponse or, if there is none, closes the dialog. renderStep shows
 * the animator child for the step type, builds its template and binds the mapped display data.
 * Every dismissal reports back to the target fragment through onActivityResult, so callers must
 * set a target before showing the dialog.
 */
package com.renvalio.helpcentre.ui.order.chapi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.DialogFragment;

import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.helpcentre.AuthenticationListener;
import com.renvalio.helpcentre.HelpCentreIntentCreator;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.delegate.HelpCentreLoginActivityResultDelegate;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.model.consumerhelp.Action;
import com.renvalio.helpcentre.model.consumerhelp.DisplayData;
import com.renvalio.helpcentre.model.consumerhelp.DisplayDataMapper;
import com.renvalio.helpcentre.model.consumerhelp.StepResponse;
import com.renvalio.helpcentre.ui.userform.FormType;
import com.renvalio.utilities.ui.PhoneUtils;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ConsumerHelpApiFlowDialogFragment extends DialogFragment implements ActionListener, AuthenticationListener {

    public static final String TAG = "ConsumerHelpApiFlowDialogFragment";

    /**
     * These are result codes for the target's onActivityResult. endFlow sends FLOW_END and then
     * FLOW_DISMISSED; every other way of closing sends only FLOW_DISMISSED.
     */
    private static final int FLOW_DISMISSED = 4586707;
    private static final int FLOW_END = 87654567;

    /**
     * The step is set only by newInstance and renderStep and is never written to the arguments
     * bundle. A fragment the system restores therefore has no step and closes itself in
     * onActivityCreated.
     */
    private StepResponse stepResponse;

    private FlowTemplateViewFactory templateViewFactory;
    private ViewAnimator flowAnimator;
    private HelpCentreComponent diComponent;

    @Inject
    FlowTypeBinder mFlowTypeBinder;
    @Inject
    HelpCentreConfiguration mHelpCentreConfiguration;
    @Inject
    HelpCentreAnalytics mHelpCentreAnalytics;
    @Inject
    AccountDispatcher mAccountDispatcher;
    @Inject
    HelpCentreLoginActivityResultDelegate mLoginActivityDelegate;

    /**
     * Runs on each onStart and dims the content behind the dialog to 0.9. It does nothing when the
     * dialog has no window.
     */
    private void configureWindow() {
        Window window = requireDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.9f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

    /**
     * A close button is drawn only for FlowActionView templates, and only when the step data
     * carries a close button.
     */
    private boolean isCloseButtonSupported(FlowTemplateView flowTemplate, StepResponse stepResponse) {
        return flowTemplate instanceof FlowActionView && stepResponse.getData().getCloseButton() != null;
    }

    private void setStepResponse(StepResponse stepResponse) {
        this.stepResponse = stepResponse;
    }

    /**
     * Shows the animator child whose id equals the stub id of the step type, inflating a ViewStub
     * the first time that child is reached. If no child matches, stepRoot stays as the last child
     * visited, or null when the animator is empty, and is passed to the factory as it is.
     */
    private void renderStep(@NonNull StepResponse stepResponse) {
        this.stepResponse = stepResponse;

        View stepRoot = null;

        for (int i = 0; i < flowAnimator.getChildCount(); ++i) {
            stepRoot = flowAnimator.getChildAt(i);

            if (stepRoot.getId() == stepResponse.getType().getStubIdRes()) {

                //initialization
                if (stepRoot instanceof ViewStub) {
                    stepRoot = ((ViewStub)stepRoot).inflate();
                }

                stepRoot.setVisibility(View.VISIBLE);
                flowAnimator.setDisplayedChild(i);

                break;
            }
        }

        DisplayData displayData = DisplayDataMapper.INSTANCE.toDisplayData(stepResponse);
        // Back press and outside touches can cancel the dialog only when the step offers a close
        // button.
        setCancelable(displayData.getCloseButton() != null);

        final FlowTemplateView flowTemplate =
            templateViewFactory.buildFlowTemplate(stepRoot, stepResponse.getType());

        mFlowTypeBinder.bind(flowTemplate, displayData, null);

        // The close button is added at position 1 with a listener that returns true.
        if (isCloseButtonSupported(flowTemplate, stepResponse)) {
            ((FlowActionView) flowTemplate).addActionButton(stepResponse.getData().getCloseButton(),
                                                            1, false, action -> true);
        }

        // A relayout is requested so the dialog resizes to fit the newly shown step.
        requireView().requestLayout();
    }

    /**
     * A component set through setDiComponent is kept; otherwise the shared one is fetched. The
     * template factory is built after injection because it needs the injected analytics.
     */
    private void injectDependencies() {
        if (diComponent == null) {
            diComponent = HelpCentreComponent.Companion.component();
        }
        diComponent.inject(this);
        templateViewFactory = new FlowTemplateViewFactory(mHelpCentreAnalytics, this);
    }

    public static ConsumerHelpApiFlowDialogFragment newInstance(@NonNull StepResponse stepResponse) {
        ConsumerHelpApiFlowDialogFragment fragment = new ConsumerHelpApiFlowDialogFragment();
        fragment.setStepResponse(stepResponse);
        return fragment;
    }

    @Override public void callPhoneNumber(@NonNull String phoneNumber) {
        PhoneUtils.dialPhoneNumber(requireActivity(), phoneNumber);
    }

    @Override public void chapiGet(@NonNull String link) {
        //not implemented
    }

    @Override public void chapiPost(@NonNull String url, @NonNull Object body) {
        //not implemented
    }

    /**
     * Logs the close button's event when both the button and its event exist. The dismiss call
     * then leads onDismiss to report FLOW_DISMISSED.
     */
    @Override public void closeModal() {
        Action closeButton = stepResponse.getData().getCloseButton();
        if (closeButton != null && closeButton.getButtonEvent() != null) {
            mHelpCentreAnalytics.onClickActionButton(closeButton.getButtonEvent());
        }
        dismiss();
    }

    @Override public void deferredAction(@NonNull Action action) {
    }

    /**
     * Sends FLOW_END with the host activity's intent to the target. The dismiss that follows makes
     * onDismiss send FLOW_DISMISSED as well.
     */
    @Override public void endFlow() {
        getTargetFragment().onActivityResult(getTargetRequestCode(), FLOW_END, requireActivity().getIntent());
        dismiss();
    }

    /**
     * The login result comes back through onActivityResult, which passes it to the delegate whose
     * listener is this fragment.
     */
    @Override public void login() {
        mAccountDispatcher.goToLoginScreenForResult(requireActivity(), 13613);
    }

    /**
     * The step is rendered here because flowAnimator already exists from onCreateView. The cancel
     * listener makes back and outside touches go to onCancel.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requireDialog().setOnCancelListener(this);

        if (stepResponse != null) {
            renderStep(stepResponse);
        }
        else {
            dismiss();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLoginActivityDelegate.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Injection happens here so the fields are set before onCreate calls setListener on the
     * delegate.
     */
    @Override public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        injectDependencies();
    }

    @Override public void onAuthenticationFailed() {

    }

    @Override public void onAuthenticationSuccessful() {

    }

    @Override public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismiss();
        // Dismissing triggers onDismiss, which sends FLOW_DISMISSED to the target once.
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Flow);
        mLoginActivityDelegate.setListener(this);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_consumer_help_flow, container, false);
        flowAnimator = root.findViewById(R.id.flow_animator);
        // The loading view is hidden because the step is already available when the view is built.
        root.findViewById(R.id.loading_view).setVisibility(View.GONE);
        return root;
    }

    /**
     * Runs on each dismissal and calls getTargetFragment without a null check.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        getTargetFragment().onActivityResult(getTargetRequestCode(), FLOW_DISMISSED, new Intent());
    }

    /**
     * The step's analytics event is sent on every start, so it is sent again whenever the dialog
     * comes back to the foreground.
     */
    @Override public void onStart() {
        super.onStart();
        configureWindow();
        if (stepResponse != null) {
            mHelpCentreAnalytics.updateEventFactoryAndSend(stepResponse.getData().getEvent());
        }
    }

    @Override public void openArticle(@NonNull String articleId) {
        requireActivity().startActivity(HelpCentreIntentCreator.newViewArticleIdIntent(requireContext(), articleId));
        dismiss();
    }

    @Override public void openLink(@NonNull String url) {
        Action.Companion.openLink(requireContext(), url, mHelpCentreConfiguration.getOrderWrapper());
        dismiss();
    }

    @Override public void openModal(@NotNull String componentId) {
        //not implemented
    }

    /**
     * Unlike the other navigation actions, this one leaves the dialog open behind the email form.
     */
    @Override public void sendEmail() {
        requireActivity().startActivity(HelpCentreIntentCreator.newUserInfoFormIntent(requireActivity(), "", FormType.MAIL));
    }

    @VisibleForTesting
    public void setDiComponent(HelpCentreComponent component) {
        diComponent = component;
    }

    @Override public void startChatBot(@Nullable String subject, @Nullable String orderNumber,
                                       @NotNull List<String> path) {
        requireActivity().startActivity(
            HelpCentreIntentCreator.newBotActivity(requireContext(), subject, orderNumber, path));
        dismiss();
    }

    /**
     * The live chat intent carries the fixed source "chapi_flow" along with the caller's subject,
     * reference, content and path.
     */
    @Override public void startLivechat(@Nullable String referenceFrom, @Nullable String subject,
                                        @Nullable String content, @NotNull List<String> path) {
        requireActivity().startActivity(
            HelpCentreIntentCreator.newLiveChatIntent(requireContext(), "chapi_flow", subject, referenceFrom, content, path));
        dismiss();
    }
}

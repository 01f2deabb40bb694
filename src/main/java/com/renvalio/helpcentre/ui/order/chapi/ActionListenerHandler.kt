/*
 * Carries out flow actions for a host fragment. Chapi requests run in a
 * ConsumerHelpApiFlowFragment that is added without a container and targets the host under
 * REQUEST_CODE_FLOW_FRAGMENT. Articles, the mail form, the bot and live chat open new activities
 * built by HelpCentreIntentCreator. Deferred actions go to DeferredActionHandler together with
 * this listener. The host fragment must be attached for most methods, since requireContext,
 * requireActivity and requireFragmentManager throw otherwise.
 */
package com.renvalio.helpcentre.ui.order.chapi

import androidx.fragment.app.Fragment
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.helpcentre.AuthenticationListener
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.chapi.DeferredActionHandler
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.OrderWrapper
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment
import com.renvalio.helpcentre.ui.userform.FormType
import com.renvalio.utilities.ui.PhoneUtils

class ActionListenerHandler(val parentFragment: Fragment,
                            val helpCentreConfiguration: HelpCentreConfiguration,
                            val orderWrapper: OrderWrapper,
                            private val accountDispatcher: AccountDispatcher,
                            authenticationListener: AuthenticationListener,
                            private val deferredActionHandler: DeferredActionHandler)
    : ActionListener {

    override fun callPhoneNumber(phoneNumber: String) {
        PhoneUtils.dialPhoneNumber(parentFragment.requireContext(), phoneNumber)
    }

    override fun chapiGet(url: String) {
        // The target fragment and request code let the flow fragment's result reach the host,
        // which tells it apart by REQUEST_CODE_FLOW_FRAGMENT.
        val flowFragment = ConsumerHelpApiFlowFragment.newInstance(url, "GET")
        flowFragment.setTargetFragment(parentFragment, HelpCentreFragment.REQUEST_CODE_FLOW_FRAGMENT)
        val transaction = parentFragment.requireFragmentManager().beginTransaction()
        // The fragment is added by tag with no container, so it shows no view of its own.
        // chapiPost uses the same tag.
        transaction.add(flowFragment, "ChApiFlowFragment")
        // commitAllowingStateLoss lets the request start even after the host's state was saved. If
        // the activity is then recreated, the transaction can be lost.
        transaction.commitAllowingStateLoss()
    }

    override fun chapiPost(url: String, data: Any) {
        // Same steps as chapiGet, except that the method is POST and data is passed to the new
        // fragment.
        val flowFragment = ConsumerHelpApiFlowFragment.newInstance(url, "POST", data)
        flowFragment.setTargetFragment(parentFragment, HelpCentreFragment.REQUEST_CODE_FLOW_FRAGMENT)
        val transaction = parentFragment.requireFragmentManager().beginTransaction()
        transaction.add(flowFragment, "ChApiFlowFragment")
        transaction.commitAllowingStateLoss()
    }

    /**
     * This host does not handle modals, so openModal and closeModal both do nothing.
     */
    override fun openModal(modalKey: String) {
    }

    override fun closeModal() {
    }

    override fun openArticle(articleId: String) {
        parentFragment.requireActivity()
                .startActivity(HelpCentreIntentCreator.newViewArticleIdIntent(parentFragment.requireActivity(), articleId))
    }

    override fun deferredAction(action: Action) {
        // Passes this listener along, so the handler has a listener for the action it resolves.
        deferredActionHandler.getDeferredAction(action, this)
    }

    override fun login() {
        // The fixed request code lets the activity recognise the login result when it returns.
        accountDispatcher.goToLoginScreenForResult(parentFragment.requireActivity(), 13613)
    }

    override fun openLink(url: String) {
        // The order is passed along with the URL, so opening the link can use the current order.
        Action.openLink(parentFragment.requireContext(), url, orderWrapper)
    }

    override fun sendEmail() {
        parentFragment.requireActivity().startActivity(HelpCentreIntentCreator.newUserInfoFormIntent(parentFragment.requireActivity(), "", FormType.MAIL))
    }

    override fun startChatBot(message: String?, department: String?, tags: List<String>) {
        // The bot text is formatted from R.string.label_order_to_bot_message with the order id.
        // The entry point is fixed as order_details.
        parentFragment.requireActivity().startActivity(
                HelpCentreIntentCreator.newBotActivityWithEventAndEntryPoint(parentFragment.requireActivity(),
                        parentFragment.getString(R.string.label_order_to_bot_message, orderWrapper.orderId),
                        "order_details"))
    }

    override fun startLivechat(message: String?, department: String?, notes: String?, tags: List<String>) {
        // The source is the fixed value chapi_flow. The department, message, notes and tags come
        // from the flow as given.
        parentFragment.requireActivity().startActivity(HelpCentreIntentCreator.newLiveChatIntent(parentFragment.requireActivity(),
                "chapi_flow",
                department,
                message,
                notes,
                tags))
    }

    override fun endFlow() {
    }
}

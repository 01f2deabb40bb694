/*
 * Displays one help-centre article in a WebView with the actions offered beneath it, and carries
 * out the requests those actions make. Dependencies are injected in onAttach from a
 * HelpCentreComponent, which setDiComponent can supply beforehand. onViewCreated builds an
 * ArticleViewerBinder, which is handed this fragment as its view, and an ArticleViewerViewModel.
 * It routes the view model's article and action data to the binder. It then reads the article id
 * from the intent and writes it into the view model's articleId. Methods that touch views go
 * through binding with ?., so they do nothing before onCreateView or after onDestroyView.
 */
package com.renvalio.helpcentre.ui.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.databinding.FragmentArticleViewerBinding
import com.renvalio.helpcentre.di.HelpCentreComponent
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.network.listener.DeferredActionListener
import com.renvalio.helpcentre.repository.article.ArticleRepository
import com.renvalio.helpcentre.ui.article.view.ArticleViewerView
import com.renvalio.helpcentre.ui.helpcentre.util.ContactUiUtil
import com.renvalio.helpcentre.ui.order.chapi.ActionListener
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment
import com.renvalio.helpcentre.ui.userform.FormType
import com.renvalio.helpcentre.util.FlowUiUtils
import com.renvalio.helpcentre.util.MessageGenerator
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import java.util.EnumSet
import javax.inject.Inject

/**
 * Shows the article named by the intent's article id, with the ways to get more help below it.
 * Its actions run from here, as the flow's buttons do.
 */
class ArticleViewerFragment : Fragment(), ArticleViewerView, ActionListener {
    /**
     * Filled by helpCentreComponent.inject in onAttach; reading any of these lateinit fields
     * before attach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var helpCentreConfiguration: HelpCentreConfiguration
    @Inject
    lateinit var mAnalytics: HelpCentreAnalytics
    @Inject
    lateinit var articleRepository: ArticleRepository
    @Inject
    lateinit var crashLogger: CrashLogger
    @Inject
    lateinit var messageGenerator: MessageGenerator
    @Inject
    lateinit var consumerHelpApiService: ConsumerHelpApiService
    @Inject
    lateinit var kirk: Kirk

    /**
     * Set by setDiComponent, or by HelpCentreComponent.component() in onAttach when nothing was
     * set before.
     */
    private lateinit var helpCentreComponent: HelpCentreComponent
    private lateinit var viewModel: ArticleViewerViewModel
    private lateinit var binder: ArticleViewerBinder
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentArticleViewerBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A component already given through setDiComponent is kept instead of being replaced by
        // the default one.
        if (!::helpCentreComponent.isInitialized) {
            helpCentreComponent = HelpCentreComponent.component()
        }
        helpCentreComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentArticleViewerBinding.inflate(inflater, container, false)
        this.binding = binding
        // Every link tapped in the article body goes to the binder. Returning true stops the
        // WebView from loading the URL itself.
        binding.tvArticleBody.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                binder.onLinkClicked(url)
                return true
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binder is created before the observers below because their callbacks pass data to
        // it.
        binder = ArticleViewerBinder(this, helpCentreConfiguration, kirk)
        // A factory is needed because the view model takes constructor arguments.
        // ViewModelProvider returns an existing instance for this fragment when there is one, so
        // the factory only runs the first time.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ArticleViewerViewModel(helpCentreConfiguration, articleRepository, consumerHelpApiService) as T
        }).get(ArticleViewerViewModel::class.java)

        // Tying the observers to viewLifecycleOwner ends them when the view is destroyed, so a
        // recreated view does not gain duplicate observers.
        viewModel.articlesData.observe(viewLifecycleOwner, Observer { binder.observeArticle(it) })
        viewModel.actionsData.observe(viewLifecycleOwner, Observer { binder.observeActions(it) })

        // With no usable id the screen closes with a toast. Otherwise the progress container shows
        // and the id goes to the view model.
        val articleId = getArticleId()
        if (articleId == null) {
            showNoArticle()
        } else {
            showLoading()
            viewModel.articleId.value = articleId
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be freed while the fragment itself stays
        // alive.
        binding = null
        super.onDestroyView()
    }

    /**
     * Loads the body as HTML with no base or history URL, swaps the progress container for the
     * article, and reports the view to analytics.
     */
    override fun setArticleView(article: Article) {
        binding?.apply {
            tvArticleTitle.text = article.title
            tvArticleBody.loadDataWithBaseURL(null, article.body, "text/html", "UTF-8", null)
            containerProgress.visibility = View.GONE
            containerArticle.visibility = View.VISIBLE
        }
        // The activity title follows the article, so the toolbar shows the article's title.
        requireActivity().title = article.title
        mAnalytics.onArticleViewed(article)
    }

    override fun setContactText(flags: EnumSet<ContactUiUtil.Flag>) {
        binding?.contactText?.text = ContactUiUtil.getContactText(flags, resources, helpCentreConfiguration)
    }

    /**
     * Clears the container first, so a second call replaces the buttons rather than adding to
     * them. Each button gets the analytics object and this fragment as its ActionListener.
     */
    override fun showActions(actions: List<Action>) {
        binding?.apply {
            llButtonsContainer.removeAllViews()
            actions.forEach { action ->
                FlowUiUtils.addActionButton(llButtonsContainer, LinearLayout.VERTICAL, action, mAnalytics, this@ArticleViewerFragment)
            }
            viewActionsContainer.visibility = View.VISIBLE
            // Switches the footer to the actions view; showLoadingActions switches it to the
            // loading view.
            viewContactFooter.setActiveView(R.id.view_actions_container)
        }
    }

    override fun hideActions() {
        binding?.viewActionsContainer?.visibility = View.GONE
    }

    /**
     * The id comes as an extra from the help screens, or in the articleId query of a
     * dispatcher://help_article link.
     */
    override fun getArticleId(): Long? {
        val intent = requireActivity().intent
        // The extra takes precedence. For example, an extra of 42 returns 42 without looking at
        // the link.
        val articleId = intent.getLongExtra(HelpCentreIntentCreator.EXTRA_ARTICLE_ID, Article.INVALID_ID)
        if (articleId != Article.INVALID_ID) {
            return articleId
        }
        // With no extra and a link such as articleId=abc, toLongOrNull gives null, and
        // onViewCreated then calls showNoArticle.
        return intent.data?.getQueryParameter("articleId")?.toLongOrNull()
    }

    override fun goToLink(href: String) {
        startActivity(HelpCentreIntentCreator.newActionViewIntent(href))
    }

    override fun startLiveChat(zopimQuery: String?) {
        startActivity(HelpCentreIntentCreator.newLiveChatIntent(requireContext(),
            HelpCentreIntentCreator.ORIGIN_HELPCENTRE_ARTICLE, message = zopimQuery))
    }

    override fun showLoading() {
        binding?.apply {
            containerArticle.visibility = View.GONE
            containerProgress.visibility = View.VISIBLE
        }
    }

    override fun showLoadingActions() {
        binding?.viewContactFooter?.setActiveView(R.id.view_actions_loading)
    }

    override fun showNoArticle() {
        // Finishes the whole hosting activity, not just this fragment.
        Toast.makeText(requireContext(), R.string.error_article_not_found, Toast.LENGTH_SHORT).show()
        requireActivity().finish()
    }

    override fun hideFooter() {
        binding?.viewContactFooter?.visibility = View.GONE
    }

    override fun showFooter() {
        binding?.viewContactFooter?.visibility = View.VISIBLE
    }

    override fun openArticle(articleId: String) {
        startActivity(HelpCentreIntentCreator.newViewArticleIdIntent(requireContext(), articleId))
    }

    override fun chapiGet(url: String) {
        // Shows the flow as a dialog on the parent fragment manager.
        ConsumerHelpApiFlowFragment.newInstance(url, "GET").show(parentFragmentManager, "ChApiFlowFragment")
    }

    /**
     * Same as chapiGet, except the POST also carries its body.
     */
    override fun chapiPost(url: String, data: Any) {
        ConsumerHelpApiFlowFragment.newInstance(url, "POST", data).show(parentFragmentManager, "ChApiFlowFragment")
    }

    override fun openLink(url: String) {
        Action.openLink(requireContext(), url, helpCentreConfiguration.orderWrapper)
    }

    override fun startChatBot(message: String?, department: String?, tags: List<String>) {
        startActivity(HelpCentreIntentCreator.newBotActivity(requireContext(), message, department, tags))
    }

    override fun startLivechat(message: String?, department: String?, notes: String?, tags: List<String>) {
        startActivity(HelpCentreIntentCreator.newLiveChatIntent(requireContext(),
            HelpCentreIntentCreator.ORIGIN_HELPCENTRE_ARTICLE, department, message, notes, tags))
    }

    /**
     * An article shows no flow steps, so there is no modal to open or close and no flow to end.
     */
    override fun openModal(modalKey: String) = Unit

    override fun closeModal() = Unit

    override fun endFlow() = Unit

    /**
     * The article screen has no sign-in of its own; the help centre asks for it.
     */
    override fun login() = Unit

    override fun callPhoneNumber(phoneNumber: String) {
        startActivity(HelpCentreIntentCreator.newPhoneIntent(phoneNumber))
    }

    override fun sendEmail() {
        // The mail form is prefilled with a message built from the loaded article's title.
        startActivity(HelpCentreIntentCreator.newUserInfoFormIntent(requireContext(),
            messageGenerator.fromArticle(viewModel.getArticleTitle()), FormType.MAIL))
    }

    override fun deferredAction(action: Action) {
        // A missing action URL is sent as an empty string rather than skipping the request. The
        // returned action is dispatched with this fragment as its listener, and a failure is only
        // logged with its code and reason.
        consumerHelpApiService.getDeferredAction(action.url.orEmpty(), object : DeferredActionListener {
            override fun onActionResponse(action: Action) {
                Action.dispatchAction(this@ArticleViewerFragment, action)
            }

            override fun onFailure(code: Int, reason: String) {
                crashLogger.logHandledException(Exception("Deferred action failed: $code $reason"))
            }
        })
    }

    /**
     * Takes effect only when called before onAttach, since onAttach falls back to the default
     * component only when none is set.
     */
    fun setDiComponent(component: HelpCentreComponent) {
        helpCentreComponent = component
    }
}

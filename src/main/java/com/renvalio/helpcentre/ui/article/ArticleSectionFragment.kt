/*
 * Shows the help-centre articles of one section as a list of nuggets in a RecyclerView, picking
 * the section by an id read from the host activity's intent. onAttach injects dependencies and
 * registers a user-aware extension on the lifecycle. When that extension reports a user, the user
 * goes to the binder registrar and the content loads. onCreateView binds the list and progress
 * views, and onActivityCreated configures the list and shows progress until loadContent either
 * swaps to the list or shows an error whose OK action finishes the activity. onStart tracks the
 * screen, or finishes the activity when no section is found.
 */
package com.renvalio.helpcentre.ui.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvalio.analytics.EventLogger
import com.renvalio.error.Boom
import com.renvalio.error.action.BaseAction
import com.renvalio.error.action.handler.FinishActivityActionHandler
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.base.FragmentUserAwareExtension
import com.renvalio.helpcentre.chapi.DeferredActionHandler
import com.renvalio.helpcentre.di.HelpCentreComponent
import com.renvalio.helpcentre.error.HelpCentreCause
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.UserWrapper
import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.articles.Section
import com.renvalio.helpcentre.repository.article.ArticleRepository
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListenerAdapter
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreAdapter
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreBinderRegistrar
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver
import com.renvalio.helpcentre.ui.helpcentre.adapter.decoration.DividerItemDecoration
import com.renvalio.helpcentre.ui.helpcentre.adapter.decoration.VerticalSpaceItemDecoration
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.helpcentre.ui.order.chapi.ActionListener
import com.squareup.picasso.Picasso

import javax.inject.Inject

class ArticleSectionFragment : Fragment() {
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var deferredActionHandler: DeferredActionHandler
    @Inject
    lateinit var helpCentreConfiguration: HelpCentreConfiguration
    @Inject
    lateinit var helpCentreBinderRegistrar: HelpCentreBinderRegistrar
    @Inject
    lateinit var helpCentreNuggetResolver: HelpCentreNuggetResolver
    @Inject
    lateinit var eventLogger: EventLogger
    @Inject
    lateinit var articleRepository: ArticleRepository
    @Inject
    lateinit var analytics:HelpCentreAnalytics

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressContainer: View

    /**
     * Logs the click, then opens the article screen by the article's id; setUpAdapter hands this
     * listener to the adapter.
     */
    private val uiListener = object : HelpCentreUiListenerAdapter() {
        override fun onArticleClicked(article: Article) {
            analytics.onClickArticle(article)
            startActivity(HelpCentreIntentCreator.newViewArticleIdIntent(requireContext(), article.id.toString()))
        }
    }
    /**
     * Filled either by setDiComponent before attach or by injectDependencies.
     */
    private lateinit var helpCentreComponent: HelpCentreComponent

    /**
     * Runs after onCreateView, so recyclerView and progressContainer are already bound here; the
     * list gets a hairline-high vertical gap plus a drawable divider between items.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                recyclerView.resources.getDimensionPixelSize(R.dimen.ui_hairline)
            )
        )
        recyclerView.addItemDecoration(DividerItemDecoration(activity, R.drawable.divider))

        // Progress stays visible until loadContent calls showContent; the two error paths do not
        // change visibility.
        showProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come first because onUserLoaded uses the injected registrar, resolver
        // and repository.
        injectDependencies()
        FragmentUserAwareExtension(helpCentreConfiguration, ::onUserLoaded).register(lifecycle)
    }

    private fun injectDependencies() {
        // The check keeps a component set through setDiComponent instead of replacing it with the
        // default one.
        if (!::helpCentreComponent.isInitialized) {
            helpCentreComponent = HelpCentreComponent.component()
        }
        helpCentreComponent.inject(this)
    }

    /**
     * The user may be null and is passed to the registrar unchanged before any binding happens.
     */
    private fun onUserLoaded(user: UserWrapper?) {
        helpCentreBinderRegistrar.setUser(user)
        // Content loads only from this callback, not from the view lifecycle methods.
        loadContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_article_section, container, false)
        recyclerView = rootView.findViewById(R.id.rv_article_section)
        progressContainer = rootView.findViewById(R.id.container_progress)
        return rootView
    }

    /**
     * Analytics events for this screen will be generated here
     */
    override fun onStart() {
        super.onStart()
        val section = getSectionFromIntent()
        if (section != null) {
            analytics.trackArticleSectionScreen(section)
        } else {
            requireActivity().finish()
        }
    }

    private fun getSectionFromIntent(): Section? {
        // The intent is a platform type, so null is checked before reading the extra.
        return if (requireActivity().intent != null) {
            // A missing extra yields 0, which is looked up like any other id; what that returns
            // depends on the repository.
            val extra = requireActivity().intent.getLongExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_SECTION_ID", 0)
            articleRepository.getSectionForId(extra)
        } else {
            null
        }
    }

    private fun loadContent() {
        // The section is looked up again here, separately from the lookup in onStart.
        val section = getSectionFromIntent()
        if (section == null) {
            showSectionNotFound()
        } else {
            val articles = articleRepository.getArticlesForSectionId(section.id)
            // An empty section shows an error with an OK action that finishes the activity, rather
            // than an empty list.
            if (articles.isEmpty()) {
                showNoArticleFound()
            } else {
                // The nuggets come from the resolver by section id; the articles fetched above
                // serve only the emptiness check.
                val helpCentreNuggets = helpCentreNuggetResolver.resolveSectionListNuggets(section.id)
                setUpAdapter(helpCentreNuggets)
                showContent()
            }
        }
    }

    private fun showNoArticleFound() {
        // The error is shown inside this fragment's root view, and OK finishes the host activity.
        Boom.with(context)
                .error(HelpCentreCause.NO_ARTICLE_FOUND)
                .addAction(BaseAction.OK, FinishActivityActionHandler(activity))
                .showIn(view)
    }

    private fun showSectionNotFound() {
        Boom.with(context)
                .error(HelpCentreCause.NO_SECTION_AVAILABLE)
                .addAction(BaseAction.OK, FinishActivityActionHandler(activity))
                .showIn(view)
    }

    private fun setUpAdapter(nuggets: List<HelpCentreNugget>) {
        // The adapter is given the same injected collaborators the fragment holds, plus this
        // screen's click listener.
        val adapter = HelpCentreAdapter(
            uiListener, ActionListener.NO_OP, helpCentreConfiguration,
            analytics, picasso, deferredActionHandler, eventLogger
        )
        val inflater = LayoutInflater.from(activity)
        // Holder factories, binder registrar and source are all set before the adapter is attached
        // to the list.
        adapter.configureWithDefaultHolderFactories(inflater)
        adapter.setBinderRegistrar(helpCentreBinderRegistrar)
        adapter.source = nuggets
        recyclerView.adapter = adapter
    }

    /**
     * Lets tests supply a component; it takes effect only if called before onAttach.
     */
    @VisibleForTesting
    fun setDiComponent(component: HelpCentreComponent) {
        this.helpCentreComponent = component
    }

    /**
     * Shows the list and hides the progress container.
     */
    fun showContent() {
        recyclerView.visibility = View.VISIBLE
        progressContainer.visibility = View.GONE
    }

    /**
     * Hides the list and shows the progress container instead.
     */
    fun showProgress() {
        recyclerView.visibility = View.GONE
        progressContainer.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

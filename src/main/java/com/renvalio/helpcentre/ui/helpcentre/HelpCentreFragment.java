/*
 * Runs the help centre screen: a list of help nuggets loaded by a shared HelpCentreViewModel, a
 * search overlay that swaps in a filtered article list, pull-to-refresh, and entry points to bot
 * chat, live chat, phone, email and consumer-help-API flows. Setup runs in a set order. onAttach
 * injects the fields and registers a user-aware extension, onActivityCreated builds the view
 * model, and onUserLoaded then observes the data and starts loading with the deep-link values. The
 * view model reports back through the HelpCentreView methods, and the RecyclerView switches
 * between helpCentreAdapter and articleAdapter. mainListShown and searchText record which list is
 * showing and what to filter by.
 */
package com.renvalio.helpcentre.ui.helpcentre;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvalio.analytics.EventLogger;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.error.Boom;
import com.renvalio.error.action.Action;
import com.renvalio.experiment.fullstack.HelpChatRoutingDeliveryTypeFeature;
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature;
import com.renvalio.helpcentre.HelpCentreIntentCreator;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.base.FragmentUserAwareExtension;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.data.chatbot.BotChatRepository;
import com.renvalio.helpcentre.delegate.HelpCentreLoginActivityResultDelegate;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.error.HelpCentreAction;
import com.renvalio.helpcentre.error.HelpCentreCause;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.model.OrderWrapper;
import com.renvalio.helpcentre.model.UserWrapper;
import com.renvalio.helpcentre.model.articles.Article;
import com.renvalio.helpcentre.model.articles.Section;
import com.renvalio.helpcentre.model.consumerhelp.Customisation;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;
import com.renvalio.helpcentre.pushnotification.HelpNotificationHandler;
import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.ui.helpcentre.adapter.ArticleAdapter;
import com.renvalio.helpcentre.ui.helpcentre.adapter.ArticleBinderRegistrar;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreAdapter;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreBinderRegistrar;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver;
import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleBinder;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget;
import com.renvalio.helpcentre.ui.helpcentre.view.HelpCentreView;
import com.renvalio.helpcentre.ui.helpcentre.viewmodel.HelpCentreViewModel;
import com.renvalio.helpcentre.ui.order.chapi.ActionListener;
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment;
import com.renvalio.helpcentre.ui.userform.FormType;
import com.renvalio.helpcentre.ui.viewmodel.ViewModelFactory;
import com.renvalio.helpcentre.util.MessageGenerator;
import com.renvalio.logging.CrashLogger;
import com.renvalio.notifications.MessagingChannel;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase;
import com.renvalio.ordersapi.utils.OrderDueTimeBandHelper;
import com.renvalio.utilities.Preconditions;
import com.renvalio.utilities.time.Timer;
import com.renvalio.utilities.ui.PhoneUtils;
import com.renvalio.utilities.ui.ScreenUtils;
import com.renvalio.widget.JESearchOverlay;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.Clock;

public class HelpCentreFragment extends Fragment implements HelpCentreView,
        SwipeRefreshLayout.OnRefreshListener, OnBackPressedListener,
        HelpCentreUiListener, ActionListener {

    /**
     * Request code set as the target request code on every ConsumerHelpApiFlowFragment shown here
     * (chapiGet, chapiPost, setCustomisation), so onActivityResult can tell those results apart
     * from login results.
     */
    public final static int REQUEST_CODE_FLOW_FRAGMENT = 517284;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View progressView;

    private HelpCentreAdapter helpCentreAdapter;
    private ArticleAdapter articleAdapter;

    private JESearchOverlay searchOverlay;
    /**
     * Current search query. It starts empty, is saved in onSaveInstanceState and restored in
     * setupSearchOverlay, and a non-empty value makes showArticleAdapter and showContentView apply
     * the filter again.
     */
    private String searchText = "";

    /**
     * True while helpCentreAdapter is attached and false while the article list is showing;
     * onBackPressed uses false to decide whether back should return to the main list.
     */
    private boolean mainListShown;

    /**
     * Used by injectDependencies; a component set through setDiComponent before onAttach takes the
     * place of the default one.
     */
    private HelpCentreComponent diComponent;

    @Inject HelpCentreConfiguration configuration;
    @Inject HelpCentreAnalytics analytics;
    @Inject HelpCentreNuggetResolver nuggetResolver;
    @Inject MessageGenerator messageGenerator;
    @Inject ArticleRepository articleRepository;
    @Inject CrashLogger crashLogger;
    @Inject HelpCentreBinderRegistrar binderRegistrar;
    @Inject AccountDispatcher accountDispatcher;
    @Inject HelpCentreLoginActivityResultDelegate loginActivityResultDelegate;
    @Inject OrdersRepository ordersRepository;
    @Inject Clock clock;
    @Inject Timer timer;
    @Inject Picasso picasso;
    @Inject OrderDueTimeBandHelper orderDueTimeBandHelper;
    @Inject GetCancelledTextsUseCase cancelledTextsUseCase;
    @Inject HelpChatRoutingDeliveryTypeFeature routingDeliveryTypeFeature;
    @Inject DeferredActionHandler deferredActionHandler;
    @Inject ConsumerHelpApiService consumerHelpApiService;
    @Inject OrdersCancelledSubStatusFeature ordersCancelledSubStatusFeature;
    @Inject EventLogger eventLogger;

    /**
     * Created in onActivityCreated and scoped to the activity through
     * ViewModelProviders.of(requireActivity()), so other users of the same activity get the same
     * instance. It is null before onActivityCreated.
     */
    private HelpCentreViewModel viewModel;
    private ScreenUtils screenUtils;

    /**
     * Attached as the RETRY action of both Boom errors. It shows the progress view and reloads
     * with the no-argument loadAll, unlike the first load in onUserLoaded, which passes the order
     * id and message.
     */
    private Action.Listener retryListener = new Action.Listener() {
        @Override
        public void onClick(Action action) {
            showLoadingView();
            viewModel.loadAll();
        }
    };

    /**
     * Lets a test supply its own component; it only takes effect if set before onAttach calls
     * injectDependencies.
     */
    @VisibleForTesting
    public void setDiComponent(HelpCentreComponent diComponent) {
        this.diComponent = diComponent;
    }

    @Override
    public void onActionButtonClicked(@Nullable Article article) {
        // A null article only shows the not-found toast, and no click analytics are sent.
        if (article == null) {
            showArticleNotFound();
        } else {
            startArticleActivity(article);
            analytics.onClickArticle(article);
        }
    }

    private ArticleBinderRegistrar createArticleBinderRegistrar() {
        ArticleBinder articleBinder = new ArticleBinder();
        return new ArticleBinderRegistrar(articleBinder);
    }

    /**
     * Reads the "message" query parameter of the activity's launch intent. It returns null when
     * the intent has no data, which is always the case after clearIntentData has run.
     */
    @Nullable
    private String readMessageParam() {
        Intent intent = requireActivity().getIntent();
        Uri deepLinkUri = intent.getData();
        if (deepLinkUri != null) {
            return deepLinkUri.getQueryParameter("message");
        }
        return null;
    }

    /**
     * The screen x position of the toolbar search item, used as the origin of the overlay's show
     * animation; it needs the options menu to be inflated so the view can be found.
     */
    private int getSearchIconX() {
        TextView mMenuSearchArticle = requireActivity().findViewById(R.id.menu_search_article);
        return screenUtils.getToolbarIconScreenPositionX(mMenuSearchArticle);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Nullable
    private String getOrderId() {
        Intent intent = requireActivity().getIntent();
        Uri deepLinkUri = intent.getData();
        if (deepLinkUri != null) {
            return deepLinkUri.getQueryParameter("orderId");
        }
        return null;
    }

    /**
     * The overlay lives in the activity's layout, so this runs in onActivityCreated. A restored
     * non-empty query reopens the overlay with that text; TextUtils.isEmpty treats a missing
     * (null) value as empty.
     */
    private void setupSearchOverlay(Bundle savedInstanceState) {
        searchOverlay = requireActivity().findViewById(R.id.je_search_overlay);
        searchOverlay.getSearchView().setQueryHint(getString(R.string.hint_search_topic));
        if (savedInstanceState != null) {
            searchText = savedInstanceState.getString("searchText");
            if (!TextUtils.isEmpty(searchText)) {
                searchOverlay.show(searchText, true);
            }
        }
        searchOverlay.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing more, because the list is already filtered on every text
                // change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is stored even when articleAdapter does not exist yet, so
                // showArticleAdapter can apply it once the adapter is created.
                if (articleAdapter != null) {
                    articleAdapter.filter(newText);
                }
                searchText = newText;
                return true;
            }
        });
        // The up button only hides the overlay and leaves the article list attached; a later back
        // press returns to the main list.
        searchOverlay.setUpButtonClickListener(v -> searchOverlay.animateHide());
    }

    /**
     * Looks for the Boom error view in the parent of this fragment's view. It returns true only if
     * that view is found and visible, which stops onBackPressed from swapping adapters while an
     * error is showing.
     */
    private boolean isBoomErrorVisible() {
        return ((View) getView().getParent()).findViewById(R.id.boom_error_view) != null &&
                ((View) getView().getParent()).findViewById(R.id.boom_error_view).getVisibility() == View.VISIBLE;
    }

    private void injectDependencies() {
        if (diComponent == null) {
            diComponent = HelpCentreComponent.Companion.component();
        }
        diComponent.inject(this);
    }

    /**
     * Removes the deep-link data so getOrderId and readMessageParam return null from now on, which
     * means the deep link is used only by the first load.
     */
    private void clearIntentData() {
        requireActivity().getIntent().setData(null);
    }

    /**
     * The article adapter is built once, with its source from viewModel.getArticleNuggets(), and
     * reused on later calls. For example, a restored searchText of "refund" makes showContentView
     * call this, which attaches the adapter and calls filter("refund").
     */
    private void showArticleAdapter() {
        if (articleAdapter == null) {
            articleAdapter = new ArticleAdapter(this);
            articleAdapter.configureWithDefaultHolderFactories(LayoutInflater.from(getActivity()));
            articleAdapter.setBinderRegistrar(createArticleBinderRegistrar());
            articleAdapter.setSource(viewModel.getArticleNuggets());
        }
        recyclerView.setAdapter(articleAdapter);
        if (!TextUtils.isEmpty(searchText)) {
            articleAdapter.filter(searchText);
        }
        mainListShown = false;
    }

    private void showHelpCentreAdapter() {
        recyclerView.setAdapter(helpCentreAdapter);
        mainListShown = true;
    }

    private void startBotActivity(@Nullable String customer, @Nullable String orderNumber,
                                  @NonNull List<String> tags) {
        startActivity(HelpCentreIntentCreator.newBotActivity(requireActivity(),
                customer, orderNumber, tags));
    }

    @Override
    public void callPhoneNumber(@NonNull String phoneNumber) {
        PhoneUtils.dialPhoneNumber(requireContext(), phoneNumber);
    }

    /**
     * Shows the flow fragment with this fragment as its target, so its result codes come back
     * through onActivityResult under REQUEST_CODE_FLOW_FRAGMENT; chapiPost does the same with a
     * POST and a payload.
     */
    @Override
    public void chapiGet(@NonNull String url) {
        ConsumerHelpApiFlowFragment consumerHelpApiFlowFragment =
                ConsumerHelpApiFlowFragment.newInstance(url, "GET");
        consumerHelpApiFlowFragment.setTargetFragment(this, REQUEST_CODE_FLOW_FRAGMENT);
        consumerHelpApiFlowFragment.show(requireFragmentManager(), "ChApiFlowFragment");
    }

    @Override
    public void chapiPost(@NonNull String url,
                          @NonNull Object payload) {
        ConsumerHelpApiFlowFragment consumerHelpApiFlowFragment =
                ConsumerHelpApiFlowFragment.newInstance(url, "POST", payload);
        consumerHelpApiFlowFragment.setTargetFragment(this, REQUEST_CODE_FLOW_FRAGMENT);
        consumerHelpApiFlowFragment.show(requireFragmentManager(), "ChApiFlowFragment");
    }

    @Override
    public void deferredAction(@NonNull com.renvalio.helpcentre.model.consumerhelp.Action action) {
        deferredActionHandler.getDeferredAction(action, this);
    }

    @Override
    public void login() {
        // The login result is not handled here by code; every onActivityResult call is forwarded
        // to loginActivityResultDelegate.
        accountDispatcher.goToLoginScreenForResult(requireActivity(), 13613);
    }

    /**
     * Runs after onAttach, so the injected fields used by the factory are already set. The view
     * model is registered as the login delegate's listener, so login results reach it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenUtils = new ScreenUtils(getResources());
        setupRecyclerView();
        setupSearchOverlay(savedInstanceState);
        ViewModelFactory viewModelFactory =
                new ViewModelFactory(requireActivity().getApplication(), articleRepository, configuration,
                        nuggetResolver, consumerHelpApiService, ordersRepository, clock, timer,
                        orderDueTimeBandHelper, cancelledTextsUseCase, ordersCancelledSubStatusFeature);
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(HelpCentreViewModel.class);
        loginActivityResultDelegate.setListener(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The delegate gets every result, whatever its request code, before the flow-fragment
        // codes are checked.
        loginActivityResultDelegate.onActivityResult(requestCode, resultCode, data);

        // result codes returned by the consumer help flow fragment
        if (requestCode == REQUEST_CODE_FLOW_FRAGMENT) {
            // A refresh-order result reloads only the order and the customisation, not everything;
            // a dismiss-cancel result sends the screen-tracking event again.
            if (resultCode == ConsumerHelpApiFlowFragment.RESULT_CODE_REFRESH_ORDER) {
                viewModel.loadOrder();
                viewModel.loadCustomisation();
            } else if (resultCode == ConsumerHelpApiFlowFragment.RESULT_CODE_DISMISS_CANCEL) {
                analytics.trackHelpCentreScreen(configuration.isPersonalisedHelpEnabled());
            }
        }
    }

    @Override
    public void onArticleClicked(@NonNull Article article) {
        startArticleActivity(article);
        analytics.onSearchArticleClick(article);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        injectDependencies();
        // The extension passes the loaded user to onUserLoaded. The lambda returns Unit.INSTANCE
        // because it implements a Kotlin function type that returns Unit.
        new FragmentUserAwareExtension(configuration, userWrapper -> {
            onUserLoaded(userWrapper);
            return Unit.INSTANCE;
        }).register(getLifecycle());
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled in this order: close an open search overlay, then go from the article
        // list back to the main list unless an error view is visible. Returning false leaves the
        // back press to the caller.
        if (searchOverlay.canHide()) {
            searchOverlay.animateHide();
            return true;
        } else if (!mainListShown && !isBoomErrorVisible()) {
            showHelpCentreAdapter();
            return true;
        }

        return false;
    }

    @Override
    public void onCallRenvaLioClicked() {
        String phoneNumber = configuration.getCustomerServiceConfig().getCustomerServicePhoneNumber();

        // Requires a non-empty customer service number in the configuration before dialling and
        // sending analytics.
        Preconditions.checkArgument(!TextUtils.isEmpty(phoneNumber), "You need to define a valid value in HelpCentreConfig");
        callPhoneNumber(phoneNumber);

        analytics.onClickCallRenvaLio("/help");
    }

    @Override
    public void onCallRestaurantClickedNoTracking(@NonNull String phoneNumber) {
        callPhoneNumber(phoneNumber);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_article);
        // The search item is visible only when the article repository has articles;
        // refreshToolbarMenu invalidates the menu so this check runs again.
        menuItem.setVisible(articleRepository.hasArticles());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_centre, container, false);

        recyclerView = view.findViewById(R.id.rv_help_centre);
        progressView = view.findViewById(R.id.container_progress);
        refreshLayout = view.findViewById(R.id.srl_help_centre_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_primary);
        return view;
    }

    @Override
    public void onLoginButtonClicked() {
        login();
        analytics.onClickLogin();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Starting a search clears any old query, animates the overlay from the search icon's
        // position, and switches the list to articles.
        if (menuItem.getItemId() == R.id.menu_search_article) {
            searchText = "";
            searchOverlay.animateShow(getSearchIconX());
            showArticleAdapter();
            analytics.onSearchStarted();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without the deep-link values; the spinner is turned off again in
        // showContentView.
        refreshLayout.setRefreshing(true);
        viewModel.loadAll();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("searchText", searchText);
    }

    @Override
    public void onSectionClicked(@NonNull Section section) {
        startArticleSectionActivity(section);
    }

    @Override
    public void onSendMailClicked() {
        // The order number stays null when the configuration has no order wrapper, and the message
        // generator then gets null.
        String orderNumber = null;
        OrderWrapper orderWrapper = configuration.getOrderWrapper();
        if (orderWrapper != null) {
            orderNumber = orderWrapper.getOrderNumber();
        }
        sendHelpMail(messageGenerator.fromOrderNumber(orderNumber));

        analytics.onClickEmailForm("/help");
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.trackHelpCentreScreen(configuration.isPersonalisedHelpEnabled());
    }

    @Override
    public void onStartBotChatClicked() {
        // Goes through the one-argument overload so the bot click is tracked once; that overload
        // passes no user-input hash and an empty tag list.
        onStartBotChatClicked(null);
    }

    @Override
    public void onStartBotChatClickedNoTracking(@Nullable String customer, @Nullable String orderNumber,
                                                @NonNull List<String> tags) {
        // Resets the bot chat repository and logs a breadcrumb before every bot start, including
        // the untracked path.
        BotChatRepository.reset();
        crashLogger.logBreadcrumb("Bot reset HC main button");
        startBotActivity(customer, orderNumber, tags);
    }

    @Override
    public void onStartLiveChatClicked() {
        startLiveChatActivity();
        analytics.onClickStartLivechat("/help");
    }

    /**
     * Needs viewModel to be set already, since it is used straight away. The data is observed with
     * this fragment as lifecycle owner, the first load carries the deep-link order id and message,
     * and then the intent data is cleared. The notification handler runs in a coroutine scope tied
     * to this fragment, and its callback forces an order refresh.
     */
    protected void onUserLoaded(UserWrapper user) {
        binderRegistrar.setUser(user);
        viewModel.getHelpCentreData().observe(this, new HelpCentreDataResultHandler(this)::observe);
        viewModel.loadAll(getOrderId(), readMessageParam());
        clearIntentData();

        HelpNotificationHandler handler = new HelpNotificationHandler(MessagingChannel.INSTANCE);
        handler.start(handler.coroutineScope(this), () -> {
            viewModel.forceRefreshOrders();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void openArticle(@NonNull String articleId) {
        onArticleClicked(articleId);
    }

    @Override
    public void openLink(@NonNull String urlWithScheme) {
        com.renvalio.helpcentre.model.consumerhelp.Action.Companion.openLink(requireContext(), urlWithScheme, null);
    }

    @Override
    public void refreshToolbarMenu() {
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void sendEmail() {
        // Opens the mail form with an empty initial message, unlike sendHelpMail, which passes a
        // prepared one.
        requireActivity().startActivity(HelpCentreIntentCreator.newUserInfoFormIntent(
                requireActivity(), "", FormType.MAIL));
    }

    @Override
    public void sendHelpMail(String initialMessage) {
        startActivity(HelpCentreIntentCreator.newUserInfoFormIntent(requireActivity(), initialMessage, FormType.MAIL));
    }

    @Override
    public void setArticles(@Nullable List<HelpCentreNugget> articles) {
        // The first call creates and configures the adapter with the binder registrar, which
        // onUserLoaded has already given the user. Later calls only replace the source and notify.
        // Both paths end by attaching the main list.
        if (helpCentreAdapter == null) {
            helpCentreAdapter = new HelpCentreAdapter(this, this, configuration,
                    analytics, picasso, deferredActionHandler, eventLogger);
            helpCentreAdapter.configureWithDefaultHolderFactories(LayoutInflater.from(getActivity()));
            helpCentreAdapter.setBinderRegistrar(binderRegistrar);
            helpCentreAdapter.setSource(articles);
        } else {
            helpCentreAdapter.setSource(articles);
            helpCentreAdapter.notifyDataSetChanged();
        }
        showHelpCentreAdapter();
    }

    @Override
    public void setCustomisation(@NonNull Customisation customisation) {
        // The customisation reaches the adapter only if it exists. An immediate action opens its
        // flow fragment from the step response whether or not there is an adapter.
        if (helpCentreAdapter != null) {
            helpCentreAdapter.setCustomisation(customisation);
        }
        if (customisation.getImmediateAction() != null) {
            ConsumerHelpApiFlowFragment consumerHelpApiFlowFragment =
                    ConsumerHelpApiFlowFragment.newInstance(customisation.getImmediateAction().getStepResponse());
            consumerHelpApiFlowFragment.setTargetFragment(this, REQUEST_CODE_FLOW_FRAGMENT);
            consumerHelpApiFlowFragment.show(requireFragmentManager(), "ChApiFlowFragment");
        }
    }

    @Override
    public void setPersonalisedHelpSource(@NonNull List<HelpCentreNugget> personalisedNuggets) {
        // Personalised nuggets are dropped unless the adapter exists and the configuration enables
        // personalised help.
        if (helpCentreAdapter != null && configuration.getCustomisation().getConfig().isPersonalisedHelpEnabled()) {
            helpCentreAdapter.setPersonalisedHelpSource(personalisedNuggets);
        }
    }

    @Override
    public void showArticleNotFound() {
        Toast.makeText(getActivity(), R.string.error_article_not_found, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showConnectionError() {
        // Shows a no-internet error in this fragment's view, with a retry that goes through
        // retryListener.
        Boom.with(getContext())
                .error(HelpCentreCause.NO_INTERNET)
                .addAction(HelpCentreAction.RETRY, retryListener)
                .showIn(getView());
    }

    @Override
    public void showContentView() {
        // The options menu is turned on only once content shows, and pull-to-refresh is allowed
        // only when the configuration has an account. A pending search query switches to the
        // article list again.
        setHasOptionsMenu(true);
        refreshLayout.setEnabled(configuration.hasAccount());
        refreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(searchText)) {
            showArticleAdapter();
        }
    }

    @Override
    public void showLoadingView() {
        // showContentView undoes this by showing the list and hiding the progress view.
        recyclerView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoArticleFound() {
        Boom.with(getContext())
                .error(HelpCentreCause.NO_ARTICLE_FOUND)
                .addAction(HelpCentreAction.RETRY, retryListener)
                .showIn(getView());
    }

    @Override
    public void startArticleActivity(Article article) {
        if (article == null) {
            Toast.makeText(getActivity(), R.string.error_article_not_found, Toast.LENGTH_SHORT).show();
            return;
        }

        // The numeric article id is passed to the intent as a string.
        startActivity(
                HelpCentreIntentCreator.newViewArticleIdIntent(requireActivity(), String.valueOf(article.getId())));
    }

    @Override
    public void startArticleSectionActivity(Section section) {
        startActivity(HelpCentreIntentCreator.newArticleSectionIntent(requireActivity(), section));
    }

    @Override
    public void startChatBot(@Nullable String chatInitMessage,
                             @Nullable String userInputHash, @NonNull List<String> tags) {
        startBotActivity(chatInitMessage, userInputHash, tags);
    }

    @Override
    public void startLiveChatActivity() {
        OrderWrapper orderWrapper = configuration.getOrderWrapper();
        // When delivery-type routing is enabled and the current order is trackable, the chat uses
        // the configured delivery department and tags, copied into a new list. Otherwise it opens
        // a plain live chat. Both cases use the "helpcentre_contact" source.
        if (routingDeliveryTypeFeature.isFeatureEnabled() &&
                orderWrapper != null &&
                orderWrapper.isTrackable()) {
            String department = configuration.getCustomerServiceConfig().getDelcoLivechatDepartment();
            List<String> tags = configuration.getCustomerServiceConfig().getDelcoLivechatTags();
            requireActivity().startActivity(HelpCentreIntentCreator.newLiveChatIntent(requireActivity(),
                    "helpcentre_contact",
                    department,
                    null,
                    null,
                    new ArrayList<>(tags)));
        } else {
            requireActivity().startActivity(HelpCentreIntentCreator.newLiveChatIntent(requireContext(),
                    "helpcentre_contact"));
        }
    }

    @Override
    public void startLivechat(@Nullable String customerName, @Nullable String orderNumber, String message, @NotNull List<String> tags) {
        // Live chat started from an API flow uses the "chapi_flow" source and passes the caller's
        // order number, name, message and tags.
        requireActivity().startActivity(HelpCentreIntentCreator.newLiveChatIntent(requireContext(),
                "chapi_flow", orderNumber, customerName, message,
                tags));
    }

    @Override
    public void onStartBotChatClicked(@Nullable String chatInitMessage) {
        onStartBotChatClickedNoTracking(chatInitMessage, null, Collections.emptyList());
        analytics.onClickStartBot("/help");
    }

    @Override
    public void onStartLiveChatClickedNoTracking(@Nullable String customerName, @Nullable String initialMessage, @NonNull List<String> tags) {
    }

    @Override
    public void onArticleClicked(@NonNull String articleId) {
        // Opens an article by its string id, the same way as startArticleActivity but with no null
        // check.
        requireActivity().startActivity(
                HelpCentreIntentCreator.newViewArticleIdIntent(requireActivity(), articleId));
    }

    @Override
    public void openModal(@NonNull String key) {
    }

    @Override
    public void closeModal() {
    }

    @Override
    public void endFlow() {

    }
}

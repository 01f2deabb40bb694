package com.renvalio.offers.ui.contentcards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.appboy.ui.AppboyContentCardsFragment
import com.renvalio.configuration.CountryCode
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.HomeDispatcher
import com.renvalio.network.AuthStateProvider
import com.renvalio.offers.analytics.CardAnalytics
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.LoginCard
import com.renvalio.offers.data.NoCardsMessageCard
import com.renvalio.offers.data.TermsAndConditionsCard
import com.renvalio.offers.di.DaggerOffersComponent
import com.renvalio.offers.ui.AccountDispatcherProvider
import com.renvalio.offers.ui.contentcards.hack.CardRootLayoutInflater
import com.renvalio.offers.ui.terms.TermsAndConditionsActivity
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The offers list: Braze's content cards list in our own root layout, showing the cards that
 * [updateHandler] keeps, drawn by [bindingHandler]. The list stays hidden while the cards load.
 * The login card opens the login screen of the host, an [AccountDispatcherProvider]; the no-cards
 * message leads home; a terms and conditions card opens the terms its link points at.
 */
class ContentCardListFragment : AppboyContentCardsFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var bindingHandler: ContentCardsViewBindingHandler

    @Inject
    lateinit var updateHandler: ContentCardsUpdateHandler

    @Inject
    lateinit var analytics: CardAnalytics

    @Inject
    lateinit var authStateProvider: AuthStateProvider

    @Inject
    lateinit var homeDispatcher: HomeDispatcher

    @Inject
    lateinit var countryCode: CountryCode

    private val viewModel by viewModels<ContentCardsViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerOffersComponent.builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)
        setContentCardUpdateHandler(updateHandler)
        setContentCardsViewBindingHandler(bindingHandler)
        setEmptyContentCardsAdapter(NoContentCardsAdapter())
        bindingHandler.onCardClicked = ::onCardClicked
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(CardRootLayoutInflater(inflater), container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentCardsRecyclerView.addItemDecoration(ContentCardItemDecoration(resources))
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            contentCardsRecyclerView.visibility = if (it == LoadingViewState) View.INVISIBLE else View.VISIBLE
        })
    }

    private fun onCardClicked(card: CustomCard) {
        when (card) {
            is LoginCard -> {
                viewModel.trackLoginClick()
                // Back from the login screen, the cards load again for the signed-in user.
                viewModel.resetViewState()
                (requireActivity() as AccountDispatcherProvider).accountDispatcher.launchLoginScreen(requireActivity())
            }
            is NoCardsMessageCard -> homeDispatcher.goToHomeScreen(requireContext(), false)
            is TermsAndConditionsCard -> startActivity(TermsAndConditionsActivity.getIntent(requireContext(), card.deeplink))
        }
    }
}

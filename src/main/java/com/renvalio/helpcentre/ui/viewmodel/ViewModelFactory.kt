/*
 * Supplies the help centre's view model with the repositories, network service, clock, timer,
 * order helpers and feature flag it needs. They are all passed in once through this constructor
 * and handed on unchanged to each view model the factory creates.
 */
package com.renvalio.helpcentre.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.repository.article.ArticleRepository
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver
import com.renvalio.helpcentre.ui.helpcentre.viewmodel.HelpCentreViewModel
import com.renvalio.ordersapi.repository.OrdersRepository
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase
import com.renvalio.ordersapi.utils.OrderDueTimeBandHelper
import com.renvalio.utilities.time.Timer
import org.threeten.bp.Clock

/**
 * Builds the help centre's view model; modelClass is not read, so callers ask for
 * HelpCentreViewModel.
 */
class ViewModelFactory(
    private val application: Application,
    private val articleRepository: ArticleRepository,
    private val helpCentreConfiguration: HelpCentreConfiguration,
    private val nuggetResolver: HelpCentreNuggetResolver,
    private val consumerHelpApiService: ConsumerHelpApiService,
    private val ordersRepository: OrdersRepository,
    private val clock: Clock,
    private val timer: Timer,
    private val orderDueTimeBandHelper: OrderDueTimeBandHelper,
    private val getCancelledTextsUseCase: GetCancelledTextsUseCase,
    private val ordersCancelledFeature: OrdersCancelledSubStatusFeature
) : ViewModelProvider.Factory {

    /**
     * Each call builds a new HelpCentreViewModel. The ViewModelProvider that uses this factory
     * keeps the instance per owner, so a repeat request from the same owner is answered without
     * calling here again.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast can't be checked at run time because T is erased. The arguments follow
        // HelpCentreViewModel's parameter order, which puts the feature flag before the
        // cancelled-texts use case, unlike this constructor.
        @Suppress("UNCHECKED_CAST")
        return HelpCentreViewModel(
            application,
            articleRepository,
            helpCentreConfiguration,
            nuggetResolver,
            consumerHelpApiService,
            ordersRepository,
            clock,
            timer,
            orderDueTimeBandHelper,
            ordersCancelledFeature,
            getCancelledTextsUseCase
        ) as T
    }
}

package com.renvalio.offers.ui.postordercontentcards

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.di.AppComponent
import com.renvalio.offers.R
import com.renvalio.offers.data.PostOrderContentCard
import com.renvalio.offers.featureflags.PostOrderPromotionCardFeature
import com.renvalio.offers.ui.postordercontentcards.di.DaggerPostOrderContentComponent
import javax.inject.Inject

/**
 * display injects the fields itself before using them; callers only need an instance.
 */
class PostOrderContent @Inject constructor() {
    @Suppress("LateinitParenthesesUsage")
    @Inject
    internal lateinit var     postOrderCardViewBinder:     PostOrderContentCardViewBinder

    @Suppress("LateinitParenthesesUsage")
    @Inject
    internal lateinit var     postOrderPromotionCardFeature: PostOrderPromotionCardFeature

    @Suppress("LateinitParenthesesUsage")
    @Inject
    internal lateinit var     viewModelFactory:        PostOrderContentCardViewModelFactory

    private fun inject() {
        DaggerPostOrderContentComponent
            .builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)
    }

    /**
     * @param fragment             the fragment owning the view of the card is in.
     * @param fragmentView         the view for the fragment passed in.
     * @param screenName           the name of the screen where the card will be shown.
     * */
    fun display(
        fragment: Fragment,
        fragmentView: View,
        screenName: String,
        inject: () -> Unit = ::inject
    ) {
        // Must run before the flag check because the flag, binder and factory are lateinit; tests
        // can pass their own inject.
        inject()

        // When the feature is off, nothing is looked up or observed, so no card view is needed.
        if (!postOrderPromotionCardFeature.isFeatureEnabled) {
            return
        }

        // The fragment view must contain order_promotion_card as a PostOrderContentCardView, or
        // this throws.
        val  contentCardView = fragmentView.findViewById(R.id.order_promotion_card) as PostOrderContentCardView
        // Scoped to the fragment, so the same view model is returned while that fragment lives.
        val  viewModel: PostOrderContentCardViewModel = ViewModelProvider(
            fragment,
            viewModelFactory
        )
            .get(PostOrderContentCardViewModel::class.java)

        // The fragment's view is the lifecycle owner, so updates stop once that view is destroyed; each new card
        // is rebound, and its visible and click events carry that card and screenName.
        viewModel
            .postOrderContentCardData
            .observe(fragment.viewLifecycleOwner, Observer { card: PostOrderContentCard ->
                postOrderCardViewBinder.bind(
                    postOrderContentCard = card,
                    cardVisibleCallback = {
                        viewModel.dispatchUiEvent(
                            PostOrderContentCardVisibleEvent(
                                postOrderContentCard = card,
                                screenName = screenName
                            )
                        )
                    },
                    cardClickedCallback = {
                        viewModel.dispatchUiEvent(
                            PostOrderContentCardClickedEvent(
                                postOrderContentCard = card,
                                screenName = screenName
                            )
                        )
                    },
                    postOrderContentCardView = contentCardView
                )
            })
    }
}

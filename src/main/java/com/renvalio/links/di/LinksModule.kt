/*
 * Builds the app's deep-link routing and hands it to dependency injection. A DeepLinkController is
 * assembled from a series of CommandMapper blocks, and each block lists the schemes, hosts and
 * path patterns it accepts, plus a lambda that creates the Command for a matching link. Web links
 * over http and https are routed by path, while most custom-scheme links are routed by host alone
 * through SchemeAndHost, which accepts any path. The country code is captured by several commands
 * and is also read once, while the controller is built, to decide whether restaurant web paths are
 * registered.
 */
package com.renvalio.links.di

import com.renvalio.configuration.CountryCode
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command
import com.renvalio.links.api.CommandMapper
import com.renvalio.links.api.DeepLinkController
import com.renvalio.links.api.DeepLinkViewModel
import com.renvalio.links.commands.AccountLoginOrRegisterCommand
import com.renvalio.links.commands.ChangePasswordCommand
import com.renvalio.links.commands.CookiesPolicyCommand
import com.renvalio.links.commands.DeepLinkOrderDetailsCommand
import com.renvalio.links.commands.DeepLinkRestaurantCommand
import com.renvalio.links.commands.HelpArticleCommand
import com.renvalio.links.commands.HelpCommand
import com.renvalio.links.commands.HomeCommand
import com.renvalio.links.commands.InAppFeedbackCommand
import com.renvalio.links.commands.LegacyIntlRestaurantCommand
import com.renvalio.links.commands.NotificationPreferencesCommand
import com.renvalio.links.commands.OfferListCommand
import com.renvalio.links.commands.OrderDetailsCommand
import com.renvalio.links.commands.OrderHistoryCommand
import com.renvalio.links.commands.PrivacyPolicyCommand
import com.renvalio.links.commands.RateOrderCommand
import com.renvalio.links.commands.ReorderCommand
import com.renvalio.links.commands.ResetPasswordCommand
import com.renvalio.links.commands.RestaurantSearchCommand
import com.renvalio.links.commands.TermsAndConditionsCommand
import com.renvalio.links.commands.WebDeepLinkRestaurantCommand
import com.renvalio.links.commands.WebDeepLinkRestaurantSearchCommand
import com.renvalio.ordersapi.repository.OrdersRepository

import dagger.Module
import dagger.Provides

/**
 * Dagger module with no scope annotations, so Dagger calls each provider again for every injection
 * request rather than caching the result.
 */
@Module
object LinksModule {
    /**
     * Wraps the controller in DeepLinkViewModel.Factory so a view model can receive it; the
     * controller itself comes from provideDeepLinksController.
     */
    @Provides
    fun provideDeepLinkViewModelProvider(deepLinkController: DeepLinkController) =
        DeepLinkViewModel.Factory(deepLinkController)

    /**
     * Each block argument is a lambda with a CommandMapper receiver, and the controller decides
     * how and when to run it; logging is switched off on the finished controller by the trailing
     * apply.
     */
    @Provides
    fun provideDeepLinksController(
        countryCode: CountryCode,
        serpDispatcher: Dispatcher.Serp,
        reorderDispatcher: Dispatcher.Reorder,
        homeDispatcher: Dispatcher.Home,
        ordersDispatcher: Dispatcher.Orders,
        ordersRepository: OrdersRepository,
        restaurantDispatcher: Dispatcher.GlobalRestaurant,
        accountDispatcher: Dispatcher.Account,
        infoScreenDispatcher: Dispatcher.InfoScreens,
        notificationPreferencesDispatcher: Dispatcher.NotificationPreferences,
        feedbackDispatcher: Dispatcher.Feedback,
        helpDispatcher: Dispatcher.Help,
        offerListDispatcher: Dispatcher.OfferList
    ) = DeepLinkController(
        {
            // Block for web links; the patterns are written in regular-expression syntax.
            schemes("http", "https")
            // ".+" accepts any non-empty host, so routing in this block depends on the path alone.
            hosts(".+")
            // Command factories are lambdas, so a command is only created when the controller
            // invokes them; the dispatchers they capture are the instances injected into this
            // provider.
            mapTo("/results") { RestaurantSearchCommand(serpDispatcher) }
            mapTo("/reorder/(.+)") {
                ReorderCommand(
                    reorderDispatcher,
                    ordersRepository
                )
            }
            mapTo("/area/.*") {
                WebDeepLinkRestaurantSearchCommand(
                    serpDispatcher,
                    countryCode
                )
            }
            mapTo("/offers") { OfferListCommand(offerListDispatcher, homeDispatcher) }

            // These restaurant paths are registered only when isUk() is true; for any other
            // country code, such web paths get no mapping in this block.
            if (countryCode.isUk()) {
                mapTo("/restaurants-.*/menu", "/restaurants-.*/reviews", "/restaurants-.*") {
                    WebDeepLinkRestaurantCommand(
                        restaurantDispatcher,
                        homeDispatcher
                    )
                }
            }
            // Four path aliases share one factory; "/orders" here is the bare path, while
            // "/orders/<id>" is matched separately below.
            mapTo(
                "/member/prevorders",
                "/order/history",
                "/order-history",
                "/orders"
            ) { OrderHistoryCommand(countryCode, ordersDispatcher, homeDispatcher) }
            // The "*" quantifier also allows an empty id, so "/review/" fits this pattern as well
            // as "/review/abc123".
            mapTo("/review/[a-zA-Z0-9]*") {
                RateOrderCommand(
                    countryCode,
                    ordersDispatcher,
                    ordersRepository,
                    homeDispatcher,
                    1
                )
            }
            // Same command class as the "/account/order" mapping below; only the last constructor
            // argument differs, 1 here and 2 there.
            mapTo("/orders/[a-zA-Z0-9]*") {
                OrderDetailsCommand(
                    countryCode,
                    ordersDispatcher,
                    ordersRepository,
                    homeDispatcher,
                    1
                )
            }
            mapTo("/account/order/[a-zA-Z0-9]*") {
                OrderDetailsCommand(
                    countryCode,
                    ordersDispatcher,
                    ordersRepository,
                    homeDispatcher,
                    2
                )
            }
            mapTo("/account/login", "/account/register") { AccountLoginOrRegisterCommand(homeDispatcher) }
            mapTo("/account/reset-password") { ResetPasswordCommand(accountDispatcher) }
            // "(/)?" makes the trailing slash optional, so both "/account/update-password" and
            // "/account/update-password/" fit.
            mapTo("/account/update-password(/)?") { ChangePasswordCommand(accountDispatcher) }
            // "(-)?" accepts both "/cookiespolicy" and "/cookies-policy"; the privacy pattern
            // below follows the same rule.
            mapTo("/cookies(-)?policy") { CookiesPolicyCommand(infoScreenDispatcher) }
            mapTo("/privacy(-)?policy") { PrivacyPolicyCommand(infoScreenDispatcher) }
            mapTo("/help") { HelpCommand(helpDispatcher, homeDispatcher) }
            // The character class excludes "/", so "/help/faq-1" fits here, but "/help/article/42"
            // only fits the article pattern that follows.
            mapTo("/help/[a-zA-Z0-9\\-]*") { HelpCommand(helpDispatcher, homeDispatcher) }
            mapTo("/help/article/.*") { HelpArticleCommand(helpDispatcher, homeDispatcher) }
            // Both the root path "/" and an empty path lead to the home screen.
            mapTo("/") { HomeCommand(homeDispatcher) }
            mapTo("") { HomeCommand(homeDispatcher) }
        },
        {
            // Custom scheme whose restaurant host needs a path ending in menu, info or reviews;
            // other paths under that host are left to the catch-all restaurant mapping at the end.
            schemes("just-eat-uk")
            hosts("restaurant")
            mapTo("/.+/menu", "/.+/info", "/.+/reviews") {
                DeepLinkRestaurantCommand(
                    restaurantDispatcher,
                    homeDispatcher
                )
            }
        },
        {
            // "(.+)" lets one block accept the scheme prefix followed by any non-empty suffix.
            schemes("just-eat-(.+)")
            hosts("account")
            mapTo("/login", "/register") { AccountLoginOrRegisterCommand(homeDispatcher) }
            mapTo("/reset-password") { ResetPasswordCommand(accountDispatcher) }
        },
        SchemeAndHost("just-eat-(.+)", "home").mapTo { HomeCommand(homeDispatcher) },
        SchemeAndHost("just-eat-(.+)", "serp").mapTo { RestaurantSearchCommand(serpDispatcher) },
        SchemeAndHost("just-eat-(.+)", "search").mapTo { RestaurantSearchCommand(serpDispatcher) },
        SchemeAndHost("just-eat-(.+)", "orders").mapTo {
            // Host "orders" opens the order history, while host "order" opens
            // DeepLinkOrderDetailsCommand.
            OrderHistoryCommand(
                countryCode,
                ordersDispatcher,
                homeDispatcher
            )
        },
        SchemeAndHost(
            "just-eat-(.+)",
            "order"
        ).mapTo { DeepLinkOrderDetailsCommand(countryCode, ordersDispatcher) },
        SchemeAndHost(
            "just-eat-(.+)",
            "resetpassword"
        ).mapTo { ChangePasswordCommand(accountDispatcher) },
        SchemeAndHost(
            "just-eat-(.+)",
            "reorder"
        ).mapTo { ReorderCommand(reorderDispatcher, ordersRepository) },
        SchemeAndHost(
            "just-eat-(.+)",
            "cookiespolicy"
        ).mapTo { CookiesPolicyCommand(infoScreenDispatcher) },
        SchemeAndHost(
            "just-eat-(.+)",
            "privacypolicy"
        ).mapTo { PrivacyPolicyCommand(infoScreenDispatcher) },
        SchemeAndHost(
            "just-eat-(.+)",
            "termsandconditions"
        ).mapTo { TermsAndConditionsCommand(infoScreenDispatcher) },
        SchemeAndHost(
            "just-eat-(.+)",
            "app-settings"
        ).mapTo { NotificationPreferencesCommand(notificationPreferencesDispatcher) },
        SchemeAndHost(
            "just-eat-(.+)",
            "offers-list"
        ).mapTo { OfferListCommand(offerListDispatcher, homeDispatcher) },
        SchemeAndHost(
            "just-eat-uk",
            "in-app-feedback"
        ).mapTo { InAppFeedbackCommand(feedbackDispatcher) },
        SchemeAndHost(
            "just-eat-(.+)",
            "restaurant"
        ).mapTo { LegacyIntlRestaurantCommand(restaurantDispatcher) }
    ).apply { enableLogging = false }

    /**
     * Scheme and host pair used to build the mappings that ignore the path; both strings are
     * passed on unchanged as patterns.
     */
    private data class SchemeAndHost(
        val scheme: String,
        val host: String
    )

    /**
     * Returns a CommandMapper block that registers this pair's scheme and host, then maps ".*",
     * which matches any path including an empty one, to the given factory through the named
     * command argument.
     */
    private fun SchemeAndHost.mapTo(function: () -> Command): CommandMapper.() -> Unit =
        {
            schemes(scheme)
            hosts(host)
            mapTo(".*", command = function)
        }

    /**
     * Plain equality check against CountryCode.UK; it is internal so the rest of the module can
     * call it, and it decides whether the restaurant web paths are registered.
     */
    internal fun CountryCode.isUk() = this == CountryCode.UK
}

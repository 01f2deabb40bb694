/*
 * Dagger component for the help-centre feature. It combines three modules and takes the app-wide
 * AppComponent as a dependency. The @FeatureScope annotation makes scoped providers yield one
 * instance for each component. Activities, fragments, a view and the global configuration get
 * their fields through the inject overloads. The companion keeps a single instance, built lazily
 * on the first call to component() from AppComponent.instance, which must already be set by then.
 */
package com.renvalio.helpcentre.di

import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.helpcentre.injector.GlobalHelpCentreConfiguration
import com.renvalio.helpcentre.ui.article.ArticleSectionActivity
import com.renvalio.helpcentre.ui.article.ArticleSectionFragment
import com.renvalio.helpcentre.ui.article.ArticleViewerActivity
import com.renvalio.helpcentre.ui.article.ArticleViewerFragment
import com.renvalio.helpcentre.ui.bot.BotActivity
import com.renvalio.helpcentre.ui.bot.BotChatFragment
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment
import com.renvalio.helpcentre.ui.livechat.ChatOfflineFragment
import com.renvalio.helpcentre.ui.livechat.LiveChatActivity
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowDialogFragment
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment
import com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment
import com.renvalio.helpcentre.ui.orderdetails.dialog.HelpOptionSelectorFragment
import com.renvalio.helpcentre.ui.userform.UserInfoFormActivity
import com.renvalio.helpcentre.ui.userform.UserInfoFormFragment
import com.renvalio.helpcentre.widget.OrderDetailsHelpCentreView
import dagger.Component

@FeatureScope
@Component(
        modules = [HelpCentreModule::class, HelpCentreApiModule::class, BotChatModule::class],
        dependencies = [AppComponent::class])
interface HelpCentreComponent {
    /**
     * The generated builder needs appComponent before build. Dagger's build throws
     * IllegalStateException if a required component dependency was not supplied.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): HelpCentreComponent
    }

    fun inject(activity: HelpCentreActivity)

    /**
     * Lets an existing GlobalHelpCentreConfiguration receive member injection on top of its
     * constructor arguments.
     */
    fun inject(configuration: GlobalHelpCentreConfiguration)
    fun inject(fragment: HelpCentreFragment)
    fun inject(fragment: ArticleSectionFragment)
    fun inject(activity: ArticleSectionActivity)
    fun inject(fragment: ArticleViewerFragment)
    fun inject(activity: ArticleViewerActivity)
    fun inject(activity: BotActivity)
    fun inject(fragment: BotChatFragment)
    fun inject(fragment: ChatOfflineFragment)
    fun inject(activity: LiveChatActivity)
    fun inject(fragment: ConsumerHelpApiFlowDialogFragment)
    fun inject(fragment: ConsumerHelpApiFlowFragment)
    fun inject(fragment: UserInfoFormFragment)
    fun inject(activity: UserInfoFormActivity)
    fun inject(fragment: OrderDetailsPersonalisedHelpFragment)
    fun inject(helpOptionSelectorFragment: HelpOptionSelectorFragment)
    fun inject(orderDetailsHelpCentreView: OrderDetailsHelpCentreView)

    companion object {
        // Held in the companion, so it lives as long as the class is loaded. Being lateinit, it
        // must be checked with isInitialized before reading.
        private lateinit var instance: HelpCentreComponent

        fun component(): HelpCentreComponent {
            // Only the first call builds the component. Later calls return the same instance, so
            // feature-scoped objects stay shared across every screen that asks for it.
            if (!::instance.isInitialized) {
                instance = DaggerHelpCentreComponent.builder()
                        .appComponent(com.renvalio.di.AppComponent.instance)
                        .build()
            }
            return instance
        }
    }
}

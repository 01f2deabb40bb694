/*
 * Builds the chat assistant screen in Compose and routes each user action in it to the view model,
 * tracking events and optional host callbacks. The screen registers ChatTracking on the current
 * lifecycle, starts the view model once, and intercepts system back. Inside the theme it collects
 * the view model's UI state and builds a ChatScreenConfig from feature flags, the unread count and
 * whether the mode is Start. It then hands ChatLayout that config, a set of action lambdas and the
 * nutritional info, and ChatLayout's content slot renders ChatBody. Close, Leave and Send events
 * read the chat title when the action fires, not when the screen was composed.
 */
package app.chat

import action.UiAction
import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import config.ChatScreenConfig
import login.LoginState
import login.LoginStatus
import theme.AssistantTheme
import tracking.ChatEvent
import tracking.ChatEventHandler
import viewmodel.AssistantViewModel
import viewmodel.ChatMode

// Sends the tracking event each time the lifecycle reaches ON_START.
@Composable
private fun ChatTracking(
    lifecycle: Lifecycle,
    chatEventHandler: ChatEventHandler,
    chatTitle: String,
) {
    // The observer is created once per lifecycle, so rememberUpdatedState lets it call the newest
    // lambda. The inner remember rebuilds that lambda only when the handler or title changes, so a
    // renamed chat is tracked under its new title on the next ON_START without re-registering the
    // observer.
    val currentOnStart = rememberUpdatedState(
        remember(chatEventHandler, chatTitle) {
            { chatEventHandler.onEvent(ChatEvent.Tracked(chatTitle)) }
        },
    )
    // Keyed on lifecycle: if the owner changes, onDispose removes the old observer before a new
    // one is added.
    DisposableEffect(lifecycle) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> currentOnStart.value.invoke()
                else -> { /* no-op */ }
            }
        }
        // A newly added observer is brought up to the lifecycle's current state. If the screen is
        // composed while already started, ON_START is delivered at once and one Tracked event is
        // sent.
        lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnrememberedMutableState")
@Composable
fun ClientChatAssistantScreen(
    jetAssistantViewModel: AssistantViewModel,
    chatUiFunctions: ChatUiFunctions,
    loginState: State<LoginState>,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    ChatTracking(
        lifecycle = lifecycle,
        chatEventHandler = jetAssistantViewModel.chatEventHandler(),
        chatTitle = jetAssistantViewModel.chatTitle.value,
    )
    // Keyed on Unit, so onStart runs once each time the screen enters composition, and not on
    // recomposition.
    LaunchedEffect(Unit) {
        jetAssistantViewModel.onStart()
    }
    // This mirrors the close lambda given to ChatLayout, so both paths log Close before calling
    // onUserCloseChat. If that callback is null, only the event is sent.
    BackHandler {
        jetAssistantViewModel.chatEventHandler().onEvent(
            ChatEvent.Close(jetAssistantViewModel.chatTitle.value),
        )
        chatUiFunctions.onUserCloseChat?.invoke()
    }
    val nutritionalInfo = jetAssistantViewModel.nutritionalInfo
    AssistantTheme {
        // Each new UI state recomposes the Scaffold content, which recomputes isStart and the
        // config.
        val uiState = jetAssistantViewModel.uiState.collectAsState()
        Scaffold(modifier = Modifier.fillMaxSize()) {
            Box {
                val unreadCount = jetAssistantViewModel.unreadCount
                val isFeedbackEnabled = jetAssistantViewModel.featureFlags.isFeedbackEnabled()
                val isStart = uiState.value == ChatMode.Start
                val isMenuEnabled = jetAssistantViewModel.featureFlags.isMenuEnabled()
                val isHelpEnabled = jetAssistantViewModel.featureFlags.isHelpEnabled()
                // Arguments are positional, so their order must match ChatScreenConfig's
                // constructor. The third to fifth values are fixed literals, and the rest come
                // from the view model.
                val config = ChatScreenConfig(
                    unreadCount,
                    isMenuEnabled,
                    false,
                    true,
                    false,
                    isHelpEnabled,
                    isFeedbackEnabled,
                    isStart,
                )
                // Keyed on chatUiFunctions, so the same lambda instance survives recompositions
                // unless the host passes new functions.
                val onNavigateBack: () -> Unit = remember(chatUiFunctions) {
                    { chatUiFunctions.onNavigateBack?.invoke() }
                }
                // The callbacks are bound by position, so reordering them would attach actions to
                // the wrong handlers.
                ChatLayout(
                    config,
                    {},
                    onNavigateBack,
                    { jetAssistantViewModel.showEmptyState(NutritionalInfo.Full) },
                    {
                        jetAssistantViewModel.chatEventHandler().onEvent(
                            ChatEvent.Close(jetAssistantViewModel.chatTitle.value),
                        )
                        chatUiFunctions.onUserCloseChat?.invoke()
                    },
                    {
                        jetAssistantViewModel.chatEventHandler().onEvent(
                            ChatEvent.Leave(jetAssistantViewModel.chatTitle.value),
                        )
                        chatUiFunctions.onLeaveChat?.invoke()
                    },
                    {
                        // Ignored while a login is already in progress.
                        if (jetAssistantViewModel.loginStatus.value !is LoginStatus.Loading) {
                            jetAssistantViewModel.login()
                        }
                    },
                    { jetAssistantViewModel.reload() },
                    { uiAction: UiAction ->
                        jetAssistantViewModel.handleUiAction(uiAction)
                        // handleUiAction runs first for every action, and this when only adds side
                        // effects. Submit and Cancel both log Send, with flag true for Submit and
                        // false for Cancel. ShowEmpty switches to Empty info, Refresh toggles
                        // developer info if that callback is set, and any other action goes only
                        // to the view model.
                        when (uiAction) {
                            UiAction.Submit -> {
                                jetAssistantViewModel.chatEventHandler().onEvent(
                                    ChatEvent.Send(jetAssistantViewModel.chatTitle.value, true),
                                )
                            }
                            UiAction.Cancel -> {
                                jetAssistantViewModel.chatEventHandler().onEvent(
                                    ChatEvent.Send(jetAssistantViewModel.chatTitle.value, false),
                                )
                            }
                            UiAction.ShowEmpty -> {
                                jetAssistantViewModel.showEmptyState(NutritionalInfo.Empty)
                            }
                            UiAction.Refresh -> {
                                chatUiFunctions.toggleDeveloperInfo?.invoke()
                            }
                            else -> { /* no-op */ }
                        }
                    },
                    nutritionalInfo,
                ) {
                    // ChatBody receives the caller's loginState unchanged, together with the same
                    // view model and callbacks.
                    ChatBody(jetAssistantViewModel, chatUiFunctions, loginState)
                }
            }
        }
    }
}

/*
 * Hosts the personalised help buttons and acts as the ActionListener for them. addButton builds
 * each button through FlowUiUtils with this holder as its listener, so a tapped action calls back
 * into the ActionListener methods here, which route it. Login, phone calls, articles, chat bot and
 * live chat go to the HelpCentreUiListener; server requests and links go to the separate
 * ActionListener passed in. Deferred actions go to the DeferredActionHandler with this holder as
 * the callback, so the resolved action comes back through the same routing. injectViews must run
 * before addButton, addDivider or clearContainer.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.model.consumerhelp.Action;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListener;
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpButtonsView;
import com.renvalio.helpcentre.ui.order.chapi.ActionListener;
import com.renvalio.helpcentre.util.FlowUiUtils;
import com.renvalio.justrecycle.InjectableViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PersonalisedHelpButtonsViewHolder extends InjectableViewHolder implements PersonalisedHelpButtonsView, ActionListener {
    private LinearLayout buttonsContainer;
    private final HelpCentreUiListener listener;
    private final ActionListener actionListener;
    private final HelpCentreAnalytics analytics;
    private final DeferredActionHandler deferredActionHandler;

    public PersonalisedHelpButtonsViewHolder(View view, HelpCentreUiListener listener, ActionListener actionListener, HelpCentreAnalytics analytics, DeferredActionHandler deferredActionHandler) {
        super(view);
        this.listener = listener;
        this.actionListener = actionListener;
        this.analytics = analytics;
        this.deferredActionHandler = deferredActionHandler;
    }

    @Override
    public void personalisedHelpEnabled() {

    }

    @Override
    public void personalisedHelpDisabled() {

    }

    @Override
    public void loadingCustomisation() {

    }

    @Override
    public void addButton(Action action) {
        // Buttons and dividers are appended in call order, so the presenter's order of addButton
        // and addDivider calls is the order on screen.
        FlowUiUtils.addActionButton(buttonsContainer, 1, action, analytics, this);
    }

    @Override
    public void addDivider() {
        Context context = buttonsContainer.getContext();
        Resources resource = context.getResources();

        View dividerView = new View(context);
        // The divider_thickness dimension is used both as the minimum height and as the layout
        // height. The divider spans the full container width, with a grid_16 margin above and
        // below.
        dividerView.setMinimumHeight(resource.getDimensionPixelSize(R.dimen.divider_thickness));
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.dividers_strokes_borders));

        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                resource.getDimensionPixelSize(R.dimen.divider_thickness));
        int margin = resource.getDimensionPixelSize(R.dimen.grid_16);
        buttonLayoutParams.setMargins(0, margin, 0, margin);

        buttonsContainer.addView(dividerView, buttonLayoutParams);
    }

    @Override
    public void clearContainer() {
        // Removes buttons and dividers alike. This is needed before adding them again, because
        // addButton and addDivider only append.
        buttonsContainer.removeAllViews();
    }

    @Override
    protected void injectViews(View view) {
        buttonsContainer = view.findViewById(R.id.ll_buttons_container);
    }

    @Override
    public void login() {
        listener.onLoginButtonClicked();
    }

    @Override
    public void callPhoneNumber(@NonNull String phoneNumber) {
        // Calls the NoTracking listener variant, as the chat methods below also do; this holder
        // logs no event itself.
        listener.onCallRestaurantClickedNoTracking(phoneNumber);
    }

    @Override
    public void openArticle(@NonNull String articleId) {
        listener.onArticleClicked(articleId);
    }

    @Override
    public void chapiGet(@NonNull String path) {
        actionListener.chapiGet(path);
    }

    @Override
    public void chapiPost(@NonNull String path, @NonNull Object object) {
        actionListener.chapiPost(path, object);
    }

    @Override
    public void openModal(@NotNull String url) {
    }

    @Override
    public void closeModal() {
    }

    @Override
    public void deferredAction(@NotNull Action deferredAction) {
        // Passing this as the callback means whatever action the handler produces is sent on
        // through this holder's methods.
        deferredActionHandler.getDeferredAction(deferredAction,this);
    }

    @Override
    public void openLink(@NonNull String link) {
        actionListener.openLink(link);
    }

    @Override
    public void startChatBot(@Nullable String entryPoint, @Nullable String restaurantId, @NotNull List<String> orderDeliveryMethod) {
        listener.onStartBotChatClickedNoTracking(entryPoint, restaurantId, orderDeliveryMethod);
    }

    @Override
    public void startLivechat(@Nullable String entryPoint, @Nullable String restaurantId, @Nullable String restaurantEndpoint, @NotNull List<String> orderDeliveryMethod) {
        // Only the entry point, restaurant id and delivery methods are passed to the listener.
        listener.onStartLiveChatClickedNoTracking(entryPoint, restaurantId, orderDeliveryMethod);
    }

    @Override
    public void sendEmail() {
    }

    @Override
    public void endFlow() {
    }
}

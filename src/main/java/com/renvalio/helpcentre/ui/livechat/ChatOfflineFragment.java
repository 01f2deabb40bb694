/*
 * Shows the live chat offline message with today's opening and closing times and turns any link in
 * it into a shortcut to the mail form. onAttach injects the fields and casts the host context to
 * OfflineChatListener, so a host that does not implement it fails there with a ClassCastException.
 * onCreateView must run before onActivityCreated, because the latter writes into the TextView the
 * former looks up. UK configurations get a plain formatted string; for other countries the string
 * is parsed as HTML and its URL spans are replaced with click handlers.
 */
package com.renvalio.helpcentre.ui.livechat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renvalio.configuration.CountryCode;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.utilities.compatibility.HtmlCompat;

import javax.inject.Inject;

import kotlin.Pair;

public class ChatOfflineFragment extends Fragment {

    /**
     * The host activity, cast in onAttach; it is asked to open the mail form when a link in the
     * message is tapped.
     */
    private OfflineChatListener listener;

    private TextView offlineMessageView;

    @Inject
    HelpCentreAnalytics analytics;
    @Inject
    HelpCentreConfiguration configuration;
    private HelpCentreComponent component;

    /**
     * Puts a ClickableSpan over the same start, end and flags as the URL span, then drops the URL
     * span, so the link keeps its place but its URL is ignored: a tap records the email form event
     * and asks the listener to show the mail form.
     */
    private void replaceUrlSpan(SpannableStringBuilder stringBuilder, URLSpan urlSpan) {
        int start = stringBuilder.getSpanStart(urlSpan);
        int end = stringBuilder.getSpanEnd(urlSpan);
        int flags = stringBuilder.getSpanFlags(urlSpan);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                analytics.onClickEmailForm("/help/chat-offline");
                listener.onSendMailClick();
            }
        };
        stringBuilder.setSpan(clickableSpan, start, end, flags);
        stringBuilder.removeSpan(urlSpan);
    }

    private void setHtmlMessage(TextView view, String html) {
        // fromHtml may return a Spanned that cannot be changed, so the text is copied into a
        // SpannableStringBuilder before its spans are swapped.
        CharSequence spanned = HtmlCompat.fromHtml(html);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = stringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(stringBuilder, urlSpan);
        }
        view.setText(stringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so the
        // replaced links would do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void injectDependencies() {
        // A component set through setDiComponent is kept; the shared component is fetched only
        // when none was set.
        if (component == null) {
            component = HelpCentreComponent.Companion.component();
        }
        component.inject(this);
    }

    /**
     * Creates new instance of this fragment
     * @return new instance
     */
    public static ChatOfflineFragment newInstance() {
        return new ChatOfflineFragment();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pair holds today's opening time first and closing time second; both become the two
        // format arguments of the message string.
        Pair<String, String> openingHours = configuration.getTodayOpeningClosingTime();

        if (configuration.getCountryCode() == CountryCode.UK) {
            offlineMessageView.setText(
                getString(R.string.text_chat_offline_v2, openingHours.getFirst(), openingHours.getSecond()));
        } else {
            setHtmlMessage(
                offlineMessageView,
                getString(R.string.text_chat_offline, openingHours.getFirst(), openingHours.getSecond()));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectDependencies();
        listener = (OfflineChatListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_offline, container, false);
        offlineMessageView = (TextView) view.findViewById(R.id.tv_chat_offline_message);
        // Only the link colour is set here; the text itself is filled in later, in
        // onActivityCreated.
        offlineMessageView.setLinkTextColor(ContextCompat.getColor(requireActivity(), R.color.button_text_secondary));
        return view;
    }

    @VisibleForTesting
    public void setDiComponent(HelpCentreComponent component) {
        this.component = component;
    }

}

// Stand-in for the Zopim live chat SDK's entry point: keeps the chat going on; the account key,
// visitor and session settings a chat is started with go to no server.
package com.zopim.android.sdk.api;

import androidx.fragment.app.FragmentActivity;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ChatListener;
import com.zopim.android.sdk.prechat.EmailTranscript;

public final class ZopimChat {
    private static Chat chat;

    private ZopimChat() {}

    public static void init(String key) {}

    public static void setVisitorInfo(VisitorInfo info) {}

    /** Events go nowhere in the stand-in. */
    public static void trackEvent(String event) {
    }

    /**
     * The chat going on, or a new one, which connects (the account's status follows); the chat
     * reports its end to the activity (a ChatListener).
     */
    public static synchronized Chat resume(FragmentActivity activity) {
        if (chat == null || chat.hasEnded()) {
            chat = new Chat();
            ZopimChatApi.getDataSource().connected();
        }
        if (activity instanceof ChatListener) chat.listener = (ChatListener) activity;
        return chat;
    }

    public static class SessionConfig {
        public SessionConfig fileSending(boolean enabled) { return this; }
        public SessionConfig emailTranscript(EmailTranscript transcript) { return this; }
        public SessionConfig department(String name) { return this; }
        public SessionConfig tags(String... values) { return this; }
    }
}

// Stand-in for the Zopim live chat SDK's entry point: keeps the account key and visitor, and the
// session settings a chat is started with.
package com.zopim.android.sdk.api;

import androidx.fragment.app.FragmentActivity;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.EmailTranscript;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ZopimChat {
    private static String accountKey;
    private static VisitorInfo visitorInfo;
    private static Chat chat;

    private ZopimChat() {}

    public static void init(String key) {
        accountKey = key;
    }

    public static String getAccountKey() {
        return accountKey;
    }

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    /** Events go nowhere in the stand-in. */
    public static void trackEvent(String event) {
    }

    /** The chat going on, or a new one. */
    public static synchronized Chat resume(FragmentActivity activity) {
        if (chat == null || chat.hasEnded()) {
            chat = new Chat();
        }
        return chat;
    }

    public static class SessionConfig {
        private boolean fileSending;
        private EmailTranscript emailTranscript;
        private String department;
        private List<String> tags = Collections.emptyList();

        public SessionConfig fileSending(boolean enabled) { fileSending = enabled; return this; }
        public SessionConfig emailTranscript(EmailTranscript transcript) { emailTranscript = transcript; return this; }
        public SessionConfig department(String name) { department = name; return this; }
        public SessionConfig tags(String... values) { tags = Arrays.asList(values.clone()); return this; }

        public boolean isFileSending() { return fileSending; }
        public EmailTranscript getEmailTranscript() { return emailTranscript; }
        public String getDepartment() { return department; }
        public List<String> getTags() { return tags; }
    }
}

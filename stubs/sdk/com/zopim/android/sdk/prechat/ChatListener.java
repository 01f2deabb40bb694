// Stand-in for the Zopim live chat SDK's chat listener, the host activity of the chat fragment.
package com.zopim.android.sdk.prechat;

import com.zopim.android.sdk.api.Chat;

public interface ChatListener {
    void onChatInitialized();
    void onChatLoaded(Chat chat);
    void onChatEnded();
}

// Stand-in for the Zopim live chat SDK's chat log: the ratings a chat can get.
package com.zopim.android.sdk.model;

public class ChatLog {
    public enum Rating { GOOD, BAD }
}

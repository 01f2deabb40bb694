// Stand-in for the Zopim live chat SDK's typing indicator: a plain "..." text.
package com.zopim.android.sdk.chatlog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypingIndicatorView extends TextView {
    public TypingIndicatorView(Context context) {
        this(context, null);
    }

    public TypingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("...");
    }
}

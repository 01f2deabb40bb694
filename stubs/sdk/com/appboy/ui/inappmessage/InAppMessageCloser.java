// Stand-in for the Braze (Appboy) SDK's in-app message closer: closes the message it was made for.
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {
    private final Runnable close;

    public InAppMessageCloser(Runnable close) {
        this.close = close;
    }

    public void close(boolean animate) {
        close.run();
    }
}

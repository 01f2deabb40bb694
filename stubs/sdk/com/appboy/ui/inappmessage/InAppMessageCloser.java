// Stand-in for the Braze (Appboy) SDK's in-app message closer, the type the app's listener is handed;
// as no in-app message is shown, there is nothing for it to close.
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {

    public void close(boolean animate) {}
}

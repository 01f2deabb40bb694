// Stand-in for the Braze (Appboy) SDK's in-app message closer, the type the app's listener is handed
// with a clicked message.
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {
}

// Stand-in for the Braze (Appboy) SDK's listener for links in HTML in-app messages.
package com.appboy.ui.inappmessage.listeners;

public class AppboyInAppMessageWebViewClientListener {
}

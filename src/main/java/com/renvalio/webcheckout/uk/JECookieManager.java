/*
 * Wraps the platform CookieManager singleton to clear, flush and configure cookies. The clear and
 * flush calls catch AndroidRuntimeException and only log it, so callers see no failure.
 */
package com.renvalio.webcheckout.uk;

import android.util.AndroidRuntimeException;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.renvalio.logging.Logger;

public class JECookieManager
{
    public void removeAllCookies()
    {
        try
        {
            // A null callback means the caller is not told when removal completes.
            CookieManager.getInstance().removeAllCookies(null);
        }
        catch (AndroidRuntimeException e)
        {
            Logger.e("Android WebView is being updated.");
        }
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept)
    {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }

    public void syncCookies()
    {
        try
        {
            CookieManager.getInstance().flush();
        }
        catch(AndroidRuntimeException e)
        {
            Logger.e("Android WebView is being updated.");
        }
    }


}

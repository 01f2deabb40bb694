/*
 * Base for info browser screens whose subclasses supply loadContent. loadContent runs on a fresh
 * start and again each time the error action button is pressed. Page events drive the loading,
 * content and error views, and the error flag is cleared only by that retry, so a page that starts
 * after an error keeps the error view. The URL of the last page to finish without error is kept,
 * so that setOptInUserChoice can read its cookies and store whether an opt-out cookie is present.
 */
package com.renvalio.app.ui.info;

import android.os.Bundle;
import android.webkit.CookieManager;

import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.ui.BrowserActivity;

import javax.inject.Inject;

public abstract class InfoActivity extends BrowserActivity {

    private String currentUrl;
    private boolean hasError;
    private boolean anchorRedirected;

    @Inject IntentCreator intentCreator;
    @Inject RenvaLioPreferences renvaLioPreferences;

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingLabelText(R.string.label_loading);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active);
        if (savedInstanceState == null) {
            loadContent();
        }
    }

    @Override
    protected void onErrorActionButtonPressed() {
        hasError = false;
        loadContent();
    }

    @Override
    protected void onPageLoadFinished(String url) {
        if (!hasError) {
            showContent();
            // Stays null until a page finishes with no error pending, and setOptInUserChoice
            // relies on that.
            this.currentUrl = url;
        }
        // A URL with a fragment is loaded once more, only the first time.
        if (url.contains("#") && !anchorRedirected) {
            loadUrl(url);
            // The flag is set after loadUrl returns and is never cleared here, so later fragment
            // URLs in this activity are not loaded again.
            anchorRedirected = true;
        }
    }

    @Override
    protected void onPageLoadStarted(String url) {
        // While the error flag is set, a new page start does not replace the error view with the
        // loading view.
        if (!hasError) {
            showLoading();
        }
    }


    @Override
    protected void onReceivedError(int errorCode, String description, String failingUrl) {
        hasError = true;
        showError();
    }

    protected void setOptInUserChoice() {
        // If no page has finished without error, nothing is written and any stored choice stays as
        // it was.
        if (currentUrl != null) {
            renvaLioPreferences.edit()
                    .putMarketingOptOutFromTermsAndConditions(hasOptOutCookie(currentUrl))
                    .commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_info;
    }

    /**
     * Splits the cookie string on ";" and matches each entry by substring. As a result, an entry
     * such as "x=je-OptOutWantsNewsLetter" also gives true, because the name only has to appear
     * somewhere in it. When getCookie returns null because the URL has no cookies, the result is
     * false.
     */
    private boolean hasOptOutCookie(String url) {
        String cookieName = "je-OptOutWantsNewsLetter";
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        if (cookies != null) {
            String[] cookiesArray = cookies.split(";");
            for (String cookie : cookiesArray) {
                if (cookie.contains(cookieName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Implementations start the page load; this runs on a fresh start and on each error retry.
     */
    public abstract void loadContent();
}

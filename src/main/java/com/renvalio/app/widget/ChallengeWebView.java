/*
 * A WebView that shows challenge HTML and waits for the page's g-recaptcha-response field to get a
 * value. startChallenge enables JavaScript, adds a bridge object, loads the HTML with the API URL
 * as base and starts a poller that runs a script about every 750 ms. When the field has a value,
 * the script calls the bridge, which moves to the UI thread, stops the challenge, clears the
 * stored HTML and hands the response to the listener. Detaching from the window stops polling, and
 * reattaching restarts the challenge while the HTML is still stored.
 */
package com.renvalio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renvalio.app.JEBaseApplication;
import com.renvalio.configuration.network.NetworkConfiguration;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ChallengeWebView extends WebView {

	public interface OnChallengeCompleteListener {
		void onChallengeComplete(String challengeString);
	}

	@Inject NetworkConfiguration mNetworkConfiguration;

	private ChallengePoller poller = new ChallengePoller(this);
	private OnChallengeCompleteListener challengeCompleteListener = null;

	/**
	 * Non-empty while a challenge is pending; it is cleared on completion, so a later reattach
	 * does not restart a finished challenge.
	 */
	private String challengeHtml = null;

	public ChallengeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The injected mNetworkConfiguration is needed by startChallenge for the base URL, so
		// injection must happen before any challenge starts.
		JEBaseApplication.get(context).getApplicationComponent().inject(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!TextUtils.isEmpty(challengeHtml)) {
			startChallenge(challengeHtml);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		stopChallenge();
	}

	public void setOnChallengeCompleteListener(OnChallengeCompleteListener listener) {
		challengeCompleteListener = listener;
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public void startChallenge(String challengeHtml) {
		this.challengeHtml = challengeHtml;

		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new JavaScriptInterface(), "jeCaptchaChallenger");
		loadDataWithBaseURL(mNetworkConfiguration.getApiUrl(), challengeHtml, "text/html", "utf-8", null);

		poller.start();
	}

	public void stopChallenge() {
		removeJavascriptInterface("jeCaptchaChallenger");
		poller.stop();
	}

	public class JavaScriptInterface {
		@JavascriptInterface
		public void completeChallenge(final String webViewResponse) {
			// JavascriptInterface methods are called on a WebView thread, not the UI thread, so
			// the work is posted to the view.
			post(new Runnable() {
				@Override
				public void run() {
					// A poll that fires before the stop takes effect can call again; the cleared
					// HTML makes those later calls do nothing, so the listener is notified once.
					if (!TextUtils.isEmpty(challengeHtml)) {
						stopChallenge();
						challengeHtml = null;

						if (challengeCompleteListener != null) {
							challengeCompleteListener.onChallengeComplete(webViewResponse);
						}
					}
				}
			});
		}
	}

	private static class ChallengePoller extends Handler {
		/**
		 * A weak reference, so delayed messages still queued do not keep the view alive.
		 */
		private WeakReference<WebView> webViewRef;
		private boolean running;

		ChallengePoller(WebView webView) {
			webViewRef = new WeakReference<>(webView);
		}

		public void poll() {
			if (running) {
				WebView webView = webViewRef.get();
				if (webView != null) {
					// The script calls the bridge's completeChallenge with the response field's
					// value only when that value is non-empty.
					webView.loadUrl(String.format("javascript:(function(){" +
							"if(document.getElementById('g-recaptcha-response').value){" +
								"%s.completeChallenge(%s);" +
							"}" +
						"})()", "jeCaptchaChallenger", "document.getElementById('g-recaptcha-response').value"));
				}

				// Pending poll messages are dropped before a new one is queued, so calling start
				// twice still leaves a single poll cycle.
				removeMessages(1);
				sendEmptyMessageDelayed(1, 750);
			}
		}

		public void start() {
			running = true;
			this.poll();
		}

		public void stop() {
			running = false;
			// Clearing running also stops a poll whose message was already taken from the queue,
			// since handleMessage checks the flag.
			removeMessages(1);
		}

		@Override
		public void handleMessage(Message message) {
			if (message.what == 1 && running) {
				poll();
			}
		}
	}
}

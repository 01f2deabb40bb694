/*
 * Wraps a Google Play services GoogleApiClient for an Activity so that a connection failure can be
 * resolved by the user before falling back to a toast. start builds, registers and connects the
 * client only when Play services report success and a builder was given. onConnectionFailed
 * launches the resolution prompt under request code 1001. handleActivityResult, fed from the
 * activity's result callback, clears the pending flag and reconnects on RESULT_OK. stop
 * unregisters this listener and disconnects a client that is connected or connecting.
 */
package com.renvalio.utilities.api.google;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.utilities.R;
import com.renvalio.utilities.system.ActivitySystemPromptLauncher;
import com.renvalio.utilities.system.SystemPromptLauncher;

@SuppressWarnings("deprecation")
public class SafeGoogleApiClient implements GoogleApiClient.OnConnectionFailedListener {

  /**
   * Request code handed to the prompt launcher; handleActivityResult ignores any result carrying a
   * different code.
   */
  private static final int REQUEST_RESOLVE_CONNECT =  1001;
  private final Activity activity;
  private final GoogleApiAvailability apiAvailability;
  private final GoogleApiClient.Builder clientBuilder;
  private final SystemPromptLauncher promptLauncher;
  /**
   * Null until start builds it, and it stays null when Play services are unavailable or no builder
   * was given; stop does not clear it.
   */
  private GoogleApiClient googleApiClient;
  /**
   * True while a resolution prompt is pending, so a failure that arrives in that time shows the
   * toast instead of starting another prompt.
   */
  private boolean resolutionInProgress;

  /**
   * @deprecated Should use the other constructor
   * */
  @Deprecated
  public SafeGoogleApiClient(Activity activity, GoogleApiAvailability apiAvailability,
      @Nullable GoogleApiClient.Builder clientBuilder) {
    this(activity, apiAvailability, clientBuilder,
        new ActivitySystemPromptLauncher(activity));
  }

  public SafeGoogleApiClient(Activity activity, GoogleApiAvailability apiAvailability,
      @Nullable GoogleApiClient.Builder clientBuilder,
      SystemPromptLauncher promptLauncher) {
    this.activity = activity;
    this.apiAvailability = apiAvailability;
    this.clientBuilder = clientBuilder;
    this.promptLauncher = promptLauncher;
  }

  public GoogleApiClient getGoogleApiClient() {
    return googleApiClient;
  }

  public void handleActivityResult(int requestCode, int resultCode) {
      if (REQUEST_RESOLVE_CONNECT != requestCode) {
          return;
      }

      // The flag is cleared for any result with this code, a cancel included, so a later failure
      // may prompt again.
      resolutionInProgress = false;

      if (resultCode != Activity.RESULT_OK) {
          return;
      }

      // Only an idle client is reconnected, so connect is not called again on a client that is
      // already connecting or connected.
      if (googleApiClient != null && !googleApiClient.isConnecting() && !googleApiClient.isConnected()) {
          googleApiClient.connect();
      }
  }

  public boolean hasClient() {
      return googleApiClient != null;
  }

  public boolean isConnected() {
      return hasClient() && googleApiClient.isConnected();
  }

  /**
   * Checks the status of the Google Play Services framework.
   *
   * @return <code>true</code> if the latest version of the framework is present,
   *         <code>false</code> if there's something wrong with the client version of the framework
   */
  public boolean isPlayServicesAvailable() {
      return apiAvailability.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult result) {
    // With a resolution already pending, or none offered, the user only gets the update toast, and
    // the flag is reset so a later failure can prompt again.
    if(resolutionInProgress || !result.hasResolution()) {
      resolutionInProgress = false;
      Toast.makeText(activity, R.string.common_google_play_services_update_text,
          Toast.LENGTH_LONG).show();
      return;
    }

    resolutionInProgress = true;

    // When the launcher reports it could not show the prompt, connect is retried at once; the flag
    // stays true, so a second failure then ends in the toast.
    if(!result.hasResolution() || !promptLauncher.launch(result.getResolution(), REQUEST_RESOLVE_CONNECT)) {
      googleApiClient.connect();
    }
  }

  public void start() {
      if ( isPlayServicesAvailable() ) {
          if ( clientBuilder != null ) {
              googleApiClient = clientBuilder.build();
              googleApiClient.registerConnectionFailedListener(this);
              googleApiClient.connect();
          }
      }
  }

  public void stop() {
    // A client that is connected or still connecting is unregistered and disconnected.
    if (isConnected() || (hasClient() && googleApiClient.isConnecting())) {
      googleApiClient.unregisterConnectionFailedListener(this);
      googleApiClient.disconnect();
    }
  }

  /**
   * Example: a client that is connecting but not yet connected prints as the default object text
   * followed by [GoogleApiClient:connected=false;connecting=true], and with no client the text
   * ends in [GoogleApiClient:null].
   */
  @Override
  public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(super.toString());
      sb.append("[");
      sb.append("GoogleApiClient");
      sb.append(":");
      if ( googleApiClient == null ) {
          sb.append("null");
      }
      else {
          sb.append("connected=");
          sb.append(googleApiClient.isConnected());
          sb.append(";");
          sb.append("connecting=");
          sb.append(googleApiClient.isConnecting());
      }
      sb.append("]");
      return sb.toString();
  }
}

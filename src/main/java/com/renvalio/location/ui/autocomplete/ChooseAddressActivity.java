/*
 * Hosts the address search fragment and reports the outcome to the calling screen as RESULT_OK or
 * RESULT_CANCELED. onCreate injects dependencies, inflates and binds the views, and registers this
 * activity as the fragment's callback. The fragment then drives the progress bar, the
 * no-suggestions text and the final result through the callback methods. Activity results and
 * permission results are forwarded to the fragment, the Google API client and the location
 * resolver, and the client is started and stopped with the activity.
 */
package com.renvalio.location.ui.autocomplete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalio.di.AppComponent;
import com.renvalio.di.HasComponent;
import com.renvalio.location.ComponentOwner;
import com.renvalio.location.R;
import com.renvalio.location.R2;
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider;
import com.renvalio.location.di.DaggerLocationComponent;
import com.renvalio.location.di.LocationComponent;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.ui.searchbox.LocationEventTracker;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.formatting.Strings;

import javax.inject.Inject;

public class ChooseAddressActivity extends AppCompatActivity implements ChooseAddressFragment.ChooseAddressCallback, ComponentOwner<LocationComponent> {

    //This is the block of static code to handle having vector images on versions of Android earlier than 5.0
    static {
        // Enable vector drawable support for API versions less than 21
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Request codes that callers can pass to startActivityForResult when opening this screen.
     */
    public static final int CHOOSE_ADDRESS_ACTIVITY_REQUEST_CODE = 101;
    public static final int CHOOSE_ADDRESS_FROM_POPULAR_CUISINES_REQUEST_CODE = 102;

    @Inject LocationEventTracker mLocationEventTracker;
    @Inject SuggestionSourceChecker mSourceChecker;
    @Inject LocationResolver mLocationResolver;
    @Inject SafeGoogleApiClient mSafeGoogleApiClient;

    @BindView(R2.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R2.id.text_view_no_suggestions) TextView mTextViewNoSuggestions;
    @BindView(R2.id.powered_by_google_logo) View mPoweredByGoogleLogo;

    /**
     * Either preset through setDiComponent or built on first injection. It is also exposed to the
     * hosted fragment through getComponent.
     */
    private LocationComponent diComponent;

    @Override
    public LocationComponent getComponent() {
        return diComponent;
    }

    /**
     * Setting this before onCreate makes injectDependencies reuse the given component instead of
     * building one from the application.
     */
    @VisibleForTesting
    public void setDiComponent(LocationComponent diComponent) {
        this.diComponent = diComponent;
    }

    /**
     * The attribution logo is shown only while suggestions come from Google Places. It needs both
     * the injected checker and the bound view.
     */
    private void updatePoweredByGoogleLogo() {
        mPoweredByGoogleLogo.setVisibility(mSourceChecker.isGooglePlaces() ? View.VISIBLE : View.GONE);
    }

    /**
     * The application object must implement both RecentSearchManagerProvider and
     * HasComponent<AppComponent>, or these casts throw a ClassCastException.
     */
    private void injectDependencies() {
        if(diComponent == null) {
            RecentSearchManagerProvider l = (RecentSearchManagerProvider) getApplication();
            diComponent = DaggerLocationComponent.builder()
                    .activity(this)
                    .resources(getResources())
                    .recentSearchManager(l.getRecentSearchManager())
                    .appComponent(((HasComponent<AppComponent>) getApplication()).getComponent())
                    .build();

        }
        // Fills the four @Inject fields, whether the component was built here or preset.
        diComponent.inject(this);
    }

    protected int getLayoutResId() {
        return R.layout.activity_choose_address;
    }

    /**
     * The result goes to the search box fragment first, then to the API client and the resolver,
     * so that each can react to its own request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.auto_complete_search_box);
        fragment.onActivityResult(requestCode, resultCode, data);

        mSafeGoogleApiClient.handleActivityResult(requestCode, resultCode);
        mLocationResolver.handleActivityResult(requestCode, resultCode);
    }

    /**
     * Tells the caller that no address was picked and closes the screen.
     */
    @Override
    public void onAddressCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Reports RESULT_OK and closes the screen. No Intent is attached here.
     */
    @Override
    public void onAddressChosen() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before updatePoweredByGoogleLogo, which reads mSourceChecker.
        injectDependencies();

        setContentView(getLayoutResId());

        // Binding must follow setContentView and precede updatePoweredByGoogleLogo, which writes
        // to the bound logo view.
        ButterKnife.bind(this);
        updatePoweredByGoogleLogo();

        ChooseAddressFragment fragment = (ChooseAddressFragment) getSupportFragmentManager()
                .findFragmentById(R.id.auto_complete_search_box);
        // The fragment comes from the layout and may be absent. In that case no callback is
        // registered.
        if (fragment != null) {
            fragment.setChooseAddressCallback(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is forwarded. The resolver is not given the permissions or the
        // grant results.
        mLocationResolver.handlePermissionsResult(requestCode);
    }

    @Override
    public void onShowProgressIndicator(boolean isShowing) {
        mProgressBar.setVisibility(isShowing ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stop() in onStop, so the client is active only while the activity is
        // visible.
        mSafeGoogleApiClient.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSafeGoogleApiClient.stop();
    }

    @Override
    public void showSearchHint(String search) {
        // Only a non-empty hint is tracked as a no-suggestions event. The text is set either way,
        // so an empty or null value clears the label.
        if (!Strings.isNullOrEmpty(search)) {
            mLocationEventTracker.trackAutoCompleteNoSuggestions();
        }
        mTextViewNoSuggestions.setText(search);
    }
}

/*
 * Hosts the home screen. It places a HomeFragment in the content area, wires a navigation
 * controller that owns the drawer, toolbar, logout entry and saved state, and pads the layout for
 * the status bar inset. On each start it registers an app-index entry: a plain home entry when the
 * launching intent has no city extra, or a takeaway entry built from that city. onStop unregisters
 * the same entry, using the city kept in takeawayCity. On each resume it selects the
 * find-restaurants drawer item and, for a logged-in user, pushes the device locale to the profile
 * when the stored language differs. A result of RESULT_OK for request code 101 opens results for
 * the most recent search.
 */
package com.renvalio.app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Space;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.api.Consumer;
import com.renvalio.app.AppIndexManager;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.LogoutViewModelFactory;
import com.renvalio.app.R;
import com.renvalio.app.data.RenvaLioContract;
import com.renvalio.app.rating.JEAppRate;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.app.ui.component.DaggerHomeActivityComponent;
import com.renvalio.app.ui.component.JEHomeActivityComponent;
import com.renvalio.authorization.ui.logout.LogoutViewModel;
import com.renvalio.braze.BrazeInAppMessageActivityProvider;
import com.renvalio.di.AppComponent;
import com.renvalio.di.RunningUiTest;
import com.renvalio.home.HomeFragment;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.ui.searchbox.LocationFragment;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.navigation.ui.MainNavigationController;
import com.renvalio.splash.ui.SplashAnimationKt;
import com.renvalio.utilities.formatting.Strings;
import com.robotoworks.mechanoid.db.SQuery;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class HomeActivity extends JEActivity implements BrazeInAppMessageActivityProvider,
        LocationFragment.DrawerLayoutOpener {

    /**
     * Set in onStart from the intent's city extra and read again in onStop. Both methods must
     * build the same subject string from it, or the index entry started in onStart is never
     * stopped. Null means the home entry is in use.
     */
    private String takeawayCity;

    /**
     * Each constant pairs an index subject with a web path. For TAKEAWAY, the subject is only a
     * prefix ending in a space, and onStart appends the city, run through capitalizeWords, to it.
     */
    private enum AppIndexSubject {
        HOME("Just Eat", "home"),
        TAKEAWAY("Takeaway in ", "takeaway");

        private String subject;
        private String webPath;

        AppIndexSubject(String subject, String webPath) {
            this.subject = subject;
            this.webPath = webPath;
        }

        public String getSubject() {
            return subject;
        }

        public String getWebPath() {
            return webPath;
        }
    }

    /**
     * Adds a trailing slash to the path resource, so that onStart can append the lowercased city
     * right after it to form that city's path.
     */
    private String getTakeawayPath() {
        return getString(R.string.takeaway_page_path) + "/";
    }

    @Inject
    protected IntentCreator mIntents;

    @Inject
    AppIndexManager appIndexManager;

    @Inject
    Consumer consumer;

    @BindView(R.id.navigation_view)
    @Nullable
    NavigationView mNavigationView;

    @BindView(R.id.status_bar_margin)
    @Nullable
    Space mSpace;

    @Inject
    SuggestionSourceChecker sourceChecker;

    @Inject
    RecentSearchManager recentSearchManager;

    @Inject
    MainNavigationController mainNavController;

    @Inject
    LogoutViewModelFactory logoutViewModelFactory;

    private JEHomeActivityComponent homeComponent;
    /**
     * False while a UI test is running, so onCreate skips the splash outro animation in tests.
     */
    @RunningUiTest
    private boolean animateSplash = !AppComponent.Companion.getInstance().runningUiTest();

    /**
     * Navigates the user to the find restaurant results screen using the most recent search.
     */
    private void navigateToRecentSearch() {
        // The search is delivered through a callback, not returned, so the activity is started
        // from inside it. When the suggestion source is Google Places, the full address and its
        // coordinates are passed. Otherwise only the postcode is passed.
        recentSearchManager.getMostRecentSearch(recentSearch -> {
            if (sourceChecker.isGooglePlaces()) {
                startActivity(mIntents.newFindRestaurantResultsActivityIntent(
                        this,
                        recentSearch.getPostcode(),
                        recentSearch.getCity(),
                        recentSearch.getStreet(),
                        recentSearch.getStreetNumberOrBuilding(),
                        recentSearch.getLatitude(),
                        recentSearch.getLongitude()));
            } else {
                startActivity(mIntents.newFindRestaurantResultsActivityIntent(
                        this,
                        recentSearch.getPostcode()));
            }
        });
    }

    /**
     * Determines whether a user has placed orders or not.
     *
     * @return true if the user has placed an order, false otherwise.
     */
    private boolean hasPlacedOrders() {
        // Runs an existence query against the orders content URI, so the result is true once at
        // least one order row is stored.
        return SQuery.newQuery().exists(RenvaLioContract.Orders.CONTENT_URI);
    }

    private void registerFragmentCallbacks() {
        // Registered with recursive set to false, so only fragments added directly to this
        // activity's manager are seen, not nested ones. It must be registered before
        // addHomeFragment runs so that it catches the home fragment's view creation.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                        if (f instanceof HomeFragment) {
                            mainNavController.configureToolbar(f.getView().findViewById(R.id.toolbar));
                        }
                        // Unregisters after the first fragment view is created, whatever that
                        // fragment is. So if a fragment other than HomeFragment creates its view
                        // first, the toolbar is never configured here.
                        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    }
                }, false);
    }

    private void addHomeFragment(Bundle savedInstanceState) {
        // Create a new Fragment to be placed in the activity layout
        if (savedInstanceState == null) {
            HomeFragment homeFragment = new HomeFragment();

            getSupportFragmentManager()
                    .beginTransaction().add(
                            R.id.home_content,
                            homeFragment,
                            HomeFragment.TAG)
                    .commit();
        }
    }

    /**
     * Sends the device locale to the user's profile when it differs from the stored preferred language.
     */
    private void syncPreferredLanguage() {
        // Logged-out users are skipped entirely, so neither the local preference nor the remote
        // profile changes for them.
        if (mAuthStateProvider.isUserLoggedIn()) {

            final String currentPreferredLanguage =
                    mPreferences.getPreferredLanguage();

            // If the user changes the locale in the system settings, this picks up the new
            // locale and the updateUserDetails API is called with it if needed.
            final String deviceLocale = Locale.getDefault().toString();

            // A null stored language counts as a mismatch. For example, a stored "en_GB" with a
            // device locale of "fr_FR" makes both the local preference and the profile update to
            // "fr_FR". Because this runs from onResume, a locale changed in system settings is
            // sent on the user's next return to this screen.
            if (currentPreferredLanguage == null || !TextUtils.equals(currentPreferredLanguage, deviceLocale)) {
                // Keep our local copy in sync with the remote
                mPreferences.updatePreferredLanguage(deviceLocale);

                // Now update userProfile here
                consumer.updateUserDetails(
                        mAuthStateProvider.peekAuthToken(),
                        null,
                        null,
                        null,
                        null,
                        deviceLocale);
            }
        }
    }

    /**
     * Returns a new mutable map with the single key "city". A null city is stored as a null value,
     * which HashMap allows.
     */
    protected Map<String, String> getScreenUrlParams(String city) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        return params;
    }

    @Override
    protected void injectDependencies() {
        // The component is built once and kept, but inject runs on every call, so a repeat call
        // sets the fields again from the same component.
        if (homeComponent == null) {
            homeComponent = DaggerHomeActivityComponent.builder()
                    .jEActivityComponent(getActivityComponent())
                    .build();
        }

        homeComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The navigation controller sees every result, whatever its code, before the request check
        // below.
        mainNavController.handleActivityResult(requestCode, resultCode);
        // Only a successful result for request code 101 opens results for the most recent search.
        // Any other code, or a cancelled result, does nothing more here.
        if (resultCode == RESULT_OK && requestCode == 101) {
            navigateToRecentSearch();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mainNavController.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The controller's return value is ignored, so the superclass alone decides whether the
        // item counts as handled.
        mainNavController.onOptionsItemSelected(item);

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These options are set on the controller before init runs, which happens after the layout
        // is inflated.
        mainNavController.setHomeOpensDrawerEnabled(true);
        mainNavController.setHamburgerColorResourceId(R.color.white);

        setContentView(R.layout.activity_home);

        // init takes the drawer and toolbar IDs, so it has to come after setContentView, when
        // those views exist.
        mainNavController.init(R.id.drawer_layout, R.id.toolbar);
        mainNavController.setOnLogoutItemSelected(() -> {
            // The view model is scoped to this activity and built by the injected factory, so
            // repeated logout taps reuse the same LogoutViewModel. The callback returns null as
            // its result.
            final LogoutViewModel model =
                    ViewModelProviders.of(HomeActivity.this, logoutViewModelFactory)
                    .get(LogoutViewModel.class);
            model.onLogout();
            return null;
        });

        // The outro plays only on a fresh creation, not after a rotation or restore, and never in
        // UI tests.
        if (savedInstanceState == null && animateSplash) {
            LottieAnimationView view = findViewById(R.id.splash_animation);
            SplashAnimationKt.outro(view, getIntent().getExtras());
        }

        // restore instance state with toolbar configured, etc.
        mainNavController.restoreState(savedInstanceState);

        // Binds mNavigationView and mSpace. It must come before the insets listener below, because
        // that listener uses both fields.
        ButterKnife.bind(this);

        // Clears the activity title so that nothing is shown in the toolbar title area.
        setTitle(null);

        registerFragmentCallbacks();
        addHomeFragment(savedInstanceState);

        // Records the first launch date for app rating on every creation.
        JEAppRate.setFirstLaunchDate(this);

        ViewCompat.setOnApplyWindowInsetsListener(mSpace, (view, insets) -> {
            // Sizes the spacer and the drawer's top padding to the status bar inset. For example,
            // a top inset of 72 pixels makes the spacer 72 pixels tall and gives the navigation
            // view 72 pixels of top padding. The insets are then passed on to the view unchanged.
            mSpace.getLayoutParams().height = insets.getSystemWindowInsetTop();
            mSpace.requestLayout();
            mNavigationView.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
            ViewCompat.onApplyWindowInsets(view, insets);
            return insets;
        });
    }

    @Override
    protected void onLogout() {
        // The fragment is looked up by the tag used in addHomeFragment. If it is missing or of
        // another type, the logout leaves the screen as it is.
        Fragment baseFragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        if (baseFragment instanceof HomeFragment) {
            ((HomeFragment) baseFragment).refreshContentForAuthenticationChangedState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The find-restaurants item is selected again on every resume, so returning from another
        // screen resets the drawer selection.
        mainNavController.setSelectedItemById(R.id.find_restaurants);

        syncPreferredLanguage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the controller's state next to the activity's, so that restoreState in onCreate
        // can read it back after recreation.
        mainNavController.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The city extra is read on every start, so a new intent with a different city changes
        // which index entry is registered.
        takeawayCity = getIntent().getStringExtra("com.renvalio.app.IntentCreator.EXTRA_CITY");
        if (takeawayCity == null) {
            appIndexManager.start(AppIndexSubject.HOME.getSubject(),
                    AppIndexSubject.HOME.getWebPath(),
                    "",
                    getScreenUrlParams());
        } else {
            // With a city "Leeds", the path becomes the takeaway path resource followed by
            // "/leeds". toLowerCase uses the default locale here.
            appIndexManager.start(AppIndexSubject.TAKEAWAY.getSubject()
                            + Strings.capitalizeWords(takeawayCity),
                    AppIndexSubject.TAKEAWAY.getWebPath(),
                    getTakeawayPath() + takeawayCity.toLowerCase(),
                    getScreenUrlParams(takeawayCity));
        }
        EventLogger eventLogger = getEventLogger();
        // Builds a screen-view event of type "Screen" for "/home" and logs it on every start.
        TrackingEvent.Builder builder = TrackingEvent.builder()
                .setType("Screen");
        hasPlacedOrders();
        eventLogger.logEvent(builder
                .addData("screen", "/home")
                .build());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Mirrors the branch in onStart so that the same subject string is stopped as was started.
        if (takeawayCity == null) {
            appIndexManager.stop(AppIndexSubject.HOME.getSubject());
        } else {
            appIndexManager.stop(AppIndexSubject.TAKEAWAY.getSubject()
                    + Strings.capitalizeWords(takeawayCity));
        }
    }

    @Override
    public void openDrawer() {
        // Implements the drawer-opening callback for LocationFragment by handing it to the
        // navigation controller.
        mainNavController.openDrawer();
    }
}

/*
 * Lists generated deep links, lets the user narrow them by region and type, and opens the one
 * picked. onCreate builds a Dagger component on top of the application's AppComponent, injects the
 * country code, then creates the generator and the list, in that order because the first filterBy
 * reads both. The adapter is handed this activity as its DeepLinkSelectionListener. Through it,
 * filterBy regenerates, filters and sorts links and passes the result to the adapter, while lookup
 * fires a VIEW intent and shows a dialog if that throws.
 */
package com.renvalio.app.deeplink_tester

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.app.deeplink_tester.di.DaggerDeepLinkTesterComponent
import com.renvalio.app.deeplink_tester.list.DeepLinkListAdapter
import com.renvalio.app.deeplink_tester.list.DeepLinkSelectionListener
import com.renvalio.app.deeplink_tester.model.DeepLinkContext
import com.renvalio.app.deeplink_tester.model.DeepLinkGenerator
import com.renvalio.app.deeplink_tester.model.DeepLinkType
import com.renvalio.app.deeplink_tester.model.Region
import com.renvalio.configuration.CountryCode
import com.renvalio.di.AppComponent
import com.renvalio.di.HasComponent
import deeplinktester.R
import javax.inject.Inject

class DeepLinkTesterActivity : AppCompatActivity(), DeepLinkSelectionListener {

    @Inject lateinit var countryCode: CountryCode
    private lateinit var deepLinkGenerator: DeepLinkGenerator
    private lateinit var deepListAdapter: DeepLinkListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deeplink_tester)
        // Unchecked cast: an Application that does not implement HasComponent throws
        // ClassCastException here.
        val appComponent = (application as HasComponent<AppComponent>).component
        val deepLinkComponent = DaggerDeepLinkTesterComponent
            .builder()
            .appComponent(appComponent)
            .activity(this)
            .build()
        // Must run before the generator is built, since reading lateinit countryCode earlier
        // throws UninitializedPropertyAccessException.
        deepLinkComponent.inject(this)
        deepLinkGenerator = DeepLinkGenerator(this, countryCode, appComponent.dynamicConfig())
        setUpScreen()
    }

    private fun setUpScreen() {
        setTitle(R.string.deeplink_page_title)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // The adapter must exist before filterBy below, which pushes results into it.
        deepListAdapter = DeepLinkListAdapter(this)
        findViewById<RecyclerView>(R.id.deepLinkList).apply {
            layoutManager = LinearLayoutManager(this@DeepLinkTesterActivity, LinearLayoutManager.VERTICAL, false)
            adapter = deepListAdapter
        }

        // The first listing is narrowed to the region named like the injected country code and to
        // restaurant links.
        filterBy(Region.fromName(countryCode.name), DeepLinkType.RESTAURANT)
    }

    override fun lookup(region: Region, deepLink: String) {
        // Catches any throw from startActivity, such as no app handling the URI.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            startActivity(intent)
        }.onFailure {
            showLinkNotFoundDialog(region, deepLink)
        }
    }

    private fun showLinkNotFoundDialog(region: Region, deepLink: String) {

        val title = getString(R.string.dialog_title_link_not_found)
        // The message names only the region, not the link that failed.
        val description = String.format(
            getString(R.string.dialog_desc_link_not_found),
            region.name
        )
        // A null listener on the negative button just dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(description)
            .setNegativeButton(R.string.dialog_cancel_button, null)
            .show()
    }

    override fun filterBy(region: Region, type: DeepLinkType) {
        // Links are generated afresh on every filter change rather than cached.
        val deepLinks = deepLinkGenerator.generate()
        // Region.ALL and DeepLinkType.ALL switch off their filter; results sort by description,
        // with ties ordered by URI.
        val filteredDeepLinks = deepLinks
            .filter { if (region == Region.ALL) true else it.region == region }
            .filter { if (type == DeepLinkType.ALL) true else it.type == type }
            .sortedWith(compareBy({ it.description }, { it.uri }))
        // The chosen region and type travel with the list, so the adapter holds the current filter
        // too.
        deepListAdapter.setDeepLinkContext(DeepLinkContext(filteredDeepLinks, region, type))
    }

    /**
     * Scrolls back to the first item whenever the listener fires.
     */
    override fun deepLinkSelection() {
        findViewById<RecyclerView>(R.id.deepLinkList).scrollToPosition(0)
    }
}

package com.renvalio.app.deeplink_tester

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appgraph.AppGraph
import appgraph.find
import com.privomex.ui.view.JetDialog
import country.CountryCode
import deeplinklist.DeepLinkScreen
import deeplinklist.DeepListAdapter
import deeplinktester.R
import generator.DeepLinkGenerator
import injection.DaggerDeepLinkComponent
import javax.inject.Inject
import model.DeepLinkResults
import model.DeepLinkType
import model.Region
import variant.VariantImagePicker

class DeepLinkTesterActivity : AppCompatActivity(), DeepLinkScreen {

    @Inject lateinit var countryCode: CountryCode
    @Inject lateinit var variantImagePicker: VariantImagePicker
    @Inject lateinit var deepLinkGenerator: DeepLinkGenerator
    lateinit var deepListAdapter: DeepListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deeplink_tester)
        val appGraph = application.find<AppGraph>()
        val deepLinkComponent = DaggerDeepLinkComponent
            .builder()
            .appGraph(appGraph)
            .activity(this)
            .build()
        // Injection must finish before setUpScreen, because the lateinit fields it reads throw if
        // still unset.
        deepLinkComponent.inject(this)
        setUpScreen()
    }

    private fun setUpScreen() {
        setTitle(R.string.deeplink_page_title)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // The adapter must exist before showDeepLinks below, which pushes results into it.
        deepListAdapter = DeepListAdapter(this, variantImagePicker)
        findViewById<RecyclerView>(R.id.deepLinkList).apply {
            layoutManager = LinearLayoutManager(this@DeepLinkTesterActivity, LinearLayoutManager.VERTICAL, false)
            adapter = deepListAdapter
        }

        showDeepLinks(Region.fromName(countryCode.name), DeepLinkType.RESTAURANT)
    }

    override fun openDeepLink(region: Region, deepLink: String) {
        // Any exception from parsing or starting the activity, such as no app handling the URI,
        // shows the not-found dialog instead of crashing.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            startActivity(intent)
        }.onFailure {
            showLinkNotFoundDialog(region, deepLink)
        }
    }

    private fun showLinkNotFoundDialog(region: Region, deepLink: String) {

        val title = getString(R.string.dialog_title_link_not_found)
        val description = String.format(
            getString(R.string.dialog_desc_link_not_found),
            region.name
        )
        val data = JetDialog.dialogData(
            title = title,
            desc = description,
            cancelText = getString(R.string.dialog_cancel_button)
        )
        val dialog = JetDialog.newInstance(data)
        dialog.show(supportFragmentManager, "INFO_DIALOG")
    }

    override fun showDeepLinks(region: Region, type: DeepLinkType) {
        val deepLinks = deepLinkGenerator.generate(region)
        // Region.ALL and DeepLinkType.ALL switch off their filter; results sort by label, with
        // ties ordered by scheme plus path.
        val filteredDeepLinks = deepLinks
            .filter { if (region == Region.ALL) true else it.region == region }
            .filter { if (type == DeepLinkType.ALL) true else it.type == type }
            .sortedWith(compareBy({ it.label }, { it.scheme + it.path }))
        deepListAdapter.update(DeepLinkResults(filteredDeepLinks, region, type))
    }

    override fun scrollToTop() {
        findViewById<RecyclerView>(R.id.deepLinkList).w1(0)
    }
}

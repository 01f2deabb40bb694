package com.renvalio.offers.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.offers.R
import com.renvalio.offers.ui.contentcards.ContentCardListFragment

/**
 * The offers screen that dispatcher://offers-list opens: the content cards list under a toolbar
 * whose up button goes back.
 */
class OfferListActivity : AppCompatActivity(), AccountDispatcherProvider {

    override val accountDispatcher: Dispatcher.Account by lazy {
        AccountDispatcher(AppComponent.instance.authStateProvider())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Restored with the rest of the activity's state otherwise.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.offer_list_container, ContentCardListFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}

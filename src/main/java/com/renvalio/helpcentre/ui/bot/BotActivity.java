/*
 * Sets up the bot screen: after the base activity restores state it inflates the activity_bot
 * layout, then applies the shared help toolbar setup.
 */
package com.renvalio.helpcentre.ui.bot;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.util.UiUtils;

public class BotActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot);
        UiUtils.setupHelpToolbar(this);
    }
}

/*
 * Base for activities that simply finish when the onLogout hook runs.
 */
package com.renvalio.app.ui.base;

public abstract class JEAccountActivity extends JEActivity {

    @Override
    protected void onLogout() {
        finish();
    }
}

package com.renvalio.app.ui.component;

import com.renvalio.app.ui.HomeActivity;

/**
 * What the home screen's graph does: inject the screen.
 */
public interface JEHomeActivityComponent {

    void inject(HomeActivity activity);
}

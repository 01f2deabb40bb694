package com.renvalio.app.links.component;

import com.renvalio.app.links.DeepLinkDispatcherActivity;

/**
 * What the deep-link dispatcher screen's graph does: inject the screen.
 */
public interface JEDeepLinkDispatcherActivityComponent {

    void inject(DeepLinkDispatcherActivity activity);
}

/*
 * A graph that can inject dependencies into a ReorderActivity.
 */
package com.renvalio.app.ui.orders.di;

import com.renvalio.app.ui.ReorderActivity;

public interface JEReorderActivityComponent {
    void inject(ReorderActivity activity);
}

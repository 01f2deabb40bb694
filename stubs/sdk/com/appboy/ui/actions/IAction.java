// Stand-in for the Braze (Appboy) SDK's click action.
package com.appboy.ui.actions;

import android.content.Context;

public interface IAction {
    void execute(Context context);
}

/*
 * Wraps InputMethodManager calls that show, hide or toggle the soft keyboard. The instance methods
 * use the injected manager and skip the call when it or the view is null. The static helpers fetch
 * the manager from a Context or act on a Window.
 */
package com.renvalio.utilities.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class Keyboard {
    private InputMethodManager inputMethodManager;

    @Inject
    public Keyboard(InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
    }

    public void hideSoftKeyboard(View inputEditText) {
        if (inputMethodManager != null && inputEditText != null) {
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    /**
     * With SHOW_FORCED the keyboard stays up until it is hidden explicitly, and toggling while it
     * is shown hides it.
     */
    public void toggleSoftKeyboard() {
        if (inputMethodManager != null)
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showKeyboard(final @NonNull Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void showKeyboard(final @NonNull Window window) {
        // Asks for the keyboard to be shown when this window gets input focus, rather than opening
        // it at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void hideKeyboard(@NonNull View focusedView) {
        InputMethodManager imm = (InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }
}

/*
 * Builds a dialog that cannot be cancelled, from arguments that newInstance packs into a Bundle,
 * and onCreateDialog reads them back. onCreateDialog picks one body in order of precedence: a
 * WebView for raw HTML or a URL, then an inflated layout, then a plain message. Button taps go to
 * the listener field if it is set, otherwise to the hosting activity cast to
 * ConfirmDialogListener. Either way they pass through the protected onDialog…ButtonPressed hooks
 * with the dialog id and the extra Bundle. Text selection and link handling are applied after the
 * dialog is shown, to its built-in message view.
 */
package com.renvalio.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.renvalio.utilities.formatting.Strings;
import com.renvalio.utilities.io.ResourcesUtil;

/**
 * Alert dialog fragment that is configured only through the argument keys written by newInstance
 * and reports button taps through ConfirmDialogListener.
 */
@Deprecated
public class JEStyledDialogFragment extends DialogFragment {


    /**
     * Optional callback target that the button handlers check first. It is not stored in the
     * arguments, so a fragment the framework re-creates has it null and falls back to the
     * activity.
     */
    public ConfirmDialogListener listener;


    /**
     * Stores every parameter under a fixed string key that onCreateDialog reads back. Pass 0 for
     * contentRawId or layoutId to leave them unused, because onCreateDialog only acts on values
     * above 0. The fragment itself is also made non-cancelable here.
     */
    public static JEStyledDialogFragment newInstance(int dialogId, CharSequence title, CharSequence message, CharSequence positiveButtonTitle, CharSequence negativeButtonTitle,
                                                     int contentRawId, int layoutId, String url, Bundle extraArguments,
                                                     boolean selectableText, boolean hasLinks) {
        JEStyledDialogFragment frag = new JEStyledDialogFragment();
        Bundle args = new Bundle();
        args.putInt("ID", dialogId);
        args.putCharSequence("TITLE", title);
        args.putCharSequence("MESSAGE", message);
        args.putCharSequence("POSITIVE_TITLE", positiveButtonTitle);
        args.putCharSequence("NEGATIVE_TITLE", negativeButtonTitle);
        args.putInt("CONTENT_RAW_ID", contentRawId);
        args.putString("CONTENT_URL", url);
        args.putInt("LAYOUT_ID", layoutId);
        args.putBundle("EXTRA_ARGS", extraArguments);
        args.putBoolean("SELECTABLE_TEXT", selectableText);
        args.putBoolean("HAS_LINKS", hasLinks);
        frag.setArguments(args);
        frag.setCancelable(false);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Assumes the fragment was built through newInstance or given arguments some other way; if
        // there are none, args is null and the reads below fail.
        final Bundle args = getArguments();


        // The id and the extra Bundle are captured by the button lambdas and passed back to the
        // listener unchanged, so callers can tell dialogs apart.
        final int dialogId = args.getInt("ID");
        CharSequence title = args.getCharSequence("TITLE");
        CharSequence message = args.getCharSequence("MESSAGE");
        CharSequence positiveTitle = args.getCharSequence("POSITIVE_TITLE");
        CharSequence negativeTitle = args.getCharSequence("NEGATIVE_TITLE");
        final int contentRawId = args.getInt("CONTENT_RAW_ID");
        final int layoutId = args.getInt("LAYOUT_ID");
        final String url = args.getString("CONTENT_URL");

        final Bundle extraArgs = args.getBundle("EXTRA_ARGS");

        boolean hasLinks = args.getBoolean("HAS_LINKS");
        boolean selectableText = args.getBoolean("SELECTABLE_TEXT");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);

        //CONTENT HAS PRECEDENCE OVER MESSAGE

        if (contentRawId > 0 || !TextUtils.isEmpty(url)) {
            //Dialog with WebView
            WebView webView = new WebView(getActivity());
            // The WebView takes over whenever the raw id is above 0 or the URL is non-empty, so
            // layoutId and message are then ignored.
            builder.setView(webView);
            // Raw resource text is read whole and loaded as UTF-8 HTML with no base URL.
            if (contentRawId > 0) {
                String data = ResourcesUtil.readStringFromRawResource(contentRawId, getActivity());
                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            }
            // If both a raw id and a URL are given, the URL load is issued second and replaces the
            // raw HTML.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        } else if (layoutId > 0) {
            // Dialog with custom layout
            View view = LayoutInflater.from(getActivity()).inflate(layoutId, null);
            // Inflated with no parent; reached only when there is no raw content, the URL is empty
            // and layoutId is above 0.
            builder.setView(view);
        } else {
            // Reached only when contentRawId and layoutId are both 0 or less and the URL is null
            // or empty.
            builder.setMessage(message);
        }
        // The positive button is always added, even with a null title. With no listener set, the
        // hosting activity must implement ConfirmDialogListener for the cast to succeed.
        builder.setPositiveButton(positiveTitle, (dialog, which) -> {
            if (listener != null) {
                onDialogPositiveButtonPressed(JEStyledDialogFragment.this, listener, dialogId, extraArgs);
            } else {
                ConfirmDialogListener listener = (ConfirmDialogListener) getActivity();
                onDialogPositiveButtonPressed(JEStyledDialogFragment.this, listener, dialogId, extraArgs);
            }
        });
        // A null or empty negative title gives a one-button dialog.
        if (!TextUtils.isEmpty(negativeTitle)) {
            builder.setNegativeButton(negativeTitle, (dialog, which) -> {
                if (listener != null) {
                    onDialogNegativeButtonPressed(JEStyledDialogFragment.this, listener, dialogId, extraArgs);
                } else {
                    ConfirmDialogListener listener = (ConfirmDialogListener) getActivity();
                    onDialogNegativeButtonPressed(JEStyledDialogFragment.this, listener, dialogId, extraArgs);
                }
            });
        }
        // Non-cancelable on the builder, on the dialog and for outside touches, so only the
        // buttons close it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The message view is looked up only once the dialog is shown. Both flags act only on text
        // passed through setMessage.
        dialog.setOnShowListener(dialogInterface -> {
            View view = dialog.findViewById(android.R.id.message);

            if (view instanceof TextView) {
                if (selectableText) {
                    ((TextView) view).setTextIsSelectable(true);
                }
                // Links are clickable only if the message CharSequence already carries link spans;
                // a plain String has none.
                if (hasLinks) {
                    ((TextView) view).setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        });
        return dialog;
    }

    /**
     * Overridable hook. With a null listener the tap is ignored apart from the dialog's own
     * dismissal.
     */
    protected void onDialogNegativeButtonPressed(JEStyledDialogFragment dialog, ConfirmDialogListener listener, int dialogId, Bundle extraArgs) {
        if (listener != null) {
            listener.onDialogNegativeButtonPressed(dialog, dialogId, extraArgs);
        }
    }

    /**
     * Overridable hook. With a null listener the tap is ignored apart from the dialog's own
     * dismissal.
     */
    protected void onDialogPositiveButtonPressed(JEStyledDialogFragment dialog, ConfirmDialogListener listener, int dialogId, Bundle extraArgs) {
        if (listener != null) {
            listener.onDialogPositiveButtonPressed(dialog, dialogId, extraArgs);
        }
    }

    /**
     * Implemented either by the object passed to setListener or by the hosting activity when no
     * listener is set.
     */
    public interface ConfirmDialogListener {
        void onDialogPositiveButtonPressed(JEStyledDialogFragment dialog, int dialogId, Bundle extras);

        void onDialogNegativeButtonPressed(JEStyledDialogFragment dialog, int dialogId, Bundle extras);
    }

    /**
     * Call before the user taps a button; once set, the activity is no longer used as the
     * listener.
     */
    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shorter overload with layoutId 0 and both text flags false, so the body is either the
     * WebView or the plain message.
     */
    public static JEStyledDialogFragment newInstance(int dialogId, CharSequence title, CharSequence message,
                                                     CharSequence positiveString, CharSequence negativeString,
                                                     int rawResourceId, String url, Bundle extraArgs) {
        return JEStyledDialogFragment.newInstance(dialogId, title, message, positiveString, negativeString,
                rawResourceId, 0, url, extraArgs, false, false);
    }

}

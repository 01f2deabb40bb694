package com.renvalio.helpcentre.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the end-chat action of the chat notification and hands it to the open chat screen.
 */
public class CloseActionBroadcastReceiver extends BroadcastReceiver {

    private final OnCloseActionListener listener;

    public CloseActionBroadcastReceiver(OnCloseActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onCloseAction();
    }

    public interface OnCloseActionListener {
        void onCloseAction();
    }
}

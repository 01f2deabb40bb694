/*
 * Posts and removes the single help-centre chat notification, in a bot or a live chat variant.
 * Both public show methods build an intent and hand it to showNotification, which wraps it in
 * PendingIntents, adds an end-chat action and passes the result to postNotification.
 * postNotification posts under the shared NOTIFICATION_ID and starts
 * ChatNotificationKillerService. dismissNotification undoes both steps by stopping that service
 * and cancelling the same id.
 */
package com.renvalio.helpcentre.ui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.renvalio.helpcentre.HelpCentreIntentCreator;
import com.renvalio.helpcentre.R;
import com.renvalio.notifications.channel.NotificationChannels;

public class ChatNotification {

    /**
     * One id serves notify, cancel and the content PendingIntent's request code. Posting either
     * chat type therefore replaces any chat notification already shown, and dismissNotification
     * removes whichever one is up.
     */
    public static final int NOTIFICATION_ID = 589137513;

    public void showBotNotification(@NonNull Context context) {
        Intent chatIntent = HelpCentreIntentCreator.newBotActivityFromNotification(context);
        showNotification(context, chatIntent, R.string.notification_title_bot_chat, R.drawable.ic_notification_chatbot);
    }

    public void showLiveChatNotification(@NonNull Context context) {
        Intent chatIntent = HelpCentreIntentCreator.newLivechatIntentFromNotification(context);
        // The explicit action, single-top flag and package tie the tap to this app, and an
        // activity already on top receives the intent instead of a second copy being created. The
        // action also keeps this PendingIntent separate from the bot one, even though both use the
        // same request code.
        chatIntent.setAction("zopim.action.RESUME_CHAT");
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        chatIntent.setPackage(context.getApplicationContext().getPackageName());
        showNotification(context, chatIntent, R.string.notification_title_chat, R.drawable.ic_notification_livechat);
    }

    private void showNotification(@NonNull Context context, Intent notificationIntent, int titleText,
                                  int actionIcon) {
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and swaps in this intent's extras.
        // FLAG_IMMUTABLE declares the mutability that Android 12 and later require.
        final PendingIntent contentIntent =
            PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The notification is neither ongoing nor auto-cancel, so the user can swipe it away but a
        // tap leaves it posted. PRIORITY_HIGH only counts before Android 8; from then on the help
        // channel's importance decides.
        NotificationCompat.Builder
            notificationBuilder =
            new NotificationCompat.Builder(context, NotificationChannels.INSTANCE.getHelp().getId()).setContentTitle(context.getString(
                titleText)).setContentText(context.getString(R.string.notification_text_chat)).setContentIntent(
                contentIntent).setOngoing(false).setAutoCancel(false).setSmallIcon(R.drawable.ic_status_bar_je)
                .setColor(ContextCompat.getColor(context, R.color.notification_tint)).setLargeIcon(
                    BitmapFactory.decodeResource(context.getResources(), actionIcon)).setPriority(
                    NotificationCompat.PRIORITY_HIGH);

        // The end-chat action sends a broadcast limited to this app's package. FLAG_CANCEL_CURRENT
        // voids any earlier close PendingIntent, so only the newest one fires.
        Intent closeIntent = new Intent("com.renvalio.helpcentre.CLOSE_ACTIVITY");
        closeIntent.setPackage(context.getApplicationContext().getPackageName());
        PendingIntent
            closePendingIntent =
            PendingIntent.getBroadcast(context, 0, closeIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The same drawable is used both as the large-icon bitmap and as the end-chat action icon.
        NotificationCompat.Action.Builder actionBuilder =
            new NotificationCompat.Action.Builder(actionIcon, context.getString(
                R.string.notification_label_action_end_chat), closePendingIntent);
        notificationBuilder.addAction(actionBuilder.build());

        Notification notification = notificationBuilder.build();

        postNotification(context, notification);
    }

    /**
     * The service is stopped before the notification is cancelled. If the manager lookup returns
     * null, only the service is stopped.
     */
    public void dismissNotification(Context context) {
        Intent intent = new Intent(context, ChatNotificationKillerService.class);
        context.stopService(intent);

        NotificationManager
            mNotificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * The companion service is started only after notify has been called, which needs a non-null
     * manager.
     */
    private void postNotification(Context context, Notification notification) {
        NotificationManager
            notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
            context.startService(new Intent(context, ChatNotificationKillerService.class));
        }
    }
}

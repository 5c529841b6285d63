/*
 * Reads nothing from the intent: every broadcast it receives cancels notification id 0, and
 * cancelling when nothing is posted has no effect.
 */
package com.valbevia.spgtechnologies.hndmexico.notifications.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Removes the notification that the receivers post (id 0).
 */
public class HandleDismissBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
    }
}

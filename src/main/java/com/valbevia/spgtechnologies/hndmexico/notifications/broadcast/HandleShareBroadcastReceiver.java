/*
 * Builds a plain-text message from the intent's extras and opens the system share chooser with it.
 * Which extras are used depends on whether the intent carries Notifications.TOPIC. In both cases
 * the app's "shared by" line is appended after a blank line.
 */
package com.valbevia.spgtechnologies.hndmexico.notifications.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;

/**
 * Share action of a notification: shares the event (topic, hour, speaker, link) or, from the
 * plain notification, the company and file it was given.
 */
public class HandleShareBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String text;
        // Only the presence of the topic key is checked; any other event extra that is missing
        // appears in the text as the word null.
        if (intent.hasExtra(Notifications.TOPIC)) {
            text = intent.getStringExtra(Notifications.TOPIC) + "\n" + intent.getStringExtra(Notifications.HOUR_EVENT)
                    + "\n" + intent.getStringExtra(Notifications.SPEAKER) + "\n" + intent.getStringExtra(Notifications.URL);
        } else {
            text = intent.getStringExtra("company") + "\n" + intent.getStringExtra("filePath");
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + String.format(context.getString(R.string.msg_shared_by),
                context.getString(R.string.app_name)));
        Intent chooser = Intent.createChooser(send, context.getString(R.string.lbl_share));
        // A receiver's context is not an activity, so an activity can only be started from it with
        // the new-task flag.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}

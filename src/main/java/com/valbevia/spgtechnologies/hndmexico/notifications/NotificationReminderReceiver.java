/*
 * Receives a broadcast and posts a high-priority reminder notification whose wording depends on
 * the AVAILABLE extra. onReceive passes the name, hour, speaker, url and available extras to
 * showNotification. That method ensures "channel-01" exists on API 26+, builds dismiss, share and
 * join PendingIntents aimed at the handler receivers, and posts the result with id 0. The share
 * intent carries the event details, and the join intent carries the url for
 * HandleOpenBroadcastReceiver.
 */
package com.valbevia.spgtechnologies.hndmexico.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;
import com.valbevia.spgtechnologies.hndmexico.notifications.broadcast.HandleDismissBroadcastReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.broadcast.HandleOpenBroadcastReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.broadcast.HandleShareBroadcastReceiver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public class NotificationReminderReceiver extends BroadcastReceiver {
    public static String ACTION_NOTIFICATION_REMINDER_RECEIVER = "action.notification.reminder.receiver";

    public NotificationReminderReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        File fileInternalStorage = null;
        try {
            fileInternalStorage = new File(new URL("file:///path/to/file.extension").toURI());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // The sender must supply AVAILABLE. Extras are passed as read, so a missing one arrives as
        // null, and isEmpty in showNotification then throws NullPointerException.
        showNotification(context, intent.getStringExtra(Notifications.NAME),
                intent.getStringExtra(Notifications.HOUR_EVENT),
                intent.getStringExtra(Notifications.SPEAKER),
                intent.getStringExtra(Notifications.URL), 1,
                intent.getStringExtra(Notifications.AVAILABLE));


    }

    public void showNotification(Context context, String topic, String hour_event,
                                 String speaker, String url, int counter, String available) {
        String message = "";
        // An empty available picks join_up as the title and the topic as the text. Any other
        // value, such as "1", picks join_up2 and lbl_with followed by the speaker.
        if (available.isEmpty())
            message = context.getResources().getString(R.string.join_up);
        else
            message = context.getResources().getString(R.string.join_up2);


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is required before posting on API 26+. It has the same id
        // NotificationReceiver uses, so both post to one channel with one set of settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH));
        }

        //Help notifications: when is dismissed the first notification or action buttons are clicked.
        Intent dismissIntent = new Intent(context, HandleDismissBroadcastReceiver.class);
        // Sent when the notification is swiped away. With flag 0 and request code 0, a matching
        // dismiss PendingIntent that already exists is reused.
        PendingIntent pendingDismissIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, 0);
        //End Help notifications

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        //Help notifications: share button
        Intent shareIntent = new Intent(context, HandleShareBroadcastReceiver.class);
        // The share receiver gets the event details under Notifications keys. The NAME extra read
        // in onReceive is stored here under TOPIC.
        shareIntent.putExtra(Notifications.TOPIC, topic);
        shareIntent.putExtra(Notifications.HOUR_EVENT, hour_event);
        shareIntent.putExtra(Notifications.SPEAKER, speaker);
        shareIntent.putExtra(Notifications.URL, url);
        // Share and join both use request code 0 but target different receivers, so they are
        // distinct PendingIntents. FLAG_UPDATE_CURRENT lets the newest reminder replace the extras
        // of the pending one.
        PendingIntent sharePendingIntent = PendingIntent.getBroadcast(context, 0, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //End Help notifications

        //Help notifications: join button
        Intent openIntent = new Intent(context, HandleOpenBroadcastReceiver.class);
        // The join action sends the url under "filePath".
        openIntent.putExtra("filePath", url);
        PendingIntent openPendingIntent = PendingIntent.getBroadcast(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //End Help notifications

        Notification n = new NotificationCompat.Builder(context, "channel-01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message)

                //share button
                .addAction(android.R.drawable.ic_menu_share, context.getString(R.string.lbl_share), sharePendingIntent)
                //Ends share button

                //join button
                .addAction(android.R.drawable.ic_menu_edit, context.getString(R.string.join), openPendingIntent)
                .setContentIntent(sharePendingIntent)
                .setContentIntent(openPendingIntent)
                //End join button

                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(0)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_somos)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                .setLights(Color.BLUE, 1, 1)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX)
                .setContentText(available.isEmpty() ? topic :
                        context.getResources().getString(R.string.lbl_with) + " " + speaker)
                .setContentInfo(context.getResources().getString(R.string.notif_info))
                .setAutoCancel(true)
                .setDeleteIntent(pendingDismissIntent)
                .build();


        // Repeated builder setters keep their last value: the join intent as content intent,
        // DEFAULT_ALL, the current time and the ic_somos small icon. Id 0 replaces any
        // notification this app shows under id 0, including one from NotificationReceiver.
        notificationManager.notify(0, n);
    }
}

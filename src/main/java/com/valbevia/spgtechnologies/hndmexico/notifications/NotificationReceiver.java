/*
 * Receives a broadcast and posts a high-priority event notification: the title joins the event
 * hour with two string resources, and the text is the event name. onReceive reads the name, hour
 * and url extras and passes them, with a File, to showNotification. That method ensures
 * "channel-01" exists, builds dismiss, share and open broadcast PendingIntents, attaches them to
 * the notification and posts it with id 0.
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
import com.valbevia.spgtechnologies.hndmexico.notifications.broadcast.HandleBroadcastReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.broadcast.HandleDismissBroadcastReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.broadcast.HandleShareBroadcastReceiver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public class NotificationReceiver extends BroadcastReceiver {
    public static String ACTION_NOTIFICATION_RECEIVER = "action.notification.receiver";

    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        File fileInternalStorage = null;
        try {
            // The File comes from a fixed file: URL turned into a URI. URL or URI parse errors are
            // only printed, leaving the variable null.
            fileInternalStorage = new File(new URL("file:///path/to/file.extension").toURI());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The NAME extra becomes the notification text, HOUR_EVENT goes into the title, and URL
        // becomes the path for the open action.
        showNotification(context, intent.getStringExtra(Notifications.NAME),
                intent.getStringExtra(Notifications.HOUR_EVENT),
                fileInternalStorage,
                intent.getStringExtra(Notifications.URL), 1);
    }

    public void showNotification(Context context, String topic, String hour_event,
                                 File fileInternalStorage, String fileNetworkStorage, int counter) {

        // With hour_event "10:00" the title reads lbl_today, a space, "10:00", two spaces, then
        // lbl_comodin_event. A missing extra prints as "null".
        String message = context.getResources().getString(R.string.lbl_today) + " " + hour_event + "  " + context.getResources().getString(R.string.lbl_comodin_event);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Both receivers post to "channel-01", so they share its
        // importance and user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH));
        }

        //Help notifications: when is dismissed the first notification or action buttons are clicked.
        Intent dismissIntent = new Intent(context, HandleDismissBroadcastReceiver.class);
        // Fired when the user swipes the notification away, through setDeleteIntent below.
        PendingIntent pendingDismissIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, 0);
        //End Help notifications

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        //Help notifications: share button
        Intent shareIntent = new Intent(context, HandleShareBroadcastReceiver.class);
        shareIntent.putExtra("filePath", fileInternalStorage.getAbsolutePath());
        shareIntent.putExtra("company", "Sample Studio");
        // Share and open both use request code 0 but target different receivers, so they stay
        // separate PendingIntents. FLAG_UPDATE_CURRENT makes a later notification overwrite the
        // extras of the existing PendingIntent instead of creating another one.
        PendingIntent sharePendingIntent = PendingIntent.getBroadcast(context, 0, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //End Help notifications

        //Help notifications: view file button
        Intent openIntent = new Intent(context, HandleBroadcastReceiver.class);
        // The open action carries the URL extra under "filePath", the same key the share action
        // uses for the local file path.
        openIntent.putExtra("filePath", fileNetworkStorage);
        PendingIntent openPendingIntent = PendingIntent.getBroadcast(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //End Help notifications

        Notification n = new NotificationCompat.Builder(context, "channel-01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message)

                //share button
                .addAction(android.R.drawable.ic_menu_share, context.getString(R.string.lbl_share), sharePendingIntent)
                //Ends share button

                //view file button
                .addAction(android.R.drawable.ic_menu_view, context.getString(R.string.open_file), openPendingIntent)
                .setContentIntent(sharePendingIntent)
                .setContentIntent(openPendingIntent)
                //End View file button

                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(0)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_somos)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                .setLights(Color.BLUE, 1, 1)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS).setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX)
                .setContentText(topic)
                .setContentInfo(context.getResources().getString(R.string.notif_info))
                .setAutoCancel(true)
                .setDeleteIntent(pendingDismissIntent)
                .build();

        // Repeated builder setters keep their last value: the open intent as content intent,
        // DEFAULT_ALL, the current time and the ic_somos small icon. Posting with id 0 replaces
        // any notification this app already shows with id 0, including one from
        // NotificationReminderReceiver.
        notificationManager.notify(0, n);
    }
}

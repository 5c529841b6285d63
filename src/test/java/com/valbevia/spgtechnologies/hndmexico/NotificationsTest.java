/*
 * Sends broadcasts to the app's notification receivers and checks what they post, using
 * Robolectric's shadow of the notification manager: the channel, title, text and actions, and the
 * activity each action or tap starts. posted() looks up notification id 0 after idle(), so the
 * receivers are expected to post under that id. In the reminder test, a single delete leaves zero
 * notifications, which shows that the second reminder replaced the first.
 */
package com.valbevia.spgtechnologies.hndmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;
import com.valbevia.spgtechnologies.hndmexico.notifications.NotificationReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.NotificationReminderReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class NotificationsTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the system notification manager. JUnit builds a new test instance for each test,
     * so each test gets this field anew.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private Notification posted() {
        idle();
        return notifications.getNotification(0);
    }

    /**
     * Builds a reminder broadcast with fixed event fields. Only the available extra changes: an
     * empty value gives the topic text, and 1 gives the speaker text.
     */
    private Intent reminder(String available) {
        return new Intent(app, NotificationReminderReceiver.class)
                .setAction(NotificationReminderReceiver.ACTION_NOTIFICATION_REMINDER_RECEIVER)
                .putExtra(Notifications.NAME, "Liderazgo").putExtra(Notifications.HOUR_EVENT, "07:00 PM")
                .putExtra(Notifications.SPEAKER, "Ana").putExtra(Notifications.URL, "https://meet.example/hnd")
                .putExtra(Notifications.AVAILABLE, available);
    }

    @Test
    public void notificationReceiverPostsTheEventWithShareAndOpen() throws Exception {
        // An explicit component intent, so only NotificationReceiver handles this broadcast.
        app.sendBroadcast(new Intent(app, NotificationReceiver.class).setAction(NotificationReceiver.ACTION_NOTIFICATION_RECEIVER)
                .putExtra(Notifications.NAME, "Entrenamiento").putExtra(Notifications.HOUR_EVENT, "7:00 PM")
                .putExtra(Notifications.URL, "https://meet.example/hnd"));
        Notification n = posted();

        assertEquals("channel-01", n.getChannelId());
        // The title is the today label, one space, the hour, two spaces, then the event label, for
        // example "<today> 7:00 PM  <event>". The event name goes in the text.
        assertEquals(app.getString(R.string.lbl_today) + " 7:00 PM  " + app.getString(R.string.lbl_comodin_event),
                shadowOf(n).getContentTitle().toString());
        assertEquals("Entrenamiento", shadowOf(n).getContentText().toString());
        // Action 0 shares the event and action 1 opens its URL. The steps below rely on that
        // order.
        assertEquals(2, n.actions.length);

        n.actions[0].actionIntent.send();
        idle();
        // The started activity holds the share intent in EXTRA_INTENT, the same way a chooser
        // built with Intent.createChooser does.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/path/to/file.extension"));

        n.actions[1].actionIntent.send();
        idle();
        assertEquals("https://meet.example/hnd", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void reminderAnnouncesTheTopicOrTheSpeakerAndItsActionsShareAndJoin() throws Exception {
        app.sendBroadcast(reminder(""));
        Notification n = posted();
        assertEquals(app.getString(R.string.join_up), shadowOf(n).getContentTitle().toString());
        assertEquals("Liderazgo", shadowOf(n).getContentText().toString());

        n.actions[0].actionIntent.send();
        idle();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text puts name, hour, speaker and URL on separate lines, in that order.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Liderazgo\n07:00 PM\nAna\nhttps://meet.example/hnd"));
        n.actions[1].actionIntent.send();
        idle();
        assertEquals("https://meet.example/hnd", shadowOf(app).getNextStartedActivity().getDataString());

        app.sendBroadcast(reminder("1"));
        n = posted();
        // With available set to 1, the reminder switches to the second title and names the speaker
        // after the with label.
        assertEquals(app.getString(R.string.join_up2), shadowOf(n).getContentTitle().toString());
        assertEquals(app.getString(R.string.lbl_with) + " Ana", shadowOf(n).getContentText().toString());

        // The delete intent clears the posted notification, leaving none.
        n.deleteIntent.send();
        idle();
        assertEquals(0, notifications.size());
    }

    @Test
    public void homeMenuNotificationWithoutALinkOpensNothingAndDismissingItRemovesIt() throws Exception {
        MainActivityMovilidad main = Robolectric.setupActivity(MainActivityMovilidad.class);
        idle();
        shadowOf(main).clickMenuItem(R.id.action_notification);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Sends the PendingIntent of the alarm scheduled by the menu item directly, which runs the
        // receiver as the alarm would.
        shadowOf(alarmManager).peekNextScheduledAlarm().operation.send();
        Notification n = posted();

        // The event scheduled from the menu carries no link, so tapping the notification starts no
        // activity.
        n.contentIntent.send();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        n.deleteIntent.send();
        idle();
        assertEquals(0, notifications.size());
    }
}

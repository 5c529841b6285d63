/*
 * Tests each way the app fills its database from the services: the home menu's sync item, the
 * SyncReceiver and SyncNotificationReceiver broadcasts, and the menu items that schedule
 * notification alarms. A test serves sampleData, sometimes edited first, and triggers a sync. It
 * then compares rowCounts against TWO_EACH or NONE and checks chosen stored columns. Tests that
 * feed bad input or no service install keepWhatEscapesTheTasks and assert at the end that escaped
 * stayed empty.
 */
package com.valbevia.spgtechnologies.hndmexico;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.valbevia.spgtechnologies.hndmexico.database.model.Catalogs;
import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;
import com.valbevia.spgtechnologies.hndmexico.database.model.YoutubeVideos;
import com.valbevia.spgtechnologies.hndmexico.database.repo.AudiosRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.BooksRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.CatalogsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.EventsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.NotificationsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.ProductsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.YoutubeVideosRepo;
import com.valbevia.spgtechnologies.hndmexico.notifications.NotificationReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.NotificationReminderReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.SyncNotificationReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.SyncReceiver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyncTest extends AppTestCase {

    /**
     * The application context shared by every repository; repositories are built fresh on each
     * call, so a count always reads the database as it is at that moment.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts are in the order videos, products, catalogs, events, books, audios, notifications,
     * matching TWO_EACH and NONE index by index, so a failing array comparison names the table by
     * its index.
     */
    private int[] rowCounts() {
        return new int[]{new YoutubeVideosRepo(context).findAll().size(), new ProductsRepo(context).findAll().size(),
                new CatalogsRepo(context).findAll().size(), new EventsRepo(context).findAll().size(),
                new BooksRepo(context).findAll().size(), new AudiosRepo(context).findAll().size(),
                new NotificationsRepo(context).findAll().size()};
    }

    /**
     * Counts expected after a full sync of the unedited sample data, two rows in each of the seven
     * tables.
     */
    private static final int[] TWO_EACH = {2, 2, 2, 2, 2, 2, 2};
    private static final int[] NONE = {0, 0, 0, 0, 0, 0, 0};

    /**
     * Checks only the first stored notification; its reminder hour is three minutes ahead of the
     * event hour, 7:00 PM giving 6:57 PM.
     */
    private void assertNotificationHoursApart() {
        Notifications stored = (Notifications) new NotificationsRepo(context).findAll().get(0);
        assertEquals("7:00 PM", stored.getHourEvent());
        assertEquals("6:57 PM", stored.getHourEventReminder());
    }

    /**
     * Three columns converted during sync are checked here: the notification hours, the video's
     * available flag read as a boolean, and the catalog's event date parsed into a Date.
     */
    private void assertSyncedColumns() throws Exception {
        assertNotificationHoursApart();
        assertTrue(((YoutubeVideos) new YoutubeVideosRepo(context).findAll().get(0)).getAvailable());
        Catalogs catalog = (Catalogs) new CatalogsRepo(context).findAll().get(0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-01-15 19:00:00"), catalog.getDateEvent());
    }

    /**
     * An instance field, and JUnit builds a new instance for each test, so every test starts with
     * an empty list.
     */
    private final List<Throwable> escaped = new ArrayList<>();

    /** Tasks still run inline, but what escapes one is kept: on a device it would end the app. */
    private void keepWhatEscapesTheTasks() {
        // Only RuntimeException is caught; an Error still propagates. The override must be
        // installed before the broadcasts or clicks so their tasks run through it.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                escaped.add(e);
            }
        });
    }

    /**
     * setupActivity takes the screen through create, start and resume; idling afterwards lets its
     * posted work finish, so menu clicks act on a settled screen.
     */
    private MainActivityMovilidad mainScreen() {
        MainActivityMovilidad main = Robolectric.setupActivity(MainActivityMovilidad.class);
        idle();
        return main;
    }

    @Test
    public void homeMenuSyncStoresEveryTableAndASecondSyncUpdates() throws Exception {
        JSONObject data = sampleData();
        startServer(data);
        MainActivityMovilidad main = mainScreen();

        shadowOf(main).clickMenuItem(R.id.action_sync);
        idle();
        assertArrayEquals(TWO_EACH, rowCounts());
        YoutubeVideos video = (YoutubeVideos) new YoutubeVideosRepo(context).findByCategory(1).get(0);
        assertEquals("Canción del éxito", video.getName());
        assertSyncedColumns();

        // StubServer keeps the object it was started with and reads "info" on each request, so
        // editing data here changes the next reply.
        data.getJSONObject("info").getJSONArray("hnd_events").getJSONObject(1).put("name", "Evento renombrado");
        shadowOf(main).clickMenuItem(R.id.action_sync);
        idle();
        assertArrayEquals(TWO_EACH, rowCounts());
        assertNotNull(new EventsRepo(context).findBy("Evento renombrado", true));
    }

    @Test
    public void homeMenuSyncWithNoRowsShowsTheErrorToastAndCanBeRetried() throws Exception {
        JSONObject data = sampleData();
        JSONObject info = data.getJSONObject("info");
        // A deep copy, made by re-parsing the text, taken before the tables are emptied, so rows
        // still holds the original arrays for the retry.
        JSONObject rows = new JSONObject(info.toString());
        // Iterates the copy's keys so that every table in info is replaced by an empty array.
        for (Iterator<String> keys = rows.keys(); keys.hasNext(); ) {
            info.put(keys.next(), new JSONArray());
        }
        startServer(data);
        MainActivityMovilidad main = mainScreen();

        shadowOf(main).clickMenuItem(R.id.action_sync);
        idle();

        // With no rows, StubServer answers only {"success": 0}; the app then shows this error
        // toast and stores nothing.
        assertEquals(main.getString(R.string.lbl_select_state_error), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(NONE, rowCounts());

        // Putting the original tables back makes the retry store everything, which shows the
        // failed sync left nothing behind that blocks a later one.
        data.put("info", rows);
        shadowOf(main).clickMenuItem(R.id.action_sync);
        idle();
        assertArrayEquals(TWO_EACH, rowCounts());
    }

    @Test
    public void syncReceiverBroadcastStoresEveryTable() throws Exception {
        startServer(sampleData());
        context.sendBroadcast(new Intent(context, SyncReceiver.class).setAction(SyncReceiver.SYNC_RECEIVER));
        idle();
        assertArrayEquals(TWO_EACH, rowCounts());
        assertSyncedColumns();
    }

    @Test
    public void syncNotificationReceiverStoresNotificationsAndSchedulesTheReminder() throws Exception {
        startServer(sampleData());
        context.sendBroadcast(new Intent(context, SyncNotificationReceiver.class)
                .setAction(SyncNotificationReceiver.SYNC_NOTIFICATION_RECEIVER));
        idle();

        assertEquals(2, new NotificationsRepo(context).findAll().size());
        assertNotificationHoursApart();
        // Requests are recorded as scheme, Host header and decoded path, so the space in the
        // service path is compared unescaped.
        assertTrue(server.requests().contains("https://sync-service.example/android/Services/006 HND Mexico/hnd_info.php"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Intent reminder = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(NotificationReminderReceiver.class.getName(), reminder.getComponent().getClassName());
        assertEquals("Negocio en línea", reminder.getStringExtra(Notifications.NAME));
        assertEquals("", reminder.getStringExtra(Notifications.AVAILABLE));
    }

    @Test
    public void notificationsWithoutAnEventDateSyncAndTheHomeMenuAlarmsStillWork() throws Exception {
        JSONObject data = sampleData();
        JSONArray notifications = data.getJSONObject("info").getJSONArray("hnd_notifications");
        for (int i = 0; i < notifications.length(); i++) notifications.getJSONObject(i).put("date_event", "");
        startServer(data);
        context.sendBroadcast(new Intent(context, SyncNotificationReceiver.class)
                .setAction(SyncNotificationReceiver.SYNC_NOTIFICATION_RECEIVER));
        idle();
        assertEquals(2, new NotificationsRepo(context).findAll().size());

        MainActivityMovilidad main = mainScreen();
        shadowOf(main).clickMenuItem(R.id.action_sync_service);
        shadowOf(main).clickMenuItem(R.id.action_excecute);
        shadowOf(main).clickMenuItem(R.id.action_notification);
        Intent notification = intentOf(alarmTo(NotificationReceiver.class));
        assertEquals("Negocio en línea", notification.getStringExtra(Notifications.NAME));
        assertEquals("7:00 PM", notification.getStringExtra(Notifications.HOUR_EVENT));
    }

    @Test
    public void aNonNumericFieldEndsEachSyncWithoutACrash() throws Exception {
        JSONObject data = sampleData();
        data.getJSONObject("info").getJSONArray("spg_data").getJSONObject(0).put("id_category", "");
        data.getJSONObject("info").getJSONArray("hnd_notifications").getJSONObject(0).put("order_no", "");
        startServer(data);
        keepWhatEscapesTheTasks();
        context.sendBroadcast(new Intent(context, SyncReceiver.class).setAction(SyncReceiver.SYNC_RECEIVER));
        context.sendBroadcast(new Intent(context, SyncNotificationReceiver.class)
                .setAction(SyncNotificationReceiver.SYNC_NOTIFICATION_RECEIVER));
        shadowOf(mainScreen()).clickMenuItem(R.id.action_sync);
        idle();
        assertArrayEquals(NONE, rowCounts());
        assertTrue(escaped.isEmpty());
    }

    @Test
    public void syncStoresNothingWhenTheServiceCannotBeReached() {
        keepWhatEscapesTheTasks();
        context.sendBroadcast(new Intent(context, SyncReceiver.class).setAction(SyncReceiver.SYNC_RECEIVER));
        context.sendBroadcast(new Intent(context, SyncNotificationReceiver.class)
                .setAction(SyncNotificationReceiver.SYNC_NOTIFICATION_RECEIVER));
        idle();

        assertArrayEquals(NONE, rowCounts());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertNull(alarms.getNextScheduledAlarm());

        shadowOf(mainScreen()).clickMenuItem(R.id.action_sync);
        idle();
        assertArrayEquals(NONE, rowCounts());
        assertTrue(escaped.isEmpty());
    }
}

/*
 * Drives the main screen's options menu under Robolectric and checks what each item does: the
 * alarms it schedules for the sync and notification receivers, the toasts and dialogs it shows,
 * the links it opens, the database export and the clearing of local tables. Most tests start from
 * mainScreen(), which runs the splash screen first and closes the dialog left on the main screen.
 * Tests that depend on server data start the local server with the sample data, click the sync
 * item and call idle() before they read the repositories or open the screen again.
 */
package com.valbevia.spgtechnologies.hndmexico;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;
import com.valbevia.spgtechnologies.hndmexico.database.repo.NotificationsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.model.User;
import com.valbevia.spgtechnologies.hndmexico.database.repo.ProductsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.UserRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.YoutubeVideosRepo;
import com.valbevia.spgtechnologies.hndmexico.notifications.NotificationReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.SyncReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class HomeMenuTest extends AppTestCase {

    /**
     * Application context shared by the repositories, the permission grant and the external files
     * directory used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen as the splash screen leaves it, its first-run dialog closed. */
    private MainActivityMovilidad mainScreen() {
        // The splash screen is set up before the main screen, so the main screen starts in the
        // state the splash screen leaves behind.
        Robolectric.setupActivity(SplashScreenActivity.class);
        MainActivityMovilidad main = Robolectric.setupActivity(MainActivityMovilidad.class);
        idle();
        // The main screen opens a dialog on start; dismissing it leaves nothing over the screen
        // before any menu item is clicked.
        ShadowDialog.getLatestDialog().dismiss();
        return main;
    }

    /** The fragments read the clock that Robolectric sets; the last day of the year is today. */
    @Test
    @Config(instrumentedPackages = "com.valbevia.spgtechnologies.hndmexico.fragment")
    public void syncServiceAndNotificationAlarmsAreSetForToday() {
        // Fixes the clock at 08:00:00.000 on 31 December of the current year, earlier than both
        // expected alarm times, so each alarm is expected later on that same day.
        Calendar today = Calendar.getInstance();
        today.set(today.get(Calendar.YEAR), Calendar.DECEMBER, 31, 8, 0, 0);
        // Milliseconds are zeroed because the Date comparison below is exact.
        today.set(Calendar.MILLISECOND, 0);
        SystemClock.setCurrentTimeMillis(today.getTimeInMillis());
        // The activity is created only after the clock is set, so it reads 31 December as today.
        MainActivityMovilidad main = Robolectric.setupActivity(MainActivityMovilidad.class);

        shadowOf(main).clickMenuItem(R.id.action_sync_service);
        // The same Calendar is reused and only hour and minute change, so the expected sync alarm
        // is 17:45:00.000 on that same 31 December.
        today.set(Calendar.HOUR_OF_DAY, 17);
        today.set(Calendar.MINUTE, 45);
        assertEquals(today.getTime(), new Date(alarmTo(SyncReceiver.class).triggerAtTime));

        shadowOf(main).clickMenuItem(R.id.action_notification);
        // Expected notification alarm: 09:20 on the same day, still after the 08:00 clock.
        today.set(Calendar.HOUR_OF_DAY, 9);
        today.set(Calendar.MINUTE, 20);
        assertEquals(today.getTime(), new Date(alarmTo(NotificationReceiver.class).triggerAtTime));
    }

    @Test
    public void executeSetsTheSyncReceiverAlarmForNow() {
        MainActivityMovilidad main = Robolectric.setupActivity(MainActivityMovilidad.class);
        // Read before the click, so an alarm triggering at or after this time shows it was
        // scheduled for now and not for an earlier moment.
        long before = System.currentTimeMillis();
        shadowOf(main).clickMenuItem(R.id.action_excecute);
        ShadowAlarmManager.ScheduledAlarm alarm = alarmTo(SyncReceiver.class);
        assertEquals(SyncReceiver.SYNC_RECEIVER, intentOf(alarm).getAction());
        assertTrue(alarm.triggerAtTime >= before);
    }

    @Test
    public void notificationAlarmCarriesTheFallbackOrAppEightsEvent() throws Exception {
        // Before any sync, the notification alarm carries the fixed event Entrenamiento at 7:00
        // PM.
        MainActivityMovilidad main = mainScreen();
        shadowOf(main).clickMenuItem(R.id.action_notification);
        Intent intent = intentOf(alarmTo(NotificationReceiver.class));
        assertEquals(NotificationReceiver.ACTION_NOTIFICATION_RECEIVER, intent.getAction());
        assertEquals("Entrenamiento", intent.getStringExtra(Notifications.NAME));
        assertEquals("7:00 PM", intent.getStringExtra(Notifications.HOUR_EVENT));

        // After syncing the sample data, the same item schedules the event Negocio en línea and
        // shows a toast that begins with Midday on:.
        startServer(sampleData());
        shadowOf(main).clickMenuItem(R.id.action_sync);
        idle();
        // A fresh main screen is set up after the sync for the second click.
        main = mainScreen();
        shadowOf(main).clickMenuItem(R.id.action_notification);
        assertEquals("Negocio en línea", intentOf(alarmTo(NotificationReceiver.class)).getStringExtra(Notifications.NAME));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Midday on:"));
    }

    @Test
    public void checkNotificationTellsWhetherTheSyncAlarmIsSet() {
        // This screen is set up without running the splash screen first, and here the check item
        // reports that the alarm is not working.
        MainActivityMovilidad main = Robolectric.setupActivity(MainActivityMovilidad.class);
        idle();
        shadowOf(main).clickMenuItem(R.id.action_check_notification);
        assertEquals("alarm is not working...", ShadowToast.getTextOfLatestToast());

        // After the splash screen, the latest toast is alarm cancel, but the working message was
        // shown earlier. So a single click reports the alarm and then cancels it.
        main = mainScreen();
        shadowOf(main).clickMenuItem(R.id.action_check_notification);
        assertEquals("alarm cancel", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("alarm is  working..."));
    }

    @Test
    public void contactDialogsAndRegistrationLink() {
        MainActivityMovilidad main = mainScreen();
        // The contact and free-registration items open their link resources directly, with no
        // dialog in between.
        shadowOf(main).clickMenuItem(R.id.action_contact);
        assertEquals(main.getString(R.string.url_whatsapp_contact), shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.action_free_registration);
        assertEquals(main.getString(R.string.url_free_registration), shadowOf(main).getNextStartedActivity().getDataString());

        // The membership item shows a dialog, and only its button2 opens the membership link.
        shadowOf(main).clickMenuItem(R.id.action_membership);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertEquals(main.getString(R.string.url_whatsapp_membership), shadowOf(main).getNextStartedActivity().getDataString());

        // The what-is-it dialog opens the video link through button1, not button2.
        shadowOf(main).clickMenuItem(R.id.action_what_is_it);
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertEquals(main.getString(R.string.url_openinig_youtube_hndmexico), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void exportWithoutPermissionRequestsItAndExportsNothing() {
        MainActivityMovilidad main = mainScreen();
        // The first click, made without the storage permission, asks for storage and camera
        // together, in that order, and writes no database copy.
        shadowOf(main).clickMenuItem(R.id.action_export);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertFalse(new File(app.getExternalFilesDir(null), "spg_hnd_mexico.db").exists());

        // Only the storage permission is granted. That is enough for the second click to write
        // spg_hnd_mexico.db into the external files directory.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(main).clickMenuItem(R.id.action_export);
        assertTrue(new File(app.getExternalFilesDir(null), "spg_hnd_mexico.db").exists());
    }

    @Test
    public void clearDatabaseAfterASyncEmptiesTheTables() throws Exception {
        startServer(sampleData());
        MainActivityMovilidad main = mainScreen();
        shadowOf(main).clickMenuItem(R.id.action_sync);
        idle();
        // The sample data gives two products. A user is then added directly, so the clear item is
        // also checked on a table the sync did not fill.
        assertEquals(2, new ProductsRepo(app).findAll().size());
        new UserRepo(app).create(new User());

        // One click empties all four tables: users, products, videos and notifications.
        shadowOf(main).clickMenuItem(R.id.action_clear_db);
        assertEquals(0, new UserRepo(app).findAll().size());
        assertEquals(0, new ProductsRepo(app).findAll().size());
        assertEquals(0, new YoutubeVideosRepo(app).findAll().size());
        assertEquals(0, new NotificationsRepo(app).findAll().size());
    }
}

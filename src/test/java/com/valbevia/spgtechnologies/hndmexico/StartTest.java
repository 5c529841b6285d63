/*
 * Walks the launch path from start to finish. It sets up the splash activity and checks the
 * repeating sync alarms that the splash schedules. It then waits for the splash to start the main
 * screen. Finally it builds that screen from the captured intent and checks the first fragment,
 * the toolbar title and the dialog shown on first run.
 */
package com.valbevia.spgtechnologies.hndmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valbevia.spgtechnologies.hndmexico.fragment.MetroFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class StartTest extends AppTestCase {

    @Test
    public void splashOpensMainScreenWithCatalogueAndFirstRunDialog() throws Exception {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Maps each alarm's target receiver, by its package-relative short class name, to its
        // repeat interval; a receiver scheduled twice keeps only the last interval seen.
        Map<String, Long> repeats = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            repeats.put(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName(), alarm.interval);
        }
        // 60 * 60 * 1000 = 3,600,000 ms, one hour; the line below expects twelve hours, 43,200,000
        // ms.
        assertEquals(60 * 60 * 1000L, (long) repeats.get(".notifications.SyncNotificationReceiver"));
        assertEquals(12 * 60 * 60 * 1000L, (long) repeats.get(".notifications.SyncReceiver"));
        Intent next = null;
        // The splash opens the next screen from a timer, so this polls up to 50 times 100 ms,
        // about five seconds; if nothing starts, next stays null and the test fails below.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivityMovilidad.class.getName(), next.getComponent().getClassName());

        // Builds from the captured intent so the main screen receives whatever the splash put in
        // it.
        MainActivityMovilidad main = Robolectric.buildActivity(MainActivityMovilidad.class, next).setup().get();
        // Runs posted main-looper work, such as the fragment transaction and the dialog, before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof MetroFragment);
        assertEquals("HND México", main.getSupportActionBar().getTitle());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.tittle_developing_app),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(dialog.isShowing());
    }
}

package com.valbevia.spgtechnologies.hndmexico;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Runs AsyncTasks inline, starts the stand-in server on demand, and forgets the database and the
 * FileProvider roots of the previous test (each test has a new application and files).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void forgetDatabase() throws Exception {
        if (server != null) server.stop();
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    protected JSONObject sampleData() throws Exception {
        return StubServer.read("stubs/data/sample-data.json");
    }

    protected void startServer(JSONObject data) throws Exception {
        server = StubServer.start(data);
    }

    /**
     * The alarm that goes to this receiver (the shadow lists alarms in no set order). The splash
     * screen sets SyncReceiver alarms too, so tests of the menu's own ones start without it.
     */
    protected static ShadowAlarmManager.ScheduledAlarm alarmTo(Class<?> receiver) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (intentOf(alarm).getComponent().getClassName().equals(receiver.getName())) return alarm;
        }
        throw new AssertionError("no alarm to " + receiver.getSimpleName());
    }

    protected static Intent intentOf(ShadowAlarmManager.ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

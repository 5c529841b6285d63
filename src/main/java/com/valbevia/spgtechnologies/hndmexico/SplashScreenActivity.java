/*
 * Splash screen shown for a fixed delay, which also sets up background sync and the app's database
 * before handing off to the main screen. onCreate schedules an hourly alarm for
 * SyncNotificationReceiver, schedules a twice-daily alarm for SyncReceiver only if checkService
 * finds none pending, registers the database with DatabaseExecutor, and starts a Timer. When the
 * Timer fires it opens MainActivityMovilidad and finishes this activity; onDestroy cancels that
 * Timer.
 */
package com.valbevia.spgtechnologies.hndmexico;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.valbevia.spgtechnologies.hndmexico.database.techicalservices.AndroidDatabase;
import com.valbevia.spgtechnologies.hndmexico.database.techicalservices.DatabaseExecutor;
import com.valbevia.spgtechnologies.hndmexico.notifications.SyncNotificationReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.SyncReceiver;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Esta es la actividad de presentación del App.
 *
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before the main screen opens, passed to Timer.schedule.
     */
    private static final long SPLASH_SCREEN_DELAY = 2000;
    SharedPreferences sharedpreferences;
    /**
     * Created in onCreate and cancelled in onDestroy, so onDestroy assumes onCreate has already
     * assigned it.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = getSharedPreferences("mySmallImage", MODE_PRIVATE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);

        startService();
        if(!checkService()){
            startSyncReceiver();
        }
        /*Iniciamos un nuevo temporizador para luego realizar el cambio automático de la actividad*/
        initiateCoreApp();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {

                // Start the next activity
                Intent mainIntent = new Intent().setClass(
                        SplashScreenActivity.this, MainActivityMovilidad.class);
                // CLEAR_TOP removes any activities above an existing MainActivityMovilidad instead
                // of stacking another copy on top of them.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);

                // Close the activity so the user won't able to go back this activity pressing Back button
                finish();
            }

        };

        timer = new Timer();

        timer.schedule(task, SPLASH_SCREEN_DELAY);//Este se usa para esperar a que la actividad termine y pase a la siguiente

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash screen before the delay cancels the pending start of the main screen.
        timer.cancel();
        super.onDestroy();
    }

    private void initiateCoreApp(){
        // Runs before the Timer is scheduled, so DatabaseExecutor already holds an AndroidDatabase
        // built from this activity's context when the main screen opens.
        DatabaseExecutor.setDatabase(new AndroidDatabase(this));
        Log.d("Core App", "INITIATE");
    }
    void startService()
    {
        Intent intent = new Intent(getApplicationContext(),SyncNotificationReceiver.class);
        intent.setAction(SyncNotificationReceiver.SYNC_NOTIFICATION_RECEIVER);
        // Request code 199 keeps this PendingIntent apart from the SyncReceiver one, which uses
        // 299.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 199, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService(ALARM_SERVICE);
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),0, pendingIntent);
        // Start this every hour
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
    public boolean checkService(){
        Intent receiverIntent = new Intent(getApplicationContext(),SyncReceiver.class);
        receiverIntent.setAction(SyncReceiver.SYNC_RECEIVER);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so the action and
        // request code 299 must stay identical to those in startSyncReceiver.
        PendingIntent pendingIntent= PendingIntent.getBroadcast(getApplicationContext(),
                299,receiverIntent,
                PendingIntent.FLAG_NO_CREATE);
        return pendingIntent != null;

    }
    void startSyncReceiver()
    {
        Intent intent = new Intent(getApplicationContext(), SyncReceiver.class);
        intent.setAction(SyncReceiver.SYNC_RECEIVER);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 299, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService(ALARM_SERVICE);
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),0, pendingIntent);
        // For the period
        final Calendar alarmStartTime = Calendar.getInstance();
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 0);
        alarmStartTime.set(Calendar.MINUTE, 0);
        alarmStartTime.set(Calendar.SECOND, 0);
        // Start this every 12 hours, from midnight
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
    }

}

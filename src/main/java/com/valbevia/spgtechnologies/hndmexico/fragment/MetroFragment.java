/*
 * Shows a catalog PDF bundled with the app inside a fragment. It also offers an options menu that
 * sets or cancels alarm broadcasts, exports or clears the local database and opens contact links,
 * and it runs a network import that writes remote rows into local repositories. The lifecycle sets
 * the order: onCreate loads preferences, one stored notification row and a use counter, and
 * onViewCreated then picks a first-run dialog or a review prompt before it copies the PDF asset
 * into the cache and hands it to the viewer. Several animated dialogs share one builder field and
 * a set of view fields, so each show method overwrites what the previous one left behind.
 * LoadInfoTask fetches JSON on a worker thread and saves seven arrays in a fixed order, and its
 * onPostExecute closes the progress dialog and puts a fresh task in place for the next Sync tap.
 */
package com.valbevia.spgtechnologies.hndmexico.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLongPressListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Audios;
import com.valbevia.spgtechnologies.hndmexico.database.model.Books;
import com.valbevia.spgtechnologies.hndmexico.database.model.Catalogs;
import com.valbevia.spgtechnologies.hndmexico.database.model.Event;
import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;
import com.valbevia.spgtechnologies.hndmexico.database.model.Products;
import com.valbevia.spgtechnologies.hndmexico.database.model.YoutubeVideos;
import com.valbevia.spgtechnologies.hndmexico.database.repo.AudiosRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.BooksRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.CatalogsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.EventsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.NotificationsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.ProductsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.YoutubeVideosRepo;
import com.valbevia.spgtechnologies.hndmexico.database.techicalservices.DatabaseExecutor;
import com.valbevia.spgtechnologies.hndmexico.model.User;
import com.valbevia.spgtechnologies.hndmexico.notifications.NotificationReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.NotificationReminderReceiver;
import com.valbevia.spgtechnologies.hndmexico.notifications.SyncReceiver;
import com.valbevia.spgtechnologies.hndmexico.utils.JSONParser;
import com.valbevia.spgtechnologies.hndmexico.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the catalog PDF viewer and implements OnPageChangeListener so onViewCreated can pass this
 * to the viewer's onPageChange. Dialogs, review objects and the import task are kept in instance
 * fields, so they live and die with the fragment instance. A recreated fragment starts with a new
 * LoadInfoTask and reloads its notification row in onCreate.
 */
public class MetroFragment extends UniversalFragment implements OnPageChangeListener {
    /**
     * Row loaded once in onCreate through notificationsRepo.findByApp. The alarm menu actions read
     * its topic and event date. It may be null and its date may be null, which is why every reader
     * checks both. The import in LoadInfoTask declares its own local variable with this name and
     * never assigns this field, so freshly synced rows reach it only when onCreate runs again on a
     * new fragment instance.
     */
    Notifications notification;
    /**
     * Private preferences file opened in onCreate. It holds appUsedCountKey, the counter that
     * onCreate raises on each creation and that onViewCreated compares against 8 for the review
     * prompt. It also holds developingAppKey, which hides the first-run dialog simply by being
     * present. In this class both keys are read and written only through this field.
     */
    SharedPreferences sharedpreferences;
    /**
     * JSON key of the integer status flag in the server reply. doInBackground and onPostExecute
     * both read it with getInt, which also accepts a numeric string, and treat any non-zero value
     * as success. A reply of 0 skips the import in the worker and makes onPostExecute show the
     * state-selection error toast.
     */
    private static final String TAG_SUCCESS = "success";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Log tag used by every Log call in this class that passes TAG. The field is public, static
     * and not final, so a new value assigned anywhere is seen by every instance at once.
     */
    public static String TAG = "";
    /**
     * Views of whichever dialog was built last. Each show…Dialog method overwrites tvUrlSource and
     * tvLastUpdate with lookups in its own custom view, and the button handlers overwrite mTitle
     * and mMessage with the title and message views of the dialog they dismiss. The more-info
     * toggle and the source-link click read these fields when tapped, not when the dialog is
     * built.
     */
    TextView tvUrlSource, tvLastUpdate, mTitle, mMessage;
    private String mParam1;
    private String mParam2;
    ImageButton ibMoreInfo;
    /**
     * Single slot for the animated dialog. Every show method assigns it, and the button listeners
     * call dismiss and findViewById on this field instead of on a local copy. A listener therefore
     * acts on whatever dialog the field holds at the moment the button is pressed.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;
    /**
     * Review client created in onCreate and used only by review(). reviewInfo receives the
     * ReviewInfo from its requestReviewFlow and is passed straight to launchReviewFlow. rateApp
     * builds its own client and uses neither field.
     */
    ReviewManager manager;
    ReviewInfo reviewInfo;
    ConnectivityManager conMgr;
    NotificationsRepo notificationsRepo;
    /**
     * Parser used by doInBackground on the worker thread. The tasks started from the Sync menu are
     * AsyncTask instances run through execute, which runs tasks one after another on a single
     * background thread, so two imports do not call it at the same moment.
     */
    JSONParser jsonParser = new JSONParser();
    // Progress Dialog
    private ProgressDialog pDialog;

    /**
     * Name used in two places: as the path inside the app's assets and as the file name in the
     * cache directory. onViewCreated copies only when no cache file with this name exists. A new
     * asset shipped under the same name therefore reaches the viewer only after that cache file is
     * gone.
     */
    private static final String FILENAME = "Catálogo México 2 _ 2021 v3 44639631.pdf";
    /**
     * Rebuilt at the start of each import phase. onPostExecute fills it with the name field of
     * every spg_data element and logs its size. The worker phase only creates it and logs its size
     * after all arrays are saved.
     */
    ArrayList<String> allStatesName;
    /**
     * An AsyncTask instance can execute only once, and a second execute() on it throws
     * IllegalStateException. onPostExecute replaces this field with a fresh task after every
     * run, so the next Sync tap can run again.
     */
    LoadInfoTask loadInfoTask = new LoadInfoTask();
    /**
     * Formats the event time for the NotificationReceiver extra in action_notification. The
     * pattern hh:mm a is a 12-hour clock with a zero-padded hour and an AM/PM marker, so an event
     * at 19:05 becomes 07:05 PM. The marker text follows the default locale. SimpleDateFormat is
     * not thread-safe, and this instance is used only by the menu handler on the main thread.
     */
    SimpleDateFormat sdfHour = new SimpleDateFormat("hh:mm a");
    /**
     * Host callback for onButtonPressed, which does nothing while this is null. onDetach resets it
     * to null so the fragment stops referring to the host once it is detached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Public no-argument constructor that the framework calls when it recreates the fragment, for
     * example after a configuration change. Values must therefore arrive through newInstance and
     * the arguments Bundle, never as constructor parameters.
     */
    public MetroFragment() {
    }

    /**
     * Factory that stores both parameters in the arguments Bundle. The framework saves and
     * restores arguments across recreation, so onCreate reads them back even when the instance was
     * rebuilt through the empty constructor. Either parameter may be null, and onCreate copies
     * whatever was stored.
     */
    public static MetroFragment newInstance(String param1, String param2) {
        MetroFragment fragment = new MetroFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prepares the state the later callbacks need, in this order: arguments, preferences, the
     * connectivity and review services, the options-menu flag, the database and the stored
     * notification, then the use counter. onViewCreated reads both the counter and the
     * preferences, so this method must finish first, and the fragment lifecycle always calls it
     * before the view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


        // Opens the private preferences file named mySmallImage. onViewCreated and
        // hideDevelopingAppDialog use the same field, so all three read and write one file.
        sharedpreferences = getActivity().getSharedPreferences("mySmallImage", Context.MODE_PRIVATE);
        conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        manager = ReviewManagerFactory.create(getActivity());
        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment, and none of the menu actions handled below would appear.
        setHasOptionsMenu(true);


        // Runs before the NotificationsRepo is built and queried. doInBackground repeats the same
        // call before it builds its own repositories on the worker thread.
        DatabaseManager.init(getActivity());

        notificationsRepo = new NotificationsRepo(getActivity());
        // Looks up a single notification with the arguments 8 and true. The result may be null,
        // and every menu handler that uses it checks for that first.
        notification = notificationsRepo.findByApp(8, true);

        try {
            // Counts fragment creations, not app launches: each onCreate reads the stored value,
            // adds one and writes it back. A fresh install starts from the default 0 and stores 1
            // on the first creation. The eighth creation stores 8, the first value that lets
            // onViewCreated ask for a review. commit writes synchronously, so the new value is
            // already stored when onViewCreated reads it.
            int appCount = sharedpreferences.getInt("appUsedCountKey", 0);
            appCount += 1;
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("appUsedCountKey", appCount);
            editor.commit();
        } catch (Exception e) {
            // A failure while counting is only printed, so a broken preference value never stops
            // the fragment from being created. The counter then keeps its old value for this
            // creation.
            e.printStackTrace();
        }


    }

    /**
     * Adds the items of menu_home to the host's options menu. onOptionsItemSelected handles them
     * by item id.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_home, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Dispatches each menu item by id. Every branch returns false, which tells the framework the
     * event was not consumed, so the host activity and other fragments still receive the same
     * item. Three branches set alarms through broadcast PendingIntents. AlarmManager cancels any
     * alarm already set with an equal PendingIntent before it sets the new one, so tapping the
     * same item twice leaves one alarm, not two.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_sync_service:
                // The intent names SyncReceiver but carries no action. PendingIntent equality
                // compares action, data, type, component and categories together with the request
                // code. This one (code 199, no action) is therefore distinct from the one in
                // action_excecute (code 199, SYNC_RECEIVER action), and the two items set separate
                // alarms. FLAG_UPDATE_CURRENT reuses an equal existing PendingIntent and replaces
                // its extras.
                Intent broadcastIntent = new Intent(getActivity(), SyncReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 199, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);


                // alarmTime only supplies today's date fields. calendar also starts at the current
                // instant, so copying the day of year, day of month and month keeps today's date,
                // and the hour, minute, second and millisecond sets turn it into today at
                // 17:45:00.000 in the default time zone. Tapped at 10:00, the alarm is due at
                // 17:45 the same day. Tapped at 18:00, the trigger time has already passed, and
                // AlarmManager delivers such an alarm right away.
                Calendar alarmTime = new GregorianCalendar();
                alarmTime.setTimeInMillis(System.currentTimeMillis());

                Calendar calendar = new GregorianCalendar();
                calendar.set(Calendar.DAY_OF_YEAR, alarmTime.get(Calendar.DAY_OF_YEAR));
                calendar.set(Calendar.HOUR_OF_DAY, 17);
                calendar.set(Calendar.MINUTE, 45);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                calendar.set(Calendar.DAY_OF_MONTH, alarmTime.get(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.MONTH, alarmTime.get(Calendar.MONTH));
                // RTC_WAKEUP measures the trigger in wall-clock milliseconds and wakes the device
                // for delivery. The interval argument is passed as 0L.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 0L, pendingIntent);

                // The toast is shown only when onCreate found a notification. Its three times come
                // from the event date: midday of that day, three minutes before the event, and the
                // event itself. An event at 19:00 shows 12:00, 18:57 and 19:00 of the same day.
                // All three helpers need a non-null date, so a row without one shows no toast.
                if (notification != null && notification.getDateEvent() != null) {
                    Toast.makeText(getActivity(), "Midday on: " + middayNotificationDate(notification.getDateEvent()).getTime().toString() + "\n " +
                            "Reminder on: " + reminderNotificationDate(notification.getDateEvent()).getTime().toString() + "\n " +
                            "Start on" + dateToCalendar(notification.getDateEvent()).getTime().toString(), Toast.LENGTH_SHORT).show();
                }
                return false;
            case R.id.action_contact:
                // Opens the contact link held in a string resource through openWhatsAppContactUs.
                // Button 2 of the first-run dialog calls the same method.
                openWhatsAppContactUs();
                return false;
            case R.id.action_export:
                // Exports only when write access is already granted at tap time. Otherwise
                // isStoragePermissionGranted starts the system permission request and returns
                // false, so nothing is exported on that tap. The export runs on a later tap, once
                // the check returns true.
                if (isStoragePermissionGranted()) {
                    String dataBaseName = "spg_hnd_mexico";
                    String dataBaseExtension = ".db";
                    // The content-provider authority comes from a string resource. It is passed to
                    // Utils.exportDB together with the database base name and the extension as two
                    // separate strings.
                    String authority = getResources().getString(R.string.provider_authority);
                    Utils.exportDB(getActivity(), authority, dataBaseName, dataBaseExtension, true);
                }

                return false;
            case R.id.action_membership:
                showMembershipDialog();
                return false;
            case R.id.action_what_is_it:
                showDevelopingAppDialog();
                return false;
            case R.id.action_clear_db:
                // Runs as soon as the item is chosen, with no confirmation step. What gets removed
                // is decided inside DatabaseExecutor.
                DatabaseExecutor.getInstance().dropAllData();
                return false;
            case R.id.action_free_registration:
                openURL(getResources().getString(R.string.url_free_registration));
                return false;
            case R.id.action_excecute:
                // Same receiver and request code 199 as action_sync_service, but the SYNC_RECEIVER
                // action is set, so this is a different PendingIntent. Setting it replaces only an
                // alarm that was set through this same item.
                Intent alarmNotification = new Intent(getActivity(), SyncReceiver.class);
                alarmNotification.setAction(SyncReceiver.SYNC_RECEIVER);
                PendingIntent sender = PendingIntent.getBroadcast(getActivity(), 199, alarmNotification, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager1 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

                // The trigger is the current instant itself, so the first broadcast is due at
                // once. Unlike action_sync_service, no fixed time of day is applied.
                Calendar appCalendar = new GregorianCalendar();
                appCalendar.setTimeInMillis(System.currentTimeMillis());

                alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, appCalendar.getTimeInMillis(), 0L, sender);


                if (notification != null && notification.getDateEvent() != null) {
                    Toast.makeText(getActivity(), "Midday on: " + middayNotificationDate(notification.getDateEvent()).getTime().toString() + "\n " +
                            "Reminder on: " + reminderNotificationDate(notification.getDateEvent()).getTime().toString() + "\n " +
                            "Start on" + dateToCalendar(notification.getDateEvent()).getTime().toString(), Toast.LENGTH_SHORT).show();
                }
                return false;
            case R.id.action_notification:
                // Sets the event notification alarm. The topic falls back to the literal
                // Entrenamiento when no notification row was loaded. Request code 167 with
                // FLAG_UPDATE_CURRENT means a second tap reuses the same PendingIntent with the
                // new extras, so a changed topic or hour replaces the old values instead of
                // creating a second pending alarm.
                Intent alarmNotificationIntent = new Intent(getActivity(), NotificationReceiver.class);
                alarmNotificationIntent.putExtra(Notifications.NAME, notification != null ? notification.getTopic() : "Entrenamiento");
                // sdfHour.format needs a non-null Date. getDateEvent stays unset when the synced
                // date_event value was empty, and the fallback hour is sent then.
                alarmNotificationIntent.putExtra(Notifications.HOUR_EVENT, notification != null && notification.getDateEvent() != null ? sdfHour.format(notification.getDateEvent()) : "7:00 PM");
                alarmNotificationIntent.setAction(NotificationReceiver.ACTION_NOTIFICATION_RECEIVER);
                PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(getActivity(), 167, alarmNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmNotificationManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

                // Same date-copy steps as action_sync_service, here giving today at 09:20:00.000
                // local time. Tapped at 08:00, it fires at 09:20 the same day. Tapped at 10:00,
                // the time has already passed and the alarm is delivered at once.
                Calendar notificationCalendar = new GregorianCalendar();
                notificationCalendar.setTimeInMillis(System.currentTimeMillis());

                Calendar notificationAlarmTime = new GregorianCalendar();
                notificationAlarmTime.set(Calendar.DAY_OF_YEAR, notificationCalendar.get(Calendar.DAY_OF_YEAR));
                notificationAlarmTime.set(Calendar.HOUR_OF_DAY, 9);
                notificationAlarmTime.set(Calendar.MINUTE, 20);
                notificationAlarmTime.set(Calendar.SECOND, 0);
                notificationAlarmTime.set(Calendar.MILLISECOND, 0);

                notificationAlarmTime.set(Calendar.DAY_OF_MONTH, notificationCalendar.get(Calendar.DAY_OF_MONTH));
                notificationAlarmTime.set(Calendar.MONTH, notificationCalendar.get(Calendar.MONTH));
                alarmNotificationManager.setRepeating(AlarmManager.RTC_WAKEUP, notificationAlarmTime.getTimeInMillis(), 0L, notificationPendingIntent);
                if (notification != null && notification.getDateEvent() != null) {
                    Toast.makeText(getActivity(), "Midday on: " + middayNotificationDate(notification.getDateEvent()).getTime().toString() + "\n " +
                            "Reminder on: " + reminderNotificationDate(notification.getDateEvent()).getTime().toString() + "\n " +
                            "Start on" + dateToCalendar(notification.getDateEvent()).getTime().toString(), Toast.LENGTH_SHORT).show();
                }

                return false;
            case R.id.action_check_notification:
                // Probes for an existing PendingIntent rather than setting an alarm.
                // FLAG_NO_CREATE makes getBroadcast return null when no equal PendingIntent
                // exists. working is therefore true only if something already created one with
                // this action, this receiver and request code 299. The probe itself sets and
                // changes nothing.
                Intent alarmIntent = new Intent(getActivity(), SyncReceiver.class);
                alarmIntent.setAction(SyncReceiver.SYNC_RECEIVER);
                PendingIntent pendingIntentNotification = PendingIntent.getBroadcast(getActivity(), 299, alarmIntent, PendingIntent.FLAG_NO_CREATE);
                boolean working = pendingIntentNotification != null;
                // With a match the text reads "alarm is  working..." with two spaces; otherwise it
                // reads "alarm is not working...". The same text goes to the log and to the toast.
                Log.d(TAG, "alarm is " + (working ? "" : "not") + " working...");
                Toast.makeText(getActivity(), "alarm is " + (working ? "" : "not") + " working...", Toast.LENGTH_SHORT).show();

                // When the probe finds a match, a PendingIntent for NotificationReminderReceiver
                // with code 167 is fetched with FLAG_CANCEL_CURRENT, which cancels any equal
                // existing one and creates a new one, and then that new one is cancelled too.
                // Afterwards no live PendingIntent of that shape remains, so an alarm that held
                // one can no longer send it.
                if (working) {
                    Intent appAlarmIntent = new Intent(getActivity(), NotificationReminderReceiver.class);
                    appAlarmIntent.setAction(NotificationReminderReceiver.ACTION_NOTIFICATION_REMINDER_RECEIVER);
                    PendingIntent pendingIntentNotificationReminder = PendingIntent.getBroadcast(getActivity(), 167, appAlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    pendingIntentNotificationReminder.cancel();
                    Toast.makeText(getActivity(), "alarm cancel", Toast.LENGTH_SHORT).show();
                }
                return false;
            case R.id.action_sync:
                try {
                    // execute is called on the stored task. If the previous run has not yet
                    // reached onPostExecute, the field still holds that running task, execute
                    // throws IllegalStateException, and the catch prints it, so a second tap
                    // during a sync has no effect.
                    if (loadInfoTask != null)
                        loadInfoTask.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;

            default:
                break;
        }

        return false;
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself. Attaching here too would give the view a parent twice, and adding a view that
     * already has a parent throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_metro, container, false);
    }


    /**
     * Passes the uri to the host listener when one is set and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Clearing the listener keeps the detached fragment from holding on to its former host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Runs after onCreate and onCreateView. It first decides which prompt to show, then makes sure
     * the catalog PDF exists in the cache and loads it into the PDFView of the inflated layout.
     * The two parts are independent: a failure in the prompt block is caught inside it, so the PDF
     * still loads.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Three outcomes. With developingAppKey absent, the first-run dialog opens however
            // many times the fragment was created. With the key present, a review is requested
            // only when itHasConnection reports a connection and the counter is at least 8.
            // Otherwise nothing is shown. In this class the key is written only by
            // hideDevelopingAppDialog, which runs from the dialog's two buttons or from the catch
            // below, so leaving the dialog any other way brings it back on the next view.
            if (!sharedpreferences.contains("developingAppKey")) {
                showDevelopingAppDialog();
            } else if (itHasConnection(getActivity()) && sharedpreferences.getInt("appUsedCountKey",1) >= 8) {
                review();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while showing a prompt still writes developingAppKey, so a dialog that
            // fails to build is not attempted again on every later view.
            hideDevelopingAppDialog();
        }

        // Copy the bundled catalog PDF into the cache directory so the viewer can read it
        File file = new File(getActivity().getCacheDir(), FILENAME);
        // Copies only when the cache file is missing. The cache directory is private to the app,
        // and the system may clear it when storage runs low; after that, the next view copies the
        // asset again.
        if (!file.exists()) {
            AssetManager assetManager = getActivity().getAssets();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(FILENAME);
                out = new FileOutputStream(file);

                // Streams in chunks of 1024 bytes and writes only as many bytes as each read
                // returned. A 2500-byte asset goes through as 1024, 1024 and 452 bytes, after
                // which read returns -1 and the loop ends.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                in = null;
                out.close();
                out = null;
            } catch (IOException e) {
                e.printStackTrace();
                // a partly written copy is removed, so the next view copies again
                file.delete();
            }
        }

        // The viewer is looked up in the layout inflated by onCreateView. useBestQuality asks the
        // library for its higher-quality rendering, which uses more memory per page.
        PDFView pdfView = view.findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);

        // The viewer is set up only when the cache file is readable. After a failed copy the file
        // was deleted, canRead returns false, and the view stays empty with no message. When
        // loading, it opens at default page 2, puts 10 units of spacing between pages, reports
        // page changes to onPageChanged and opens the membership dialog on a long press.
        if (file.canRead())
            pdfView.fromFile(file)
                    .onPageChange(this)
                    .defaultPage(2)
                    .spacing(10)
                    .onLongPress(new OnLongPressListener() {
                        @Override
                        public void onLongPress(MotionEvent e) {
                            showMembershipDialog();
                        }
                    })
                    .onLoad(new OnLoadCompleteListener() {
                        // Load completion needs no action here, and the page count nbPages is not
                        // used.
                        @Override
                        public void loadComplete(int nbPages) {
                        }
                    })
                    .load();
    }

    /**
     * Required by OnPageChangeListener so the class can pass this to onPageChange. A page change
     * triggers no action.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * First-run dialog. Button 1 opens the opening video and button 2 the contact link. Each
     * button dismisses the dialog, opens its link and then calls hideDevelopingAppDialog, so the
     * dialog is skipped on later views. The custom view view_info_source supplies the source link,
     * the last-update label and the more-info button set up below.
     */
    public void showDevelopingAppDialog() {
        String dialogColor = "#004B9A";
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_developing_app))
                .withMessage(getResources().getString(R.string.detail_developing_app))
                .withIcon(R.drawable.ic_hnd_icon)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor(dialogColor)
                .withButton1Text(getActivity().getString(R.string.lbl_membership_opening))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_contact_us))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Dismiss runs first, so the dialog leaves the screen before the video
                        // intent starts another activity. mTitle and mMessage are then read from
                        // the dismissed dialog, whose views still exist after dismiss.
                        mDesignAnimatedDialog.dismiss();

                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        openVideoOpening();
                        // Marks the dialog as seen, so onViewCreated no longer opens it and moves
                        // on to the review check.
                        hideDevelopingAppDialog();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                openWhatsAppContactUs();
                hideDevelopingAppDialog();
            }
        });

        // Fills the source link in pink_color from a string resource. The custom view was set on
        // the builder just above, so these lookups find its views through mDesignAnimatedDialog,
        // which at this point holds the dialog being built.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_hndmexico));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Shows or hides the source link and the last-update label together. Only tvUrlSource's
        // state is checked: visible becomes gone, and anything else, including invisible, becomes
        // visible. Both views always end up in the same state after a tap, even if they started
        // out different.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }


            }
        });

        tvUrlSource.setClickable(true);
        // Opens the link view's own text as a URI with ACTION_VIEW, so whatever string resource
        // filled the view is the address that opens.
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri page = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        // show runs last, after every view and listener is set, so the dialog appears with its
        // source text and handlers already in place.
        mDesignAnimatedDialog.show();
    }

    /**
     * Membership dialog, opened from action_membership and from a long press on the PDF. Button 1
     * opens the presentation video and button 2 the membership contact link. Unlike the first-run
     * dialog, neither button writes developingAppKey. The view_membership layout must contain
     * tv_url_source, tv_last_update and ib_more_info, because the lookups below use them without a
     * null check.
     */
    public void showMembershipDialog() {
        String dialogColor = "#004B9A";
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hnd_membership))
                .withMessage(getResources().getString(R.string.detail_hnd_membership))
                .withIcon(R.drawable.ic_hnd_icon)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor(dialogColor)
                .withButton1Text(getActivity().getString(R.string.lbl_membership_more))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_membership))
                .setCustomView(R.layout.view_membership, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mDesignAnimatedDialog.dismiss();

                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        openVideoPresentation();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                openWhatsAppMembership();
            }
        });

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_hndmexico));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }


            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri page = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        mDesignAnimatedDialog.show();
    }

    /**
     * Opening-hours dialog. Button 1 copies the title, the lbl_metro label and the message to the
     * clipboard, and button 2 shares the same text plus a shared-by line through a chooser. The
     * source link comes from url_source_tren_ligero, while the last-update label keeps the text
     * from the layout.
     */
    public void showHourServiceDialog() {
        String dialogColor = "#004B9A";
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_metro_hours_service))
                .withIcon(R.drawable.ic_metro2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor(dialogColor)
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mDesignAnimatedDialog.dismiss();

                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        // The clipboard text is the title, a space, the label, a colon and a line
                        // break, then the message. With title T, label L and message M, the copied
                        // text is "T L:" followed by a line break and M.
                        setClipboard(getActivity(), mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_metro) + ": \n" + mMessage.getText().toString());
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                // The share subject is title, label and lbl_share_subject joined by spaces. The
                // body is the clipboard text, then a space and a blank line, then msg_shared_by
                // formatted with app_name as its single argument.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " +
                        getActivity().getResources().getString(R.string.lbl_metro) + " " + getActivity().getString(R.string.lbl_share_subject));
                intent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " +
                        getActivity().getResources().getString(R.string.lbl_metro) + ": \n" + mMessage.getText().toString()
                        + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by),
                        getActivity().getResources().getString(R.string.app_name)));

                // The chooser is started from the application context. Starting an activity from a
                // context that is not an activity requires FLAG_ACTIVITY_NEW_TASK, and without it
                // startActivity throws, which is why the flag is set on the chooser intent just
                // before.
                Intent shareIntent = Intent.createChooser(intent, getActivity().getString(R.string.lbl_share));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(shareIntent);

            }
        });

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_tren_ligero));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }


            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri page = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        mDesignAnimatedDialog.show();
    }

    /**
     * Same copy and share scheme as showHourServiceDialog, with lbl_tren_ligero as the label
     * between title and message. The source link comes from url_source_trolebus, and
     * lbl_last_update_metro fills the last-update label.
     */
    public void showMetroInfoDialog() {
        String dialogColor = "#004B9A";
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.lbl_tittle_metro))
                .withMessage(getResources().getString(R.string.lbl_info_metro))
                .withIcon(R.drawable.ic_metro2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor(dialogColor)
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mDesignAnimatedDialog.dismiss();

                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        setClipboard(getActivity(), mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_tren_ligero) + ": \n" + mMessage.getText().toString());
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " +
                        getActivity().getResources().getString(R.string.lbl_tren_ligero) + " " + getActivity().getString(R.string.lbl_share_subject));
                intent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " +
                        getActivity().getResources().getString(R.string.lbl_tren_ligero) + ": \n" + mMessage.getText().toString()
                        + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by),
                        getActivity().getResources().getString(R.string.app_name)));

                Intent shareIntent = Intent.createChooser(intent, getActivity().getString(R.string.lbl_share));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(shareIntent);

            }
        });

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_trolebus));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_metro));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }


            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri page = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        mDesignAnimatedDialog.show();
    }

    /**
     * Contact dialog built from info_user_support: an address, three phone numbers and an email,
     * each one copyable. A tap on a phone opens the dialer, a tap on the email opens a mail
     * chooser, and a long press copies the value. Button 1 copies the whole card and button 2
     * shares it. The card text is read from the views at click time, so it matches what they show
     * then.
     */
    public void showUserSupportDialog() {
        String dialogColor = "#004B9A";
        // finalColor is the text color that button 1 puts back on all eight card views 500 ms
        // after copying.
        final int finalColor = getActivity().getResources().getColor(R.color.black_color);
        int white = getActivity().getResources().getColor(R.color.white_color);
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_user_support))
                .withIcon(R.drawable.ic_metro2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor(dialogColor)
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.info_user_support, getActivity());

        // Declared final so the anonymous listeners below can capture them, since Java only lets
        // inner classes use locals that are final or effectively final.
        final TextView tvTittleName = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_adress);
        final TextView tvName = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_adress);
        final TextView tvTittlePhone = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_phone);
        final TextView tvPhone = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone);
        final TextView tvPhone2 = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone2);
        final TextView tvPhone3 = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone3);
        final TextView tvTittleEmail = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_email);
        final TextView tvEmail = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_email);
        TextView tvTittleHour = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_hour);
        TextView tvHour = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_hour);

        tvName.setText(getResources().getString(R.string.lbl_address_metro));
        tvPhone.setText(getResources().getString(R.string.lbl_phone1_metro));
        tvPhone2.setText(getResources().getString(R.string.lbl_phone2_metro));
        tvPhone3.setText(getResources().getString(R.string.lbl_phone3_metro));
        tvEmail.setText(getResources().getString(R.string.lbl_email_metro));
        // The hour row of the layout is hidden. Neither the copy text nor the share text reads the
        // hour views.
        tvTittleHour.setVisibility(View.GONE);
        tvHour.setVisibility(View.GONE);

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_metro));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_metro));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }


            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri page = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        tvPhone.setClickable(true);
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        // ACTION_DIAL only fills the dialer with the number and needs no call permission, so the
        // user still has to press call. The URI is tel: followed by the view's text, which
        // Uri.parse takes as it is, spaces and dashes included.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // Long press copies the number and flashes the view from blue to white. Returning true
        // consumes the long press, so on release the click listener above does not also open the
        // dialer.
        tvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone.getText().toString());
                int from = getActivity().getResources().getColor(R.color.blue_color);
                int to = getActivity().getResources().getColor(R.color.white_color);
                transitionColor(tvPhone, from, to);
                return true;
            }
        });

        tvPhone2.setClickable(true);
        tvPhone2.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvPhone2.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // Second number, with the same copy and flash as the first. Returning true again consumes
        // the long press, so the release does not also open the dialer.
        tvPhone2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone2.getText().toString());
                int from = getActivity().getResources().getColor(R.color.blue_color);
                int to = getActivity().getResources().getColor(R.color.white_color);
                transitionColor(tvPhone2, from, to);
                return true;
            }
        });

        tvPhone3.setClickable(true);
        tvPhone3.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvPhone3.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvPhone3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone3.getText().toString());
                int from = getActivity().getResources().getColor(R.color.blue_color);
                int to = getActivity().getResources().getColor(R.color.white_color);
                transitionColor(tvPhone3, from, to);
                return true;
            }
        });

        // Mail chooser with the address as the only recipient. EXTRA_EMAIL takes a String array,
        // so even one address goes in an array. The type message/rfc822 narrows the chooser to
        // apps that handle that MIME type.
        tvEmail.setClickable(true);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by),
                        getActivity().getResources().getString(R.string.app_name)));

                // If no app can handle the mail intent, the ActivityNotFoundException is
                // swallowed, and the tap does nothing visible.
                try {
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lbl_send_mail)));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        // A long press on the email copies the address with the same flash as the phones.
        // Returning true consumes the gesture, so the mail chooser does not open as well.
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvEmail.getText().toString());
                int from = getActivity().getResources().getColor(R.color.blue_color);
                int to = getActivity().getResources().getColor(R.color.white_color);
                transitionColor(tvEmail, from, to);
                return true;
            }
        });

        // Copy button. The card is laid out as name title and address, a blank line, the phone
        // title and the three numbers one per line, a blank line, then the email title and
        // address. The dialog title, a space, lbl_metro, a colon and a line break go in front.
        // Titles and values are joined with no separator, so any spacing between them has to come
        // from the resource strings.
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                final StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(tvTittleName.getText().toString() + tvName.getText().toString() + "\n\n");
                stringBuffer.append(tvTittlePhone.getText().toString() + tvPhone.getText().toString()
                        + "\n" + tvPhone2.getText().toString() + "\n" + tvPhone3.getText().toString() + "\n\n");
                stringBuffer.append(tvTittleEmail.getText().toString() + tvEmail.getText().toString());
                setClipboard(getActivity(), mTitle.getText().toString() + " " +
                        getActivity().getResources().getString(R.string.lbl_metro) + ": \n" + stringBuffer.toString());

                try {
                    // Sets the text color of all eight card views to black_color after 500 ms. new
                    // Handler() binds to the looper of the calling thread, here the main thread
                    // running onClick, so the color change also runs on the main thread.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            tvTittleName.setTextColor(finalColor);
                            tvName.setTextColor(finalColor);
                            tvTittlePhone.setTextColor(finalColor);
                            tvPhone.setTextColor(finalColor);
                            tvPhone2.setTextColor(finalColor);
                            tvPhone3.setTextColor(finalColor);
                            tvTittleEmail.setTextColor(finalColor);
                            tvEmail.setTextColor(finalColor);
                        }
                    }, 500);
                }catch (Exception error){
                    error.printStackTrace();
                }
            }
        });

        // Share button. Same card as the copy button with an extra blank line after the email,
        // then a space, a line break and the formatted shared-by line. The chooser starts from the
        // application context with FLAG_ACTIVITY_NEW_TASK, as in the other share buttons.
        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);

                final StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(tvTittleName.getText().toString() + tvName.getText().toString() + "\n\n");
                stringBuffer.append(tvTittlePhone.getText().toString() + tvPhone.getText().toString()
                        + "\n" + tvPhone2.getText().toString() + "\n" + tvPhone3.getText().toString() + "\n\n");
                stringBuffer.append(tvTittleEmail.getText().toString() + tvEmail.getText().toString() + "\n\n");

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " +
                        getActivity().getResources().getString(R.string.lbl_metro) + " " + getActivity().getString(R.string.lbl_share_subject));
                intent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " +
                        getActivity().getResources().getString(R.string.lbl_metro) + ": \n" + stringBuffer.toString()
                        + " \n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by),
                        getActivity().getResources().getString(R.string.app_name)));

                Intent shareIntent = Intent.createChooser(intent, getActivity().getString(R.string.lbl_share));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(shareIntent);

            }
        });

        mDesignAnimatedDialog.show();
    }

    /**
     * Fare dialog with no buttons set. It shows only the message, plus the url_source_metro link
     * and lbl_last_update_metro behind the more-info toggle.
     */
    public void showMetroPriceDialog() {
        String dialogColor = "#004B9A";
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.lbl_metro_price))
                .withIcon(R.drawable.ic_metro2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor(dialogColor)
                .setCustomView(R.layout.view_info_source, getActivity());
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_metro));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_metro));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }


            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri page = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        mDesignAnimatedDialog.show();
    }

    /**
     * Contract for the host: onButtonPressed passes a Uri to it through onFragmentInteraction.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Import task that runs once per instance. onPreExecute shows a blocking progress dialog on
     * the main thread, and doInBackground fetches the JSON and saves seven arrays in a fixed order
     * on a worker thread. onPostExecute then closes the dialog, puts a new task in loadInfoTask
     * and reads the names from spg_data. As an inner class it holds the fragment, so it reaches
     * pDialog, jsonParser and allStatesName directly.
     */
    class LoadInfoTask extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is created for each run, so onPostExecute always dismisses the dialog of its
            // own run. setCancelable(false) ignores back presses and outside taps, so the dialog
            // stays until onPostExecute.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getResources().getString(R.string.tag_user_info_loading));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Runs off the main thread. It sends a GET with one parameter and gets a JSONObject, or
         * null, back. It then walks the arrays in order: spg_data into YoutubeVideos, then
         * hnd_products, hnd_catalogs, hnd_events, hnd_books, hnd_audios and hnd_notifications.
         * Each row is built field by field and saved with createOrUpdate before the next one is
         * read. The json as received is returned in every case, and onPostExecute reads it again.
         */
        @Override
        protected JSONObject doInBackground(String... params) {
            // Building Parameters
            List<NameValuePair> params2 = new ArrayList<NameValuePair>();
            params2.add(new BasicNameValuePair(User.E_MAIL, ""));
            // getting JSON string from URL
            JSONObject json = jsonParser.makeHttpRequest("https://services.example/android/Services/006%20HND%20Mexico/hnd_info.php",
                    "GET", params2);

            // check log cat for response
            Log.d("Create Response", "received " + (json != null ? json.length() : 0) + " entries");
            int success;

            try {
                // When the request produced null, this getInt throws NullPointerException, which
                // the last catch prints: nothing is imported and null is returned. getInt also
                // throws JSONException when the key is missing or its value is not numeric, for
                // example a flag of "yes".
                success = json.getInt(TAG_SUCCESS);
                allStatesName = new ArrayList<String>();
                // Sets up the database from the worker thread before the seven repositories are
                // built. Each repository is a local that lasts only for this run.
                DatabaseManager.init(getActivity());
                YoutubeVideosRepo youtubeVideosRepo = new YoutubeVideosRepo(getActivity());
                ProductsRepo productsRepo = new ProductsRepo(getActivity());
                CatalogsRepo catalogsRepo = new CatalogsRepo(getActivity());
                EventsRepo eventsRepo = new EventsRepo(getActivity());
                BooksRepo booksRepo = new BooksRepo(getActivity());
                AudiosRepo audiosRepo = new AudiosRepo(getActivity());
                NotificationsRepo notificationsRepo = new NotificationsRepo(getActivity());

                // Only a non-zero flag starts the import. A flag of 0 logs Error and returns the
                // json untouched, and onPostExecute then shows the error toast.
                if (success != 0) {
                    // successfully received product details
                    JSONArray spg_data = json.getJSONArray("spg_data");
                    // Any exception inside these loops ends the whole import at that point. Rows
                    // saved before it stay saved, because each one is written inside its loop,
                    // while the failing row and every later row and array are skipped. A bad video
                    // row therefore keeps products, catalogs, events, books, audios and
                    // notifications from being read on that run.
                    for (int i = 0; i < spg_data.length(); i++) {
                        JSONObject element = spg_data.getJSONObject(i);
                        YoutubeVideos youtubeVideos = new YoutubeVideos();
                        // Every text field gets the same re-decoding: getBytes with ISO-8859-1
                        // turns each char below 256 into one byte, and new String reads those
                        // bytes back as UTF-8. This repairs UTF-8 text that was read as Latin-1,
                        // so the two chars Ã and © become é again. Text that was already correct
                        // does not survive: a lone é gives the byte E9, which is not valid UTF-8
                        // and decodes to the replacement character, and chars above 255 become a
                        // question mark.
                        String id_youtube_video = new String(element.getString("id_youtube_video").getBytes("ISO-8859-1"), "UTF-8");
                        // Integer.parseInt accepts only an optional sign followed by digits. Input
                        // like "", " 12" or "12.0" throws NumberFormatException, which is caught at
                        // the end of this method and ends the import.
                        youtubeVideos.setIdRemote(Integer.parseInt(id_youtube_video));
                        String name_video = new String(element.getString(YoutubeVideos.NAME).getBytes("ISO-8859-1"), "UTF-8");
                        youtubeVideos.setName(name_video);
                        String channel = new String(element.getString(YoutubeVideos.CHANNEL).getBytes("ISO-8859-1"), "UTF-8");
                        youtubeVideos.setChannel(channel);
                        String url = new String(element.getString(YoutubeVideos.URL).getBytes("ISO-8859-1"), "UTF-8");
                        youtubeVideos.setUrl(url);
                        String url_image = new String(element.getString(YoutubeVideos.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        youtubeVideos.setUrlImage(url_image);
                        String category_name = new String(element.getString(YoutubeVideos.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        youtubeVideos.setCategoryName(category_name);
                        String id_category = new String(element.getString(YoutubeVideos.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        youtubeVideos.setIdCategory(Integer.parseInt(id_category));

                        // The only field in this row read with optString: a missing key yields an
                        // empty string and therefore false. Every other field is read with
                        // getString, so a missing key ends the import with JSONException.
                        String boolean_available = new String(element.optString(YoutubeVideos.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        // Boolean.parseBoolean returns true only for the text true in any letter
                        // case. "1", "yes", an empty string or null all give false, and it never
                        // throws.
                        youtubeVideos.setAvailable(Boolean.parseBoolean(boolean_available));
                        String order_no_string = new String(element.getString(YoutubeVideos.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8");
                        youtubeVideos.setOrderNo(Integer.parseInt(order_no_string));
                        youtubeVideosRepo.createOrUpdate(youtubeVideos);
                    }
                    // hnd_products must be present once the flag is non-zero. getJSONArray throws
                    // JSONException when the key is missing or does not hold an array, which ends
                    // the import here after the videos were saved.
                    JSONArray hnd_products = json.getJSONArray("hnd_products");
                    for (int i = 0; i < hnd_products.length(); i++) {
                        JSONObject element = hnd_products.getJSONObject(i);
                        Products products = new Products();
                        // The remote id and idHndProduct are both read from the same
                        // ID_HND_PRODUCT key, so the two fields always hold the same number for a
                        // synced product.
                        String id_hnd_product_remote = new String(element.getString(Products.ID_HND_PRODUCT).getBytes("ISO-8859-1"), "UTF-8");
                        products.setIdRemote(Integer.parseInt(id_hnd_product_remote));
                        String idhnd_product = new String(element.getString(Products.ID_HND_PRODUCT).getBytes("ISO-8859-1"), "UTF-8");
                        products.setIdHndProduct(Integer.parseInt(idhnd_product));
                        String id_app = new String(element.getString(Products.ID_APP).getBytes("ISO-8859-1"), "UTF-8");
                        products.setIdApp(Integer.parseInt(id_app));
                        String name = new String(element.getString(Products.NAME).getBytes("ISO-8859-1"), "UTF-8");
                        products.setName(name);
                        String perfume_name = new String(element.getString(Products.PERFUME_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        products.setPerfumeName(perfume_name);
                        String brand = new String(element.getString(Products.BRAND).getBytes("ISO-8859-1"), "UTF-8");
                        products.setBrand(brand);
                        String gender = new String(element.getString(Products.GENDER).getBytes("ISO-8859-1"), "UTF-8");
                        products.setGender(gender);
                        String type = new String(element.getString(Products.TYPE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setType(type);
                        String unit_volume = new String(element.getString(Products.UNIT_VOLUME).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUnitVolume(unit_volume);
                        String line = new String(element.getString(Products.LINE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setLine(line);
                        String olfactory_families = new String(element.getString(Products.OLFACTORY_FAMILIES).getBytes("ISO-8859-1"), "UTF-8");
                        products.setOlfactoryFamilies(olfactory_families);
                        String features = new String(element.getString(Products.FEATURES).getBytes("ISO-8859-1"), "UTF-8");
                        products.setFeatures(features);
                        String set_pieces = new String(element.getString(Products.SET_PIECES).getBytes("ISO-8859-1"), "UTF-8");
                        products.setSetPieces(set_pieces);
                        String unit = new String(element.getString(Products.UNIT).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUnit(unit);
                        String age = new String(element.getString(Products.AGE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setAge(age);
                        String units_per_package = new String(element.getString(Products.UNITS_PER_PACKAGE).getBytes("ISO-8859-1"), "UTF-8");
                        // Decimal fields use Double.parseDouble, which, unlike Integer.parseInt,
                        // ignores surrounding whitespace and accepts fractions and exponents: "
                        // 12.5 " gives 12.5 and "1e3" gives 1000.0. An empty string still throws
                        // NumberFormatException and stops the import.
                        products.setUnitsPerPackage(Double.parseDouble(units_per_package));
                        String price = new String(element.getString(Products.PRICE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setPrice(Double.parseDouble(price));
                        String sale_price = new String(element.getString(Products.SALE_PRICE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setSalePrice(Double.parseDouble(sale_price));
                        String shipping_price = new String(element.getString(Products.SHIPPING_PRICE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setShippingPrice(Double.parseDouble(shipping_price));
                        String warranty = new String(element.getString(Products.WARRANTY).getBytes("ISO-8859-1"), "UTF-8");
                        products.setWarranty(warranty);
                        String stock = new String(element.getString(Products.STOCK).getBytes("ISO-8859-1"), "UTF-8");
                        products.setStock(Double.parseDouble(stock));
                        String year = new String(element.getString(Products.YEAR).getBytes("ISO-8859-1"), "UTF-8");
                        products.setYear(Integer.parseInt(year));
                        String warranty_available = new String(element.getString(Products.WARRANTY_AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setWarrantyAvailable(Boolean.parseBoolean(warranty_available));

                        String novelty = new String(element.getString(Products.NOVELTY).getBytes("ISO-8859-1"), "UTF-8");
                        products.setNovelty(Boolean.parseBoolean(novelty));
                        String channel = new String(element.getString(Products.CHANNEL).getBytes("ISO-8859-1"), "UTF-8");
                        products.setChannel(channel);
                        String autor = new String(element.getString(Products.AUTOR).getBytes("ISO-8859-1"), "UTF-8");
                        products.setAutor(autor);
                        String description = new String(element.getString(Products.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8");
                        products.setDescription(description);
                        String description_2 = new String(element.getString(Products.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8");
                        products.setDescription2(description_2);
                        String url = new String(element.getString(Products.URL).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUrl(url);
                        String url_image = new String(element.getString(Products.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUrlImage(url_image);
                        String url_2 = new String(element.getString(Products.URL_2).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUrl2(url_2);
                        String url_2_image = new String(element.getString(Products.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUrl2Image(url_2_image);
                        String url_video = new String(element.getString(Products.URL_VIDEO).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUrlVideo(url_video);
                        String url_purchase = new String(element.getString(Products.URL_PURCHASE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUrlPurchase(url_purchase);
                        String url_purchase_image = new String(element.getString(Products.URL_PURCHASE_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUrlPurchaseImage(url_purchase_image);
                        String id_category = new String(element.getString(Products.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        products.setIdCategory(Integer.parseInt(id_category));
                        String category_name = new String(element.getString(Products.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        products.setCategoryName(category_name);
                        String category = new String(element.getString(Products.CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        products.setCategory(category);
                        String id_subcategory = new String(element.getString(Products.ID_SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        products.setIdSubcategory(Integer.parseInt(id_subcategory));
                        String subcategory_name = new String(element.getString(Products.SUBCATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        products.setSubcategoryName(subcategory_name);
                        String subcategory = new String(element.getString(Products.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        products.setSubcategory(subcategory);
                        String order_no_string = new String(element.getString(Products.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8");
                        products.setOrderNo(Integer.parseInt(order_no_string));
                        String boolean_available = new String(element.getString(Products.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        products.setAvailable(Boolean.parseBoolean(boolean_available));
                        // The raw value is checked for emptiness before re-decoding, and an empty
                        // expiration date leaves the field unset instead of failing. A non-empty
                        // value must start with a yyyy-MM-dd date. Any time part after the date is
                        // ignored, because parse(String) may stop before the end of the text.
                        String expiration_date = element.getString(Products.EXPIRATION_DATE);
                        if (!expiration_date.isEmpty()) {
                            String expiration_date_value = new String(element.getString(Products.EXPIRATION_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            // A new formatter is built for each row, and none is shared between
                            // threads. Parsing is lenient by default, so an out-of-range value
                            // such as month 13 rolls into the next year instead of failing.
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                            Date expiration_date_converted = f.parse(expiration_date_value);
                            products.setExpirationDate(expiration_date_converted);
                        }
                        String used = new String(element.getString(Products.USED).getBytes("ISO-8859-1"), "UTF-8");
                        products.setUsed(Boolean.parseBoolean(used));
                        String value_string = new String(element.getString(Products.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8");
                        products.setValueString(value_string);
                        // VALUE_INT and VALUE_BOOLEAN may be empty, which leaves them unset. A
                        // present VALUE_INT must be plain digits with an optional sign.
                        String element_value_int = element.getString(Products.VALUE_INT);
                        if (!element_value_int.isEmpty()) {
                            String value_int = new String(element.getString(Products.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8");
                            products.setValueInt(Integer.parseInt(value_int));
                        }
                        String element_value_boolean = element.getString(Products.VALUE_BOOLEAN);
                        if (!element_value_boolean.isEmpty()) {
                            String value_boolean = new String(element.getString(Products.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8");
                            products.setValueBoolean(Boolean.parseBoolean(value_boolean));
                        }
                        // Unlike the optional fields above, date_creation has no emptiness check.
                        // An empty or malformed value throws ParseException and ends the import at
                        // this product. The pattern uses a 24-hour clock, so 19:30:00 parses as
                        // evening.
                        String date_creation = new String(element.getString(Products.DATE_CREATION).getBytes("ISO-8859-1"), "UTF-8");
                        SimpleDateFormat creationFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date_creation_value = creationFormat.parse(date_creation);
                        products.setDateCreation(date_creation_value);

                        productsRepo.createOrUpdate(products);
                    }
                    // Catalog rows follow the product scheme with more optional fields. The event
                    // date, size, the value_* fields and the four sync fields are set only when
                    // non-empty. Ids, category id, pages and order number are required and parsed
                    // as integers.
                    JSONArray hnd_catalogs = json.getJSONArray("hnd_catalogs");
                    for (int i = 0; i < hnd_catalogs.length(); i++) {
                        JSONObject element = hnd_catalogs.getJSONObject(i);
                        Catalogs catalogs = new Catalogs();
                        String id_remote = new String(element.getString(Catalogs.ID_HND_CATALOG).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setIdRemote(Integer.parseInt(id_remote));
                        String id_hnd_catalog = new String(element.getString(Catalogs.ID_HND_CATALOG).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setIdHndCatalog(Integer.parseInt(id_hnd_catalog));
                        String id_app = new String(element.getString(Catalogs.ID_APP).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setIdApp(Integer.parseInt(id_app));
                        String name = new String(element.getString(Catalogs.NAME).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setName(name);
                        String description = new String(element.getString(Catalogs.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setDescription(description);
                        String speaker = new String(element.getString(Catalogs.SPEAKER).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setSpeaker(speaker);
                        String boolean_available = new String(element.getString(Catalogs.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setAvailable(Boolean.parseBoolean(boolean_available));
                        // The parser uses the default time zone, so the stored Date is the instant
                        // of that wall-clock time in the device's zone. The same text synced on
                        // devices in two zones gives two different instants.
                        String event_date = element.getString(Catalogs.DATE_EVENT);
                        if (!event_date.isEmpty()) {
                            String value_int = new String(element.getString(Catalogs.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_value = f.parse(value_int);
                            catalogs.setDateEvent(date_creation_value);
                        }

                        String hour_event = new String(element.getString(Catalogs.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setHourEvent(hour_event);
                        String place = new String(element.getString(Catalogs.PLACE).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setPlace(place);
                        String tate = new String(element.getString(Catalogs.STATE).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setState(tate);
                        String channel = new String(element.getString(Catalogs.CHANNEL).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setChannel(channel);
                        String autor = new String(element.getString(Catalogs.AUTOR).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setAutor(autor);
                        String description_2 = new String(element.getString(Catalogs.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setDescription2(description_2);
                        String url = new String(element.getString(Catalogs.URL).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setUrl(url);
                        String url_image = new String(element.getString(Catalogs.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setUrlImage(url_image);
                        String url_2 = new String(element.getString(Catalogs.URL_2).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setUrl2(url_2);
                        String url_2_image = new String(element.getString(Catalogs.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setUrl2Image(url_2_image);
                        String category_name = new String(element.getString(Catalogs.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setCategoryName(category_name);
                        String category = new String(element.getString(Catalogs.CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setCategory(category);
                        String subcategory = new String(element.getString(Catalogs.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setSubcategory(subcategory);
                        String id_category = new String(element.getString(Catalogs.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setIdCategory(Integer.parseInt(id_category));
                        String pages = new String(element.getString(Catalogs.PAGES).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setPages(Integer.parseInt(pages));
                        String format = new String(element.getString(Catalogs.FORMAT).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setFormat(format);
                        String size = new String(element.getString(Catalogs.SIZE).getBytes("ISO-8859-1"), "UTF-8");
                        // Only a non-empty size is parsed, and Double.parseDouble also accepts
                        // forms such as 3.5 or 1e2.
                        if (!size.isEmpty()) {
                            catalogs.setSize(Double.parseDouble(size));
                        }
                        String order_no_string = new String(element.getString(Catalogs.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setOrderNo(Integer.parseInt(order_no_string));

                        String used = new String(element.getString(Catalogs.USED).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setUsed(Boolean.parseBoolean(used));
                        String value_string = new String(element.getString(Catalogs.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8");
                        catalogs.setValueString(value_string);
                        String element_value_int = element.getString(Catalogs.VALUE_INT);
                        if (!element_value_int.isEmpty()) {
                            String value_int = new String(element.getString(Catalogs.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8");
                            catalogs.setValueInt(Integer.parseInt(value_int));
                        }
                        String element_value_double = element.getString(Catalogs.VALUE_DOUBLE);
                        if (!element_value_double.isEmpty()) {
                            String value_string_15 = new String(element.getString(Catalogs.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8");
                            catalogs.setValueDouble(Double.parseDouble(value_string_15));
                        }
                        String element_value_float = element.getString(Catalogs.VALUE_FLOAT);
                        if (!element_value_float.isEmpty()) {
                            String value_string_15 = new String(element.getString(Catalogs.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8");
                            catalogs.setValueFloat(Float.parseFloat(value_string_15));
                        }
                        String element_value_boolean_double = element.getString(Catalogs.VALUE_BOOLEAN);
                        if (!element_value_boolean_double.isEmpty()) {
                            String value_boolean = new String(element.getString(Catalogs.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8");
                            catalogs.setValueBoolean(Boolean.parseBoolean(value_boolean));
                        }
                        String element_value_date = element.getString(Catalogs.VALUE_DATE);

                        if (!element_value_date.isEmpty()) {
                            String value_ = new String(element.getString(Catalogs.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_value = f.parse(value_);
                            catalogs.setValueDate(date_creation_value);
                        }

                        // Sync info
                        String id_user_creation = element.getString("id_user_creation");
                        // The sync metadata is read from literal key names, not from model
                        // constants. Each of the four fields is optional and is parsed only when
                        // non-empty.
                        if (!id_user_creation.isEmpty()) {
                            String id_user_creation_syn = new String(element.getString("id_user_creation").getBytes("ISO-8859-1"), "UTF-8");
                            catalogs.setIdUserCreation(Integer.parseInt(id_user_creation_syn));
                        }
                        String date_creation = element.getString("date_creation");
                        if (!date_creation.isEmpty()) {
                            String date_creation_syn = new String(element.getString("date_creation").getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(date_creation_syn);
                            catalogs.setDateCreation(date_creation_date);
                        }

                        String id_user_modified = element.getString("id_user_modified");
                        if (!id_user_modified.isEmpty()) {
                            String id_user_modified_syn = new String(element.getString("id_user_modified").getBytes("ISO-8859-1"), "UTF-8");
                            catalogs.setIdUserModified(Integer.parseInt(id_user_modified_syn));
                        }

                        String date_modified = element.getString("date_modified");
                        if (!date_modified.isEmpty()) {
                            String date_modified_syn = new String(element.getString("date_modified").getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_modified_date = f.parse(date_modified_syn);
                            catalogs.setDateModified(date_modified_date);
                        }
                        catalogsRepo.createOrUpdate(catalogs);
                    }
                    // Event rows repeat the catalog pattern, using Event constants for every key,
                    // including the four sync fields.
                    JSONArray hnd_events = json.getJSONArray("hnd_events");
                    for (int i = 0; i < hnd_events.length(); i++) {
                        JSONObject element = hnd_events.getJSONObject(i);

                        Event event = new Event();
                        String id_remote = new String(element.getString(Event.ID_HND_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                        event.setIdRemote(Integer.parseInt(id_remote));
                        String id_hnd_event = new String(element.getString(Event.ID_HND_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                        event.setIdHndEvent(Integer.parseInt(id_hnd_event));
                        String id_app = new String(element.getString(Event.ID_APP).getBytes("ISO-8859-1"), "UTF-8");
                        event.setIdApp(Integer.parseInt(id_app));
                        String name_Event = new String(element.getString(Event.NAME).getBytes("ISO-8859-1"), "UTF-8");
                        event.setName(name_Event);
                        String description_Event = new String(element.getString(Event.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8");
                        event.setDescription(description_Event);
                        String speakerEvent = new String(element.getString(Event.SPEAKER).getBytes("ISO-8859-1"), "UTF-8");
                        event.setSpeaker(speakerEvent);
                        String availableEvent = new String(element.getString(Event.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        event.setAvailable(Boolean.parseBoolean(availableEvent));
                        // An empty event date leaves the field unset. A present one must match the
                        // full date-and-time pattern from its start, otherwise ParseException ends
                        // the import here.
                        String event_date = element.getString(Event.DATE_EVENT);
                        if (!event_date.isEmpty()) {
                            String date_event = new String(element.getString(Event.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(date_event);
                            event.setDateEvent(date_creation_date);
                        }
                        String hour_event = new String(element.getString(Event.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                        event.setHourEvent(hour_event);
                        String place = new String(element.getString(Event.PLACE).getBytes("ISO-8859-1"), "UTF-8");
                        event.setPlace(place);
                        String state = new String(element.getString(Event.STATE).getBytes("ISO-8859-1"), "UTF-8");
                        event.setState(state);
                        String channel = new String(element.getString(Event.CHANNEL).getBytes("ISO-8859-1"), "UTF-8");
                        event.setChannel(channel);
                        String autor = new String(element.getString(Event.AUTOR).getBytes("ISO-8859-1"), "UTF-8");
                        event.setAutor(autor);
                        String description_2 = new String(element.getString(Event.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8");
                        event.setDescription2(description_2);
                        String url = new String(element.getString(Event.URL).getBytes("ISO-8859-1"), "UTF-8");
                        event.setUrl(url);
                        String url_image = new String(element.getString(Event.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        event.setUrlImage(url_image);
                        String url_2 = new String(element.getString(Event.URL_2).getBytes("ISO-8859-1"), "UTF-8");
                        event.setUrl2(url_2);
                        String url_2_image = new String(element.getString(Event.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        event.setUrl2Image(url_2_image);
                        String category_name = new String(element.getString(Event.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        event.setCategoryName(category_name);
                        String category = new String(element.getString(Event.CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        event.setCategory(category);
                        String subcategory = new String(element.getString(Event.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        event.setSubcategory(subcategory);
                        String id_category = new String(element.getString(Event.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        event.setIdCategory(Integer.parseInt(id_category));
                        String order_no = new String(element.getString(Event.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8");
                        event.setOrderNo(Integer.parseInt(order_no));
                        String used = new String(element.getString(Event.USED).getBytes("ISO-8859-1"), "UTF-8");
                        event.setUsed(Boolean.parseBoolean(used));
                        String value_string = new String(element.getString(Event.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8");
                        event.setValueString(value_string);
                        String element_value_int = element.getString(Event.VALUE_INT);
                        if (!element_value_int.isEmpty()) {
                            String value_int = new String(element.getString(Event.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8");
                            event.setValueInt(Integer.parseInt(value_int));
                        }
                        String element_value_double = element.getString(Event.VALUE_DOUBLE);
                        if (!element_value_double.isEmpty()) {
                            String value_double = new String(element.getString(Event.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8");
                            event.setValueDouble(Double.parseDouble(value_double));
                        }
                        String element_value_float = element.getString(Event.VALUE_FLOAT);
                        if (!element_value_float.isEmpty()) {
                            String value_float = new String(element.getString(Event.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8");
                            event.setValueFloat(Float.parseFloat(value_float));
                        }
                        String boolean_event = element.getString(Event.VALUE_BOOLEAN);
                        if (!boolean_event.isEmpty()) {
                            String value_boolean = new String(element.getString(Event.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8");
                            event.setValueBoolean(Boolean.parseBoolean(value_boolean));
                        }
                        String element_value_date = element.getString(Event.VALUE_DATE);
                        if (!element_value_date.isEmpty()) {
                            String value_ = new String(element.getString(Event.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_value = f.parse(value_);
                            event.setValueDate(date_creation_value);
                        }
                        // Sync info
                        String id_user_creation = element.getString(Event.ID_USER_CREATION);
                        if (!id_user_creation.isEmpty()) {
                            String id_user_creation_syn = new String(element.getString(Event.ID_USER_CREATION).getBytes("ISO-8859-1"), "UTF-8");
                            event.setIdUserCreation(Integer.parseInt(id_user_creation_syn));
                        }
                        String date_creation = element.getString(Event.DATE_CREATION);
                        if (!date_creation.isEmpty()) {
                            String date_creation_syn = new String(element.getString(Event.DATE_CREATION).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(date_creation_syn);
                            event.setDateCreation(date_creation_date);
                        }
                        String id_user_modified = element.getString(Event.ID_USER_MODIFIED);
                        if (!id_user_modified.isEmpty()) {
                            String id_user_modified_syn = new String(element.getString(Event.ID_USER_MODIFIED).getBytes("ISO-8859-1"), "UTF-8");
                            event.setIdUserModified(Integer.parseInt(id_user_modified_syn));
                        }
                        String date_modified = element.getString(Event.DATE_MODIFIED);
                        if (!date_modified.isEmpty()) {
                            String date_modified_syn = new String(element.getString(Event.DATE_MODIFIED).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_modified_date = f.parse(date_modified_syn);
                            event.setDateModified(date_modified_date);
                        }
                        eventsRepo.createOrUpdate(event);
                    }

                    // Book
                    JSONArray hnd_books = json.getJSONArray("hnd_books");
                    // Books make more fields optional than the other arrays: year, pages, category
                    // id, order number and used are skipped when empty. All other keys are
                    // required, so a row missing any of them ends the import.
                    for (int i = 0; i < hnd_books.length(); i++) {
                        JSONObject element = hnd_books.getJSONObject(i);
                        Books books = new Books();

                        String id_remote = new String(element.getString(Books.ID_BOOK).getBytes("ISO-8859-1"), "UTF-8");
                        books.setIdRemote(Integer.parseInt(id_remote));
                        String id_book = new String(element.getString(Books.ID_BOOK).getBytes("ISO-8859-1"), "UTF-8");
                        books.setIdBook(Integer.parseInt(id_book));
                        String id_app = new String(element.getString(Books.ID_APP).getBytes("ISO-8859-1"), "UTF-8");
                        books.setIdApp(Integer.parseInt(id_app));
                        String book_name = new String(element.getString(Books.NAME).getBytes("ISO-8859-1"), "UTF-8");
                        books.setName(book_name);
                        String autor = new String(element.getString(Books.AUTOR).getBytes("ISO-8859-1"), "UTF-8");
                        books.setAutor(autor);
                        String editorial = new String(element.getString(Books.EDITORIAL).getBytes("ISO-8859-1"), "UTF-8");
                        books.setEditorial(editorial);
                        String fiction = new String(element.getString(Books.FICTION).getBytes("ISO-8859-1"), "UTF-8");
                        books.setFiction(fiction);
                        String gender = new String(element.getString(Books.GENDER).getBytes("ISO-8859-1"), "UTF-8");
                        books.setGender(gender);
                        String edition = new String(element.getString(Books.EDITION).getBytes("ISO-8859-1"), "UTF-8");
                        books.setEdition(edition);
                        String year = new String(element.getString(Books.YEAR).getBytes("ISO-8859-1"), "UTF-8");
                        // An empty year is skipped. A non-empty value must still be plain digits,
                        // so a decimal such as 12.0 throws NumberFormatException.
                        if (!year.isEmpty()) {
                            books.setYear(Integer.parseInt(year));
                        }
                        String pages = new String(element.getString(Books.PAGES).getBytes("ISO-8859-1"), "UTF-8");
                        if (!pages.isEmpty()) {
                            books.setPages(Integer.parseInt(pages));
                        }

                        // isbn stays a string, so leading zeros and hyphens are kept exactly as
                        // received.
                        String isbn = new String(element.getString(Books.ISBN).getBytes("ISO-8859-1"), "UTF-8");
                        books.setIsbn(isbn);
                        String language = new String(element.getString(Books.LANGUAGE).getBytes("ISO-8859-1"), "UTF-8");
                        books.setLanguage(language);
                        String physical = new String(element.getString(Books.PHYSICAL).getBytes("ISO-8859-1"), "UTF-8");
                        books.setPhysical(Boolean.parseBoolean(physical));
                        String url_img = new String(element.getString(Books.URL_IMG).getBytes("ISO-8859-1"), "UTF-8");
                        books.setUrlImg(url_img);
                        String description = new String(element.getString(Books.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8");
                        books.setDescription(description);
                        String speaker = new String(element.getString(Books.SPEAKER).getBytes("ISO-8859-1"), "UTF-8");
                        books.setSpeaker(speaker);
                        String available = new String(element.getString(Books.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        books.setAvailable(Boolean.parseBoolean(available));
                        String date_event = element.getString(Event.DATE_EVENT);
                        if (!date_event.isEmpty()) {
                            String event_date = new String(element.getString(Books.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(event_date);
                            books.setDateEvent(date_creation_date);
                        }
                        String hour_event = new String(element.getString(Books.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                        books.setHourEvent(hour_event);
                        String place = new String(element.getString(Books.PLACE).getBytes("ISO-8859-1"), "UTF-8");
                        books.setPlace(place);
                        String state = new String(element.getString(Books.STATE).getBytes("ISO-8859-1"), "UTF-8");
                        books.setState(state);
                        String channel = new String(element.getString(Books.CHANNEL).getBytes("ISO-8859-1"), "UTF-8");
                        books.setChannel(channel);
                        String description_2 = new String(element.getString(Books.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8");
                        books.setDescription2(description_2);
                        String url = new String(element.getString(Books.URL).getBytes("ISO-8859-1"), "UTF-8");
                        books.setUrl(url);
                        String url_purchase = new String(element.getString(Books.URL_PURCHASE).getBytes("ISO-8859-1"), "UTF-8");
                        books.setUrlPurchase(url_purchase);
                        String url_image = new String(element.getString(Books.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        books.setUrlImage(url_image);
                        String url_2 = new String(element.getString(Books.URL_2).getBytes("ISO-8859-1"), "UTF-8");
                        books.setUrl2(url_2);
                        String url_2_purchase = new String(element.getString(Books.URL_2_PURCHASE).getBytes("ISO-8859-1"), "UTF-8");
                        books.setUrl2Purchase(url_2_purchase);
                        String url_2_image = new String(element.getString(Books.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        books.setUrl2Image(url_2_image);
                        String category_name = new String(element.getString(Books.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        books.setCategoryName(category_name);
                        String category = new String(element.getString(Books.CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        books.setCategory(category);
                        String subcategory = new String(element.getString(Books.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        books.setSubcategory(subcategory);
                        String id_category = element.getString(Books.ID_CATEGORY);
                        if (!id_category.isEmpty()) {
                            String id_book_category = new String(element.getString(Books.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                            books.setIdCategory(Integer.parseInt(id_book_category));
                        }
                        String order_no = element.getString(Books.ORDER_NO);
                        if (!order_no.isEmpty()) {
                            String order_noBook_category = new String(element.getString(Books.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8");
                            books.setOrderNo(Integer.parseInt(order_noBook_category));
                        }
                        String used = element.getString(Books.USED);
                        if (!used.isEmpty()) {
                            String used_string = new String(element.getString(Books.USED).getBytes("ISO-8859-1"), "UTF-8");
                            books.setUsed(Boolean.parseBoolean(used_string));
                        }

                        String value_string = new String(element.getString(Books.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8");
                        books.setValueString(value_string);
                        String element_value_string_int = element.getString(Books.VALUE_INT);
                        if (!element_value_string_int.isEmpty()) {
                            String value_int = new String(element.getString(Books.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8");
                            books.setValueInt(Integer.parseInt(value_int));
                        }
                        String element_value_double = element.getString(Books.VALUE_DOUBLE);
                        if (!element_value_double.isEmpty()) {
                            String value_double = new String(element.getString(Books.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8");
                            books.setValueDouble(Double.parseDouble(value_double));
                        }
                        String element_float_int = element.getString(Books.VALUE_FLOAT);
                        if (!element_float_int.isEmpty()) {
                            String value_float= new String(element.getString(Books.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8");
                            books.setValueFloat(Float.parseFloat(value_float));
                        }
                        String element_value_boolean = element.getString(Books.VALUE_BOOLEAN);
                        if (!element_value_boolean.isEmpty()) {
                            String value_boolean = new String(element.getString(Books.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8");
                            books.setValueBoolean(Boolean.parseBoolean(value_boolean));
                        }
                        String element_value_date = element.getString(Books.VALUE_DATE);
                        if (!element_value_date.isEmpty()) {
                            String value_date = new String(element.getString(Books.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_value = f.parse(value_date);
                            books.setValueDate(date_value);
                        }
                        // Sync info
                        String id_user_creation = element.getString("id_user_creation");
                        if (!id_user_creation.isEmpty()) {
                            String id_user_creation_syn = new String(element.getString("id_user_creation").getBytes("ISO-8859-1"), "UTF-8");
                            books.setIdUserCreation(Integer.parseInt(id_user_creation_syn));
                        }

                        String date_creation = element.getString("date_creation");
                        if (!date_creation.isEmpty()) {
                            String date_creation_syn = new String(element.getString("date_creation").getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(date_creation_syn);
                            books.setDateCreation(date_creation_date);
                        }

                        String id_user_modified = element.getString("id_user_modified");
                        if (!id_user_modified.isEmpty()) {
                            String id_user_modified_syn = new String(element.getString("id_user_modified").getBytes("ISO-8859-1"), "UTF-8");
                            books.setIdUserModified(Integer.parseInt(id_user_modified_syn));
                        }

                        String date_modified = element.getString("date_modified");
                        if (!date_modified.isEmpty()) {
                            String date_modified_syn = new String(element.getString("date_modified").getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_modified_date = f.parse(date_modified_syn);
                            books.setDateModified(date_modified_date);
                        }
                        booksRepo.createOrUpdate(books);
                    }

                    // Audios
                    JSONArray hnd_audios = json.getJSONArray("hnd_audios");
                    // Audio rows read their ids from the literal keys id_audio and id_app. The
                    // available and expiration dates and the used flag are optional, and the
                    // value_* fields are looked up through the Books constants.
                    for (int i = 0; i < hnd_audios.length(); i++) {
                        JSONObject element = hnd_audios.getJSONObject(i);
                        Audios audios = new Audios();
                        // The same id_audio value fills both the remote id and idAudio.
                        String id_remote = new String(element.getString("id_audio").getBytes("ISO-8859-1"), "UTF-8");
                        audios.setIdRemote(Integer.parseInt(id_remote));
                        String id = new String(element.getString("id_audio").getBytes("ISO-8859-1"), "UTF-8");
                        audios.setIdAudio(Integer.parseInt(id));
                        String id_app = new String(element.getString("id_app").getBytes("ISO-8859-1"), "UTF-8");
                        audios.setIdApp(Integer.parseInt(id_app));
                        String name = new String(element.getString(Audios.NAME).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setName(name);
                        String channel = new String(element.getString(Audios.CHANNEL).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setChannel(channel);
                        String autor = new String(element.getString(Audios.AUTOR).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setAutor(autor);
                        String description = new String(element.getString(Audios.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setDescription(description);
                        String description_2 = new String(element.getString(Audios.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setDescription2(description_2);
                        String url = new String(element.getString(Audios.URL).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setUrl(url);
                        String url_image = new String(element.getString(Audios.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setUrlImage(url_image);
                        String url_2 = new String(element.getString(Audios.URL_2).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setUrl2(url_2);
                        String url_2_image = new String(element.getString(Audios.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setUrl2Image(url_2_image);
                        String category_name = new String(element.getString(Audios.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setCategoryName(category_name);
                        String category = new String(element.getString(Audios.CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setCategory(category);
                        String subcategory = new String(element.getString(Audios.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setSubcategory(subcategory);
                        String id_category = new String(element.getString(Audios.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setIdCategory(Integer.parseInt(id_category));
                        String order_no = new String(element.getString(Audios.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setOrderNo(Integer.parseInt(order_no));
                        String format_available = new String(element.getString(Audios.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setAvailable(Boolean.parseBoolean(format_available));
                        // Both audio dates use the full date-and-time pattern and are set only
                        // when present. A value with only a date part does not match the pattern
                        // and ends the import.
                        String element_AvailableDate = element.getString(Audios.AVAILABLE_DATE);
                        if (!element_AvailableDate.isEmpty()) {
                            String value_date = new String(element.getString(Audios.AVAILABLE_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_value = f.parse(value_date);
                            audios.setAvailableDate(date_value);

                        }
                        String element_ExpirationDate = element.getString(Audios.EXPIRATION_DATE);
                        if (!element_ExpirationDate.isEmpty()) {
                            String value_date_expiration = new String(element.getString(Audios.EXPIRATION_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date value_date_expiration_date = f.parse(value_date_expiration);
                            audios.setExpirationDate(value_date_expiration_date);

                        }
                        String element_Used = element.getString(Audios.USED);
                        if (!element_Used.isEmpty()) {
                            String value_used = new String(element.getString(Audios.USED).getBytes("ISO-8859-1"), "UTF-8");
                            audios.setUsed(Boolean.parseBoolean(value_used));
                        }

                        String value_string = new String(element.getString(Books.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8");
                        audios.setValueString(value_string);
                        String element_value_string_int = element.getString(Books.VALUE_INT);
                        if (!element_value_string_int.isEmpty()) {
                            String value_int = new String(element.getString(Books.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8");
                            audios.setValueInt(Integer.parseInt(value_int));
                        }
                        String element_value_double = element.getString(Books.VALUE_DOUBLE);
                        if (!element_value_double.isEmpty()) {
                            String value_double = new String(element.getString(Books.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8");
                            audios.setValueDouble(Double.parseDouble(value_double));
                        }
                        String element_float_int = element.getString(Books.VALUE_FLOAT);
                        if (!element_float_int.isEmpty()) {
                            String value_float= new String(element.getString(Books.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8");
                            audios.setValueFloat(Float.parseFloat(value_float));
                        }
                        String element_value_boolean = element.getString(Books.VALUE_BOOLEAN);
                        if (!element_value_boolean.isEmpty()) {
                            String value_boolean = new String(element.getString(Books.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8");
                            audios.setValueBoolean(Boolean.parseBoolean(value_boolean));
                        }
                        String element_value_date = element.getString(Books.VALUE_DATE);
                        if (!element_value_date.isEmpty()) {
                            String value_date = new String(element.getString(Books.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_value = f.parse(value_date);
                            audios.setValueDate(date_value);
                        }
                        //Sync info
                        String id_user_creation = element.getString("id_user_creation");
                        if (!id_user_creation.isEmpty()) {
                            String id_user_creation_syn = new String(element.getString("id_user_creation").getBytes("ISO-8859-1"), "UTF-8");
                            audios.setIdUserCreation(Integer.parseInt(id_user_creation_syn));
                        }

                        String date_creation = element.getString("date_creation");
                        if (!date_creation.isEmpty()) {
                            String date_creation_syn = new String(element.getString("date_creation").getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(date_creation_syn);
                            audios.setDateCreation(date_creation_date);
                        }

                        String id_user_modified = element.getString("id_user_modified");
                        if (!id_user_modified.isEmpty()) {
                            String id_user_modified_syn = new String(element.getString("id_user_modified").getBytes("ISO-8859-1"), "UTF-8");
                            audios.setIdUserModified(Integer.parseInt(id_user_modified_syn));
                        }

                        String date_modified = element.getString("date_modified");
                        if (!date_modified.isEmpty()) {
                            String date_modified_syn = new String(element.getString("date_modified").getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_modified_date = f.parse(date_modified_syn);
                            audios.setDateModified(date_modified_date);
                        }
                        audiosRepo.createOrUpdate(audios);
                    }

                    // Notification
                    JSONArray hnd_notification = json.getJSONArray("hnd_notifications");
                    // Notification rows carry two date-and-hour pairs. The event date and the
                    // reminder date are optional and parsed on the 24-hour pattern, while both
                    // hour strings are required and stored as text without any format check.
                    for (int i = 0; i < hnd_notification.length(); i++) {
                        JSONObject element = hnd_notification.getJSONObject(i);
                        // This local hides the notification field of the fragment. Rows saved here
                        // do not change what the menu actions read, because that field is
                        // refreshed only by onCreate.
                        Notifications notification = new Notifications();
                        String id_remote = new String(element.getString(Notifications.ID_NOTIFICATION).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setIdRemote(Integer.parseInt(id_remote));
                        String id_app = new String(element.getString(Notifications.ID_APP).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setIdApp(Integer.parseInt(id_app));
                        String name = new String(element.getString(Notifications.NAME).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setName(name);
                        String topic = new String(element.getString(Notifications.TOPIC).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setTopic(topic);

                        String description = new String(element.getString(Notifications.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setDescription(description);
                        String speaker = new String(element.getString(Notifications.SPEAKER).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setSpeaker(speaker);
                        String available = new String(element.getString(Notifications.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setAvailable(Boolean.parseBoolean(available));
                        String element_date = element.getString(Notifications.DATE_EVENT);
                        if (!element_date.isEmpty()) {
                            String event_date = new String(element.getString(Notifications.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(event_date);
                            notification.setDateEvent(date_creation_date);
                        }
                        String hour_event_value = new String(element.getString(Notifications.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setHourEvent(hour_event_value);

                        // The reminder date is parsed on its own and is not derived from the event
                        // date. The two may differ by any amount the server sends.
                        String element_date_reminder = element.getString(Notifications.DATE_EVENT_REMINDER);
                        if (!element_date_reminder.isEmpty()) {
                            String event_date = new String(element.getString(Notifications.DATE_EVENT_REMINDER).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(event_date);
                            notification.setDateEventReminder(date_creation_date);
                        }
                        String hour_event = new String(element.getString(Notifications.HOUR_EVENT_REMINDER).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setHourEventReminder(hour_event);

                        String place = new String(element.getString(Notifications.PLACE).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setPlace(place);
                        String state = new String(element.getString(Notifications.STATE).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setState(state);
                        // id and password are stored as plain strings from the response, after the
                        // same re-decoding as the other text fields.
                        String id = new String(element.getString(Notifications.ID).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setId(id);
                        String password = new String(element.getString(Notifications.PASSWORD).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setPassword(password);
                        String channel = new String(element.getString(Notifications.CHANNEL).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setChannel(channel);
                        String autor = new String(element.getString(Notifications.AUTOR).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setAutor(autor);
                        String description_2 = new String(element.getString(Notifications.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setDescription2(description_2);
                        String url = new String(element.getString(Notifications.URL).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setUrl(url);
                        String url_image = new String(element.getString(Notifications.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setUrlImage(url_image);
                        String url_2 = new String(element.getString(Notifications.URL_2).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setUrl2(url_2);
                        String url_2_image = new String(element.getString(Notifications.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setUrl2Image(url_2_image);
                        String url_3 = new String(element.getString(Notifications.URL_3).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setUrl3(url_3);
                        String url_3_image = new String(element.getString(Notifications.URL_3_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setUrl3Image(url_3_image);
                        String format = new String(element.getString(Notifications.FORMAT).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setFormat(format);
                        String category_name = new String(element.getString(Notifications.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setCategoryName(category_name);
                        String category = new String(element.getString(Notifications.CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setCategory(category);
                        String subcategory = new String(element.getString(Notifications.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setSubcategory(subcategory);
                        String id_category = new String(element.getString(Notifications.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setIdCategory(Integer.parseInt(id_category));
                        String order_no_string = new String(element.getString(Notifications.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setOrderNo(Integer.parseInt(order_no_string));
                        String used = new String(element.getString(Notifications.USED).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setUsed(Boolean.parseBoolean(used));
                        String value_string = new String(element.getString(Notifications.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8");
                        notification.setValueString(value_string);
                        String element_value_int = element.getString(Notifications.VALUE_INT);
                        if (!element_value_int.isEmpty()) {
                            String value_int = new String(element.getString(Notifications.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8");
                            notification.setValueInt(Integer.parseInt(value_int));
                        }
                        String element_value_double = element.getString(Notifications.VALUE_DOUBLE);
                        if (!element_value_double.isEmpty()) {
                            String value_double = new String(element.getString(Notifications.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8");
                            notification.setValueDouble(Double.parseDouble(value_double));
                        }
                        String element_float_int = element.getString(Notifications.VALUE_FLOAT);
                        if (!element_float_int.isEmpty()) {
                            String value_float = new String(element.getString(Notifications.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8");
                            notification.setValueFloat(Float.parseFloat(value_float));
                        }
                        String element_value_boolean = element.getString(Notifications.VALUE_BOOLEAN);

                        if (!element_value_boolean.isEmpty()) {
                            String value_boolean = new String(element.getString(Notifications.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8");
                            notification.setValueBoolean(Boolean.parseBoolean(value_boolean));
                        }
                        String element_value_date = element.getString(Notifications.VALUE_DATE);
                        if (!element_value_date.isEmpty()) {
                            String value_date = new String(element.getString(Notifications.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_value = f.parse(value_date);
                            notification.setValueDate(date_value);
                        }
                        // Sync info
                        String id_user_creation = element.getString(Notifications.ID_USER_CREATION);
                        if (!id_user_creation.isEmpty()) {
                            String id_user_creation_syn = new String(element.getString(Notifications.ID_USER_CREATION).getBytes("ISO-8859-1"), "UTF-8");
                            notification.setIdUserCreation(Integer.parseInt(id_user_creation_syn));
                        }
                        String date_creation = element.getString(Notifications.DATE_CREATION);
                        if (!date_creation.isEmpty()) {
                            String date_creation_syn = new String(element.getString(Notifications.DATE_CREATION).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_creation_date = f.parse(date_creation_syn);
                            notification.setDateCreation(date_creation_date);
                        }

                        String id_user_modified = element.getString(Notifications.ID_USER_MODIFIED);
                        if (!id_user_modified.isEmpty()) {
                            String id_user_modified_syn = new String(element.getString(Notifications.ID_USER_MODIFIED).getBytes("ISO-8859-1"), "UTF-8");
                            notification.setIdUserModified(Integer.parseInt(id_user_modified_syn));
                        }

                        String date_modified = element.getString(Notifications.DATE_MODIFIED);
                        if (!date_modified.isEmpty()) {
                            String date_modified_syn = new String(element.getString(Notifications.DATE_MODIFIED).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date_modified_date = f.parse(date_modified_syn);
                            notification.setDateModified(date_modified_date);
                        }
                        notificationsRepo.createOrUpdate(notification);
                    }
                    // Logs the size of allStatesName, which was created empty at the start of this
                    // method, and then logs Added. The names list is filled in onPostExecute.
                    Log.e("success Error", allStatesName.size() + " ");
                    Log.d(TAG, "Added");
                } else {
                    // failed to receive product details
                    Log.d(TAG, "Error");
                }
            } catch (JSONException e) {
                // Each catch only prints the stack trace. None of them undoes rows already saved
                // or tells the user, and the method still returns json, so onPostExecute sees the
                // response as it was received.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                // Both charsets are required on every Java platform. This checked exception is
                // handled only because the String constructor and getBytes declare it.
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return json;
        }

        /**
         * Runs on the main thread after doInBackground. It dismisses the dialog, replaces
         * loadInfoTask so the next Sync tap gets an unused task, and then reads the same json
         * again. A non-zero flag collects the name of every spg_data element into allStatesName,
         * and a zero flag shows a long error toast. A null result, as after a failed request,
         * skips both, so the user sees no message.
         */
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            // dismiss the dialog
            if (pDialog.isShowing()) {
                // isShowing guards the dismiss. pDialog was set in onPreExecute of this same run.
                pDialog.dismiss();
            }
            // A fresh task replaces the finished one after every run, so Sync can run again.
            loadInfoTask = new LoadInfoTask();
            if (result != null) {
                int success;
                try {
                    success = result.getInt(TAG_SUCCESS);
                    String name;
                    allStatesName = new ArrayList<String>();
                    if (success != 0) {
                        JSONArray spg_data = result.getJSONArray("spg_data");
                        for (int i = 0; i < spg_data.length(); i++) {
                            JSONObject element = spg_data.getJSONObject(i);
                            // Each spg_data element needs a name key. The first element without
                            // one throws JSONException and the catch prints it, while the names
                            // gathered so far stay in the list.
                            name = new String(element.getString("name").getBytes("ISO-8859-1"), "UTF-8");
                            allStatesName.add(name);
                        }

                        Log.e(TAG_SUCCESS + " Error", allStatesName.size() + " ");


                    } else {
                        // failed to receive product details
                        showToast(getActivity(), getResources().getString(R.string.lbl_select_state_error), 1, Toast.LENGTH_LONG);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /////////////////////////////////// Utils
    private void shareApp() {
        // Builds a share intent with the app name plus an exclamation mark as subject. The body is
        // lbl_extra_text followed by msg_share formatted with the app name. Any exception on the
        // way is printed, and the tap then does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "!");
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.lbl_extra_text) + " \n\n"
                    + String.format(getResources().getString(R.string.msg_share), getResources().getString(R.string.app_name)));
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.lbl_share_text)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the presentation video link from string resources with ACTION_VIEW. Button 1 of the
     * membership dialog calls it. Started from the fragment, the intent needs no NEW_TASK flag.
     */
    public void openVideoPresentation() {
        Uri page = Uri.parse(getResources().getString(R.string.url_presentation_youtube_hndmexico));
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        startActivity(intent);
    }

    /**
     * Same as openVideoPresentation, with the opening video link. Button 1 of the first-run dialog
     * calls it.
     */
    public void openVideoOpening() {
        Uri page = Uri.parse(getResources().getString(R.string.url_openinig_youtube_hndmexico));
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        startActivity(intent);
    }

    /**
     * Opens the membership link resource. Button 2 of the membership dialog calls it.
     */
    public void openWhatsAppMembership() {
        Uri page = Uri.parse(getResources().getString(R.string.url_whatsapp_membership));
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        startActivity(intent);
    }

    /**
     * Opens the contact link resource. The action_contact menu item and button 2 of the first-run
     * dialog both use it.
     */
    public void openWhatsAppContactUs() {
        Uri page = Uri.parse(getResources().getString(R.string.url_whatsapp_contact));
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        startActivity(intent);
    }

    /**
     * url must be non-null. An empty string shows the "no link" toast instead of opening anything.
     */
    public void openURL(String url) {
        // Uri.parse does not check the text, so any non-empty string reaches startActivity as it
        // is.
        if (!url.isEmpty()) {
            Uri page = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, page);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_no_link), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stores the string true under developingAppKey. onViewCreated only tests whether the key
     * exists and never compares the stored value. commit writes synchronously, so the key is
     * stored before the dialog's button handler returns.
     */
    public void hideDevelopingAppDialog() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("developingAppKey", "true");
        editor.commit();
    }

    /**
     * Tells whether write access to external storage is available right now. From API 23 on, the
     * grant is checked at runtime; when it is missing, the method requests both write storage and
     * camera and returns false without waiting for the answer. Below API 23 it returns true
     * without checking.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, getResources().getString(R.string.permission_granted));
                return true;
            } else {
                Log.v(TAG, getResources().getString(R.string.permission_denied));
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                // Request code 1 comes back with the user's answer in the fragment's permission
                // result callback. This method itself never sees that answer.
                requestPermissions(permissions, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Nothing");
            return true;
        }
    }

    /**
     * Wraps the date in a Calendar using the default time zone and locale. The menu toast prints
     * its time unchanged as the event start.
     */
    private Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Keeps the day of the given date and moves the time to 12:00:00.000 in the default time zone.
     * An event at 19:30:45 maps to 12:00:00 the same day. An event at 09:00 also maps to 12:00 the
     * same day, which is after the event itself.
     */
    private Calendar middayNotificationDate(Date currentDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Subtracts three minutes. Calendar.add carries into larger fields, so an event at 00:01 gives
     * 23:58 on the previous day, and one at 19:00 gives 18:57.
     */
    private Calendar reminderNotificationDate(Date currentDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MINUTE, -3);
        return calendar;
    }

    /**
     * Requests a review flow with a client built from mContext. On success, the ReviewInfo it
     * returns goes to launchReviewFlow, which takes an activity, so mContext is cast to Activity.
     * If the request fails, a toast reports it.
     */
    public void rateApp(final Context mContext) {
        try {
            ReviewManager reviewManager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    // The completion listener also runs when the request fails. It checks
                    // isSuccessful and does nothing then, leaving the message to the failure
                    // listener below.
                    if (task.isSuccessful()) {
                        // We got the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = reviewManager.launchReviewFlow((Activity) mContext, reviewInfo);
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Toast.makeText(mContext, "Rating Failed", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The completion toast appears whenever the flow task finishes, including
                        // when the user closed the dialog without rating. The task's result does
                        // not say whether a review was left.
                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                Toast.makeText(mContext, "Review Completed, Thank You!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(mContext, "In-App Request Failed", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    //////////////// Review /////////////////
    private void review() {

        // Called from onViewCreated when the counter and the connection allow it. It uses the
        // manager from onCreate, keeps the returned ReviewInfo in reviewInfo and launches the flow
        // with getActivity(). All listeners are empty, so success and failure both pass without
        // any message to the user.
        Task<ReviewInfo> requestFlow = manager.requestReviewFlow();
        requestFlow.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });
                }
            }
        });
        // Registered after the completion listener, which also runs on failure but does nothing
        // then because it checks isSuccessful. This failure listener is empty too.
        requestFlow.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

}

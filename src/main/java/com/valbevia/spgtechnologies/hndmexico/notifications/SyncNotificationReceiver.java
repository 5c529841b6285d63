/*
 * Receives a broadcast, downloads notification records from a remote service on a background
 * thread, stores each one in the local database, and then schedules a reminder alarm for one
 * stored notification. onReceive sets up the database and the notificationsRepo field, then starts
 * a new LoadInfoTask. doInBackground requests the data and upserts the records through its own
 * local repositories. onPostExecute runs back on the main thread: it reads the same response
 * again, looks up a notification through the repository field, and arms an AlarmManager broadcast
 * to NotificationReminderReceiver three minutes before that notification's event time. The task
 * shares the parser, the name list and the repository field of the enclosing receiver instance.
 */
package com.valbevia.spgtechnologies.hndmexico.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;
import com.valbevia.spgtechnologies.hndmexico.database.repo.AudiosRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.BooksRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.CatalogsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.EventsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.NotificationsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.ProductsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.YoutubeVideosRepo;
import com.valbevia.spgtechnologies.hndmexico.model.User;
import com.valbevia.spgtechnologies.hndmexico.utils.JSONParser;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncNotificationReceiver extends BroadcastReceiver {

    public static String TAG = "";
    private static final String TAG_SUCCESS = "success";
    public static String SYNC_NOTIFICATION_RECEIVER = "sync.notification.receiver";

    JSONParser jsonParser = new JSONParser();

    /**
     * Rebuilt from scratch in both task phases, but only onPostExecute adds entries: the "name" of
     * each element of "spg_data".
     */
    ArrayList<String> allStatesName;
    LoadInfoTask loadInfoTask;

    Notifications notification;
    NotificationsRepo notificationsRepo;
    /**
     * 12-hour clock with an AM/PM marker in the default locale, e.g. 20:05 formats as "08:05 PM".
     */
    SimpleDateFormat sdfHour = new SimpleDateFormat("hh:mm a");

    @Override
    public void onReceive(Context context, Intent intent) {

        // A fresh task is created on every broadcast because an AsyncTask instance can be executed
        // only once.
        loadInfoTask = new LoadInfoTask(context);
        try {
            // This must run before the task starts, since onPostExecute reads the
            // notificationsRepo field; a failure here is only printed and the task still starts.
            DatabaseManager.init(context);
            notificationsRepo = new NotificationsRepo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (loadInfoTask != null) {
                // execute runs doInBackground off the main thread and then onPostExecute on it;
                // exceptions thrown synchronously by execute are just printed.
                loadInfoTask.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same toast length times in a row, so length is a repeat count and duration is a
     * Toast constant such as Toast.LENGTH_LONG; a length of 0 or less shows nothing.
     */
    public static void showToast(Context context, String text, int length, int duration) {
        for (int i = 0; i < length; i++) {
            Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * Declared as an inner class so it can reach the receiver's parser, name list and repository
     * field; context is the one handed to onReceive.
     */
    class LoadInfoTask extends AsyncTask<String, String, JSONObject> {
        Context context;

        public LoadInfoTask(Context c) {
            this.context = c;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... voids) {
            // The request carries a single e-mail parameter with an empty value.
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair(User.E_MAIL, ""));
            JSONObject json = jsonParser.makeHttpRequest("https://sync-service.example/android/Services/006%20HND%20Mexico/hnd_info.php", "GET", params);

            try {

                // If the request yields null, this toString throws NullPointerException, which the
                // catch below swallows; null is then returned and onPostExecute skips all work.
                Log.d("Create Response", json.toString());
                // getInt throws JSONException when "success" is missing, which ends the sync with
                // nothing stored.
                int success = json.getInt(TAG_SUCCESS);
                allStatesName = new ArrayList<>();

                // The background phase initialises the database again and uses its own local
                // repositories rather than the field set in onReceive; of these, only
                // notificationsRepo is written below.
                DatabaseManager.init(context);
                YoutubeVideosRepo youtubeRepo = new YoutubeVideosRepo(context);
                ProductsRepo productsRepo = new ProductsRepo(context);
                CatalogsRepo catalogsRepo = new CatalogsRepo(context);
                EventsRepo eventsRepo = new EventsRepo(context);
                BooksRepo booksRepo = new BooksRepo(context);
                AudiosRepo audiosRepo = new AudiosRepo(context);
                NotificationsRepo notificationsRepo = new NotificationsRepo(context);


                // Any nonzero success value counts as success; 0 only logs.
                if (success != 0) {
                    JSONArray array;
                    array = json.getJSONArray("hnd_notifications");
                    Notifications notifications;
                    JSONObject jobject;

                    // Each element is converted and upserted before the next is read, so an
                    // exception partway through keeps the earlier records and skips the rest.
                    for (int j = 0; j < array.length(); j++) {
                        jobject = array.getJSONObject(j);
                        notifications = new Notifications();

                        // Each value is re-encoded as ISO-8859-1 bytes and decoded as UTF-8, which
                        // repairs UTF-8 text that was read as Latin-1: "é" arriving as the two
                        // characters "Ã©" becomes "é" again, while plain ASCII passes through
                        // unchanged.
                        String idNoti = new String(jobject.getString(Notifications.ID_NOTIFICATION).getBytes("ISO-8859-1"), "UTF-8");
                        // Integer.parseInt throws NumberFormatException for an empty or
                        // non-numeric id; the exception is caught below and ends the loop.
                        notifications.setIdRemote(Integer.parseInt(idNoti));

                        String idApp = new String(jobject.getString(Notifications.ID_APP).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setIdApp(Integer.parseInt(idApp));

                        String name = new String(jobject.getString(Notifications.NAME).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setName(name);

                        String topic = new String(jobject.getString(Notifications.TOPIC).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setTopic(topic);

                        String description = new String(jobject.getString(Notifications.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setDescription(description);

                        String speaker = new String(jobject.getString(Notifications.SPEAKER).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setSpeaker(speaker);

                        String available = new String(jobject.getString(Notifications.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8");
                        // Boolean.parseBoolean gives true only for "true" in any letter case, so
                        // "1" or "yes" yield false.
                        notifications.setAvailable(Boolean.parseBoolean(available));

                        // The date is parsed only when non-empty, so an empty value leaves the
                        // model's date unset; a non-empty value that does not fit the pattern
                        // throws ParseException and stops the loop.
                        if (!jobject.getString(Notifications.DATE_EVENT).isEmpty()) {
                            String dateEvent = new String(jobject.getString(Notifications.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                            // HH reads 24-hour times such as "13:45:00", interpreted in the
                            // device's default time zone.
                            SimpleDateFormat dateParserEvent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date dateEventFormat = dateParserEvent.parse(dateEvent);
                            notifications.setDateEvent(dateEventFormat);
                        }

                        // Hour fields are stored as raw strings, without parsing.
                        String hourEvent = new String(jobject.getString(Notifications.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setHourEvent(hourEvent);

                        if (!jobject.getString(Notifications.DATE_EVENT_REMINDER).isEmpty()) {
                            String dateEventReminder = new String(jobject.getString(Notifications.DATE_EVENT_REMINDER).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat dateParserEventReminder = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date dateEventReminderFormat = dateParserEventReminder.parse(dateEventReminder);
                            notifications.setDateEventReminder(dateEventReminderFormat);
                        }

                        String hourEventReminder = new String(jobject.getString(Notifications.HOUR_EVENT_REMINDER).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setHourEventReminder(hourEventReminder);

                        String place = new String(jobject.getString(Notifications.PLACE).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setPlace(place);

                        String state = new String(jobject.getString(Notifications.STATE).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setState(state);

                        String id = new String(jobject.getString(Notifications.ID).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setId(id);

                        String password = new String(jobject.getString(Notifications.PASSWORD).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setPassword(password);

                        String channel = new String(jobject.getString(Notifications.CHANNEL).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setChannel(channel);

                        String autor = new String(jobject.getString(Notifications.AUTOR).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setAutor(autor);

                        String description2 = new String(jobject.getString(Notifications.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setDescription2(description2);

                        String url = new String(jobject.getString(Notifications.URL).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setUrl(url);

                        String urlImage = new String(jobject.getString(Notifications.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setUrlImage(urlImage);

                        String url2 = new String(jobject.getString(Notifications.URL_2).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setUrl2(url2);

                        String url2Image = new String(jobject.getString(Notifications.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setUrl2Image(url2Image);

                        String url3 = new String(jobject.getString(Notifications.URL_3).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setUrl3(url3);

                        String url3Image = new String(jobject.getString(Notifications.URL_3_IMAGE).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setUrl3Image(url3Image);

                        String format = new String(jobject.getString(Notifications.FORMAT).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setFormat(format);

                        String categoryName = new String(jobject.getString(Notifications.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setCategoryName(categoryName);

                        String category = new String(jobject.getString(Notifications.CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setCategory(category);

                        String subcategory = new String(jobject.getString(Notifications.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setSubcategory(subcategory);

                        String idCategory = new String(jobject.getString(Notifications.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8");
                        // Unlike the optional values further down, idCategory and orderNo are
                        // parsed without an emptiness check, so an empty string here aborts the
                        // remaining items.
                        notifications.setIdCategory(Integer.parseInt(idCategory));

                        String orderNo = new String(jobject.getString(Notifications.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setOrderNo(Integer.parseInt(orderNo));

                        String used = new String(jobject.getString(Notifications.USED).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setUsed(Boolean.parseBoolean(used));

                        String valueString = new String(jobject.getString(Notifications.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8");
                        notifications.setValueString(valueString);

                        // The optional numeric, boolean and date values all follow the same rule:
                        // skipped when empty, parsed otherwise.
                        if (!jobject.getString(Notifications.VALUE_INT).isEmpty()) {
                            String valueInt = new String(jobject.getString(Notifications.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8");
                            notifications.setValueInt(Integer.parseInt(valueInt));
                        }

                        if (!jobject.getString(Notifications.VALUE_DOUBLE).isEmpty()) {
                            String valueDouble = new String(jobject.getString(Notifications.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8");
                            notifications.setValueDouble(Double.parseDouble(valueDouble));
                        }

                        if (!jobject.getString(Notifications.VALUE_FLOAT).isEmpty()) {
                            String valueFloat = new String(jobject.getString(Notifications.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8");
                            notifications.setValueFloat(Float.parseFloat(valueFloat));
                        }

                        if (!jobject.getString(Notifications.VALUE_BOOLEAN).isEmpty()) {
                            String valueBoolean = new String(jobject.getString(Notifications.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8");
                            notifications.setValueBoolean(Boolean.parseBoolean(valueBoolean));
                        }

                        if (!jobject.getString(Notifications.VALUE_DATE).isEmpty()) {
                            String valueDate = new String(jobject.getString(Notifications.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat dateParserValueDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date valueDateFormat = dateParserValueDate.parse(valueDate);
                            notifications.setValueDate(valueDateFormat);
                        }

                        if (!jobject.getString(Notifications.ID_USER_CREATION).isEmpty()) {
                            String idUserCreation = new String(jobject.getString(Notifications.ID_USER_CREATION).getBytes("ISO-8859-1"), "UTF-8");
                            notifications.setIdUserCreation(Integer.parseInt(idUserCreation));
                        }

                        if (!jobject.getString(Notifications.DATE_CREATION).isEmpty()) {
                            String dateCreation = new String(jobject.getString(Notifications.DATE_CREATION).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat dateParserCreation = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date dateEventCreation = dateParserCreation.parse(dateCreation);
                            notifications.setDateCreation(dateEventCreation);
                        }

                        if (!jobject.getString(Notifications.ID_USER_MODIFIED).isEmpty()) {
                            String idUserModified = new String(jobject.getString(Notifications.ID_USER_MODIFIED).getBytes("ISO-8859-1"), "UTF-8");
                            notifications.setIdUserModified(Integer.parseInt(idUserModified));
                        }

                        if (!jobject.getString(Notifications.DATE_MODIFIED).isEmpty()) {
                            String dateModified = new String(jobject.getString(Notifications.DATE_MODIFIED).getBytes("ISO-8859-1"), "UTF-8");
                            SimpleDateFormat dateParserModified = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date dateEventModified = dateParserModified.parse(dateModified);
                            notifications.setDateModified(dateEventModified);
                        }

                        notificationsRepo.createOrUpdate(notifications);

                    }

                    // allStatesName is only reset in this method, so this logs its size before
                    // onPostExecute has filled it.
                    Log.e("success Error", allStatesName.size() + " ");
                    Log.d(TAG, "Added");
                } else {
                    Log.d(TAG, "Error");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Returns the raw response, not the stored records; onPostExecute reads "success" and
            // "spg_data" from it.
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            super.onPostExecute(json);
            // A null response from the background phase means nothing is scheduled and no toast is
            // shown.
            if (json != null) {
                try {
                    int success = json.getInt(TAG_SUCCESS);
                    // Recreated so that repeated runs do not accumulate names.
                    allStatesName = new ArrayList<>();

                    // Only a nonzero success reaches scheduling; zero shows the error toast once.
                    if (success != 0) {
                        JSONArray arrayStates;

                        // getJSONArray throws JSONException if "spg_data" is absent, which skips
                        // scheduling entirely.
                        arrayStates = json.getJSONArray("spg_data");
                        JSONObject jsonObject;
                        for (int i = 0; i < arrayStates.length(); i++) {
                            jsonObject = arrayStates.getJSONObject(i);
                            String name = new String(jsonObject.getString("name").getBytes("ISO-8859-1"), "UTF-8");
                            allStatesName.add(name);
                        }
                        Log.e("success Error", allStatesName.size() + " ");

                        // Uses the repository field from onReceive; this runs on the main thread
                        // after the background phase has stored the records.
                        notification = notificationsRepo.findByApp(8, true);
                        if (notification != null && notification.getDateEvent() != null) {
                            Date dateNow = new Date();
                            // Gives whole minutes until the event, truncated toward zero: an event
                            // 10 min 59 s ahead gives 10, and one that started 30 minutes ago
                            // gives -30.
                            int min = (int) ((notification.getDateEvent().getTime() - dateNow.getTime()) / (1000 * 60));

                            // Requires min of at least -54, so an event that started less than 55
                            // minutes ago still gets an alarm; one that started 60 minutes ago
                            // gives -60 and schedules nothing.
                            if (min > -60 + 5) {
                                // An event at most 3 minutes away, or already running, sends
                                // AVAILABLE "1". Both branches use the same request code, action
                                // and target class, so they yield the same PendingIntent; a later
                                // run therefore replaces the earlier alarm, and
                                // FLAG_UPDATE_CURRENT refreshes its extras.
                                if (min <= 3) {
                                    //Proximo a iniciar
                                    Intent alarmIntent = new Intent(context, NotificationReminderReceiver.class);
                                    alarmIntent.putExtra(Notifications.AVAILABLE, "1");
                                    // The NAME extra carries the notification's topic, and
                                    // HOUR_EVENT carries its event date formatted by sdfHour.
                                    alarmIntent.putExtra(Notifications.NAME, notification != null ? notification.getTopic() : "");
                                    alarmIntent.putExtra(Notifications.HOUR_EVENT, notification != null ? sdfHour.format(notification.getDateEvent()) : "8:00 PM");
                                    alarmIntent.putExtra(Notifications.SPEAKER, notification != null ? notification.getSpeaker() : "");
                                    alarmIntent.putExtra(Notifications.URL, notification != null ? notification.getUrl() : context.getResources().getString(R.string.default_url));
                                    alarmIntent.setAction(NotificationReminderReceiver.ACTION_NOTIFICATION_REMINDER_RECEIVER);
                                    PendingIntent recurringAlarm = PendingIntent.getBroadcast(context, 167, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager notificationsReminderAlarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    // The trigger time is three minutes before the event; when min
                                    // is 3 or less that time is now or already past, and
                                    // AlarmManager delivers an alarm with a past time right away.
                                    notificationsReminderAlarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, reminderNotificationDate(notification.getDateEvent()).getTimeInMillis(), 0, recurringAlarm);

                                } else {
                                    //Mensaje anunciando el entrenamiento.
                                    Intent alarmIntent = new Intent(context, NotificationReminderReceiver.class);
                                    // Reached when the event is more than 3 minutes ahead; the
                                    // empty AVAILABLE extra is what distinguishes this alarm from
                                    // the one in the branch above.
                                    alarmIntent.putExtra(Notifications.AVAILABLE, "");
                                    alarmIntent.putExtra(Notifications.NAME, notification != null ? notification.getTopic() : "Entrenamiento");
                                    alarmIntent.putExtra(Notifications.HOUR_EVENT, notification != null ? sdfHour.format(notification.getDateEvent()) : "8:00 PM");
                                    alarmIntent.putExtra(Notifications.SPEAKER, notification != null ? notification.getSpeaker() : "");
                                    alarmIntent.putExtra(Notifications.URL, notification != null ? notification.getUrl() : context.getResources().getString(R.string.default_url));
                                    alarmIntent.setAction(NotificationReminderReceiver.ACTION_NOTIFICATION_REMINDER_RECEIVER);
                                    PendingIntent recurringAlarm = PendingIntent.getBroadcast(context, 167, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager notificationsReminderAlarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    notificationsReminderAlarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, reminderNotificationDate(notification.getDateEvent()).getTimeInMillis(), 0, recurringAlarm);

                                }
                            }
                        }

                        // Cleared after a successful run; the task object is never reused.
                        loadInfoTask = null;
                    } else {
                        // Shown only when success is 0; the JSON and encoding failures below are
                        // printed without any toast.
                        showToast(context, context.getResources().getString(R.string.lbl_select_state_error), 1, Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Calendar dateToCalendar(Date date) {
        //This method convert date to calendar
        Calendar cal = Calendar.getInstance();
        // The Calendar uses the default time zone and locale, so its fields reflect local time.
        cal.setTime(date);
        return cal;
    }

    /**
     * Returns the same calendar day as dateNotification at 12:00:00.000 in the default time zone;
     * an evening time on that day maps to noon of the same day.
     */
    private Calendar middayNotificationDate(Date dateNotification) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateNotification);
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal;
    }

    /**
     * Moves the time back three minutes, e.g. 20:00 becomes 19:57; Calendar.add rolls across
     * midnight, so 00:01 becomes 23:58 of the previous day.
     */
    private Calendar reminderNotificationDate(Date dateNotification) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateNotification);
        cal.add(Calendar.MINUTE, -3);

        return cal;
    }
}

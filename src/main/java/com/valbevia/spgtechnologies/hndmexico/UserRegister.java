/*
 * Runs a registration screen that loads a list of states from a remote service, checks the user's
 * name, email, phone and state, and sends them to a registration service. Loading and sending
 * happen in AsyncTask subclasses, and both share one progress dialog field. The state list is kept
 * in a string list whose positions match the spinner's positions. After a successful response the
 * user is saved to the local SQLite repository and flags are written to shared preferences. The
 * screen then opens the main menu and closes itself. On creation it also schedules a repeating
 * sync broadcast through AlarmManager.
 */
package com.valbevia.spgtechnologies.hndmexico;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.SettingsApp;
import com.valbevia.spgtechnologies.hndmexico.database.repo.SettingsAppRepo;
import com.valbevia.spgtechnologies.hndmexico.json.HttpRequest;
import com.valbevia.spgtechnologies.hndmexico.json.ParseContent;
import com.valbevia.spgtechnologies.hndmexico.json.ParseCountriesContent;
import com.valbevia.spgtechnologies.hndmexico.model.CountryModel;
import com.valbevia.spgtechnologies.hndmexico.model.LanguageModel;
import com.valbevia.spgtechnologies.hndmexico.model.User;
import com.valbevia.spgtechnologies.hndmexico.notifications.SyncReceiver;
import com.valbevia.spgtechnologies.hndmexico.utils.Constants;
import com.valbevia.spgtechnologies.hndmexico.utils.EmailValidator;
import com.valbevia.spgtechnologies.hndmexico.utils.JSONParser;
import com.valbevia.spgtechnologies.hndmexico.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRegister extends Activity implements View.OnClickListener
{
    private ArrayList<LanguageModel> languageModelArrayList;
    public static String TAG = "";
    private ArrayList<CountryModel> countryModelArrayList;
    /**
     * Shared by RegisterTask and LoadInfoTask; each task's onPreExecute replaces it, and its
     * onPostExecute dismisses whichever dialog is stored here at that moment.
     */
    private ProgressDialog pDialog;
    private ParseContent parseContent;
    private ParseCountriesContent parseCountriesContent;
    private static final String TAG_SUCCESS = "success";
    EmailValidator emailValidator;
    EditText etName;
    EditText etEmail;
    EditText etPhone;
    TextView tvPhonePrefix;
    RadioButton rbUser;
    RadioButton rbDeveloper;
    CheckBox chkAllowTerms;
    Button btRegister;
    Spinner spinnerState;
    Thread thread;
    Timestamp timestamp;
    private final int jsoncode = 1;
    private ArrayList<String> languageList = new ArrayList<>();
    private ArrayList<String> nativeList = new ArrayList<>();
    private ArrayList<String> countryNameList = new ArrayList<>();
    private ArrayList<String> countryNativeList = new ArrayList<>();
    SharedPreferences sharedpreferences;
    /**
     * Set to 1 by RegisterTask only after the server reports success and the row is stored, and to
     * 0 when the server reports failure. A null response or a JSONException leaves it unchanged,
     * so it still holds its default 0 or the result of an earlier attempt.
     */
    int statusQuery;
    // Creating JSON Parser instance
    JSONParser jsonStatesParser = new JSONParser();
    JSONParser jsonRegisterParser = new JSONParser();
    /**
     * Index 0 holds the hint text and later indexes hold state names in server order, so a spinner
     * position maps straight to an entry here. It stays null until LoadInfoTask receives a
     * parseable response.
     */
    ArrayList<String> allStatesName;
    SimpleDateFormat sdFormatSimple;
    SimpleDateFormat sdFormatDisplay;
    /**
     * Created with the activity, so it can be executed only once; onCreate's delayed thread is the
     * only caller.
     */
    LoadInfoTask loadInfoTask=new LoadInfoTask();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);

        //Preferences file that keeps the registration status
        sharedpreferences = getSharedPreferences("mySmallImage", Context.MODE_PRIVATE);

        // The parsers are created here but not used by any method shown in this file.
        parseContent = new ParseContent(this);
        parseCountriesContent = new ParseCountriesContent(this);

        try
        {
            // A failure while scheduling the sync alarm is only logged, so the screen still loads.
            startSyncReceiver();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        spinnerState =(Spinner)findViewById(R.id.spinner_state);
        etName = (EditText)findViewById(R.id.et_name);
        etEmail = (EditText)findViewById(R.id.et_email);
        tvPhonePrefix = (TextView)findViewById(R.id.tv_phone_prefix);
        etPhone = (EditText)findViewById(R.id.et_phone);
        rbUser = (RadioButton)findViewById(R.id.rb_user);
        rbDeveloper = (RadioButton)findViewById(R.id.rb_developer);


        chkAllowTerms = (CheckBox)findViewById(R.id.chk_allow_terms);
        chkAllowTerms.setOnClickListener(this);

        btRegister = (Button)findViewById(R.id.bt_register);
        btRegister.setOnClickListener(this);
        // Stays disabled until the terms checkbox is ticked; onClick toggles it.
        btRegister.setEnabled(false);

        //Get the country name
        String currentCountry = getApplicationContext().getResources().getConfiguration().locale.getCountry();

        // When the phone field gains focus empty, a "+" is inserted and the cursor is moved to the
        // end, so the user types after the sign.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                if (hasFocus)
                {
                    if(etPhone.getText().length() == 0)
                    {
                        etPhone.setText("+");
                    }

                    etPhone.setSelection(etPhone.getText().length());
                }
            }
        }
        );

        //Wait for a second before loading the list of states
        thread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // wait() needs this thread object's own monitor; nothing calls notify on it,
                    // so the call returns after the 1000 ms timeout.
                    synchronized (this)
                    {
                        wait(1000);
                        // AsyncTask.execute must be called from the main thread, so the start of
                        // the load is posted there.
                        runOnUiThread(new Runnable()
                        {

                            @Override
                            public void run()
                            {
                                // A second execute on the same task throws IllegalStateException,
                                // which this catch would only log.
                                try {
                                    if (loadInfoTask != null) {
                                        // Loading the states in Background Thread
                                        loadInfoTask.execute();
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
                    }
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Shows a toast and stops when there is no network. Otherwise it shows the shared progress
     * dialog and posts an empty form to the languages endpoint in the background. onPostExecute
     * does nothing with the reply.
     */
    private void parseJson() throws IOException, JSONException
    {
        if (!Utils.isNetworkAvailable(UserRegister.this))
        {
            Toast.makeText(UserRegister.this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }

        Utils.showSimpleProgressDialog(UserRegister.this);
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected String doInBackground(Void... params)
            {
                HashMap<String, String> data = new HashMap<String, String>();
                String result;

                try
                {
                    result = new HttpRequest("http://pos-services.example/Services/languages.json").prepare(HttpRequest.Method.POST)
                            .withData(data)
                            .sendAndReadString();
                }
                catch (Exception e)
                {
                    // On a failed request the exception message takes the place of the response
                    // text.
                    result = e.getMessage();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String s)
            {

            }
        }.execute();
    }
    /**
     * Shows the same toast the given number of times; with times of 0 or less nothing is shown.
     */
    public static void showToast(Context context, String toast, int times, int duration)
    {
        int i = 0;

        while (i < times)
        {
            Toast.
                    makeText(context, toast, duration).
                    show();
            i++;
        }
    }

    /**
     * True only when the response is valid JSON whose "status" value reads as the text "true". For
     * example {"status":"true"} gives true, while a missing key gives an empty string and so
     * false, and text that is not JSON also gives false.
     */
    public boolean isSuccess(String response)
    {
        try
        {
            JSONObject jsonResponse = new JSONObject(response);
            // parsing json
            String status = jsonResponse.optString("status");
            return status.equals("true");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the "message" value of the response. getString throws JSONException when the key is
     * absent, so a missing message falls through to "No data", as does text that is not JSON.
     */
    public String getErrorCode(String response)
    {
        String errorCode="No data";
        try
        {
            JSONObject jsonResponse = new JSONObject(response);
            // parsing json
            return jsonResponse.getString("message");

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return errorCode;
    }

    /**
     * Checks fields top to bottom and stops at the first failure. That field gets an error mark
     * and the focus, while fields that passed have their error marks cleared. Only a true result
     * lets onClick start RegisterTask.
     */
    private boolean valuesCheck()
    {
        emailValidator = new EmailValidator();

        if(etName.getText().toString().isEmpty() || etName.getText().toString().trim().equals(""))
        {
            etName.setError(getResources().getString(R.string.tag_validation_name));
            etName.requestFocus();
            return false;
        }
        else
        {
            etName.setError(null);
            if(etEmail.getText().toString().isEmpty() || etEmail.getText().toString().trim().equals("") || !emailValidator.validateEmail(etEmail.getText().toString().trim()))
            {
                etEmail.setError(getResources().getString(R.string.tag_validation_email));
                etEmail.requestFocus();
                return false;
            }
            else
            {
                etEmail.setError(null);
                // Any trimmed value shorter than 9 characters is rejected, which includes the bare
                // "+" that the focus listener inserts. For example, "+52123456" has 9 characters
                // and passes.
                if(etPhone.getText().toString().isEmpty() || etPhone.getText().toString().trim().equals("") || etPhone.getText().toString().trim().equals("+") || etPhone.getText().toString().trim().length() < 9)
                {
                    etPhone.setError(getResources().getString(R.string.tag_validation_phone));
                    etPhone.requestFocus();
                    return false;
                }
                else
                {
                    etPhone.setError(null);
                    // Position 0 is the hint entry. If the state list never loaded, the spinner
                    // has no adapter and reports -1, so registration is also blocked in that case.
                    // This means RegisterTask can rely on allStatesName being filled.
                    if(spinnerState.getSelectedItemPosition() <= 0)
                    {
                        showToast(getApplicationContext(), getResources().getString(R.string.tag_validation_state), 1, Toast.LENGTH_LONG);
                        return false;
                    }
                    else
                        return true;

                }

            }
        }



    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {
            case R.id.bt_register:
            {
                if(valuesCheck())
                {
                    // A new task object is created for each click because an AsyncTask instance
                    // can run only once.
                    new RegisterTask().execute();
                }
            }
            break;
            case R.id.chk_allow_terms:
            {
                // The button is enabled only when it is currently disabled and the box is now
                // ticked; every other click disables it. Ticking therefore enables it, and
                // unticking goes to the else branch because the button is enabled.
                if(!btRegister.isEnabled() && chkAllowTerms.isChecked())
                    btRegister.setEnabled(true);
                else
                    btRegister.setEnabled(false);

            }
            break;
        }
    }


    /**
     * Sends the form to the registration service in the background and stores the user locally on
     * success. onPostExecute then reads statusQuery to choose between opening the main menu and
     * showing a toast.
     */
    class RegisterTask extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(UserRegister.this);
            pDialog.setMessage(getResources().getString(R.string.recording));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        // Creating register user
        @Override
        protected String doInBackground(String... args) {

            // These view values are read on the background thread while the modal dialog blocks
            // further edits.
            String name = etName.getText().toString();
            String email = etEmail.getText().toString();
            int idUser = 0;

            // The role sent as the user id is 3 for a user, 4 for a developer, and 0 if neither
            // radio button is checked.
            if (rbUser.isChecked())
            {
                idUser = 3;
            }
            else if(rbDeveloper.isChecked())
            {
                idUser = 4;
            }

            // Sends the selected state name, not a code. valuesCheck has already ensured the
            // position is 1 or more.
            String prfxCountry = allStatesName.get(spinnerState.getSelectedItemPosition());
            // The stored phone number is the prefix label's text followed directly by the typed
            // number, with both parts trimmed.
            String phoneNumber = tvPhonePrefix.getText().toString().trim() + etPhone.getText().toString().trim();

            // Kept in a field so the same instant is sent to the server and stored in the local
            // row.
            timestamp = new Timestamp(System.currentTimeMillis());

            // Building Parameters of the Query to the remote server
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // The application id is sent as the fixed value "8".
            params.add(new BasicNameValuePair(User.ID_APP, "8"));

            params.add(new BasicNameValuePair(User.NAME, name));
            params.add(new BasicNameValuePair(User.E_MAIL, email));
            params.add(new BasicNameValuePair(User.ID_USER, String.valueOf(idUser)));
            params.add(new BasicNameValuePair(User.PRFX_COUNTRY, prfxCountry));
            params.add(new BasicNameValuePair(User.PHONE_NUMBER, phoneNumber));
            params.add(new BasicNameValuePair(User.ALLOW_TERMS, String.valueOf(chkAllowTerms.isChecked())));
            params.add(new BasicNameValuePair(User.DATE_CREATION, timestamp.toString()));

            String pattern = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            // Formats today's date as day/month/year, for example 05/03/2024 with the default
            // locale's digits.
            String date = sdf.format(new Date());

            // This date is saved before the request is sent, so it is written whether or not
            // registration succeeds. Any error while saving is ignored.
            try
            {
                //"editor" object will be very helpful to save the registration status
                SharedPreferences.Editor editor = sharedpreferences.edit();
                //Save to the key "registeredDateKey" the current day
                editor.putString("registeredDateKey", date);
                // "editor.commit()" is used to commit this value to "mySmallImage" personal file
                editor.commit();
            }
            catch (Exception e) {}

            // getting JSON string from URL
            JSONObject json = jsonRegisterParser.makeHttpRequest("https://pos-services.example/android/Services/006%20HND%20Mexico/register_user.php", "GET", params);
            // A null response leaves statusQuery unchanged and skips the local insert.
            if (json == null)
                return null;

            // json success tag
            try
            {
                int success = json.getInt(TAG_SUCCESS);

                // Any non-zero "success" counts as success, and its value is stored as the remote
                // id of the local row.
                if (success != 0)
                {
                    // Initialises the database manager before the repository is created.
                    DatabaseManager.init(getApplicationContext());

                    SettingsAppRepo mSettingsAppRepo = new SettingsAppRepo(getApplicationContext());

                    SettingsApp mSettingsApp = new SettingsApp();
                    mSettingsApp.setName(name);
                    mSettingsApp.setEmail(email);
                    mSettingsApp.setPhone(phoneNumber);
                    mSettingsApp.setState(prfxCountry);
                    mSettingsApp.setIdUser(idUser);
                    mSettingsApp.setDateCreation(timestamp);
                    mSettingsApp.setIdRemote(success);
                    // Inserting the settings into SQLite db
                    mSettingsAppRepo.create(mSettingsApp);
                    Log.d(TAG, "Added");
                    statusQuery = 1;
                }
                else
                {
                    // failed to register the user
                    statusQuery = 0;
                    Log.d(TAG, "Error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result string is unused; the outcome reaches onPostExecute only through
            // statusQuery.
            return null;
        }

        protected void onPostExecute(String file_url)
        {
            super.onPostExecute(file_url);
            // dismiss the dialog once done
            if (pDialog.isShowing())
                pDialog.dismiss();

            // The "registeredHNDKey" flag is written only here, after a confirmed server
            // registration and local insert.
            if(statusQuery == 1)
            {
                try
                {
                    //"editor" object will be very helpful to save the registration status
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    //Save to the key "registeredHNDKey" the associated value "true", to indicate that the registration to the database was completed
                    editor.putString("registeredHNDKey", "true");
                    // "editor.commit()" is used to commit this value to "mySmallImage" personal file
                    editor.commit();

                    Intent goToMainMenu = new Intent().setClass(UserRegister.this, MainActivityMovilidad.class);
                    // Starts the main menu with the new-task and clear-top flags. finish() then
                    // removes this screen so Back does not return to the form.
                    goToMainMenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(goToMainMenu);
                    finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
                showToast(getApplicationContext(), getResources().getString(R.string.tag_project_no_registered), 1, Toast.LENGTH_LONG);
        }
    }

    /**
     * Background Async Task to load the list of states
     **/

    class LoadInfoTask extends AsyncTask<String, String, JSONObject>
    {
        /**
         * Before starting background thread Show Progress Dialog
         **/

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(UserRegister.this);
            pDialog.setMessage(getResources().getString(R.string.tag_user_info_loading));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Requests the state list with an empty email parameter. It returns the parsed JSON
         * whether or not "success" is non-zero, so onPostExecute makes the final decision, and it
         * returns null when no response was parsed.
         */
        @Override
        protected JSONObject doInBackground(String... args)
        {
            // Raw List type; it holds only BasicNameValuePair entries, matching what
            // makeHttpRequest is given.
            List params = new ArrayList();
            params.add(new BasicNameValuePair(User.E_MAIL, ""));

            // getting JSON string from URL
            JSONObject json = jsonStatesParser.makeHttpRequest(Constants.URL_SEPOMEX, "GET", params);
            if (json == null)
                return null;
            Log.d("Create Response", json.toString());

            // json success tag
            try
            {
                int success = json.getInt("success");
                if (success != 0)
                {
                    Log.d(TAG, "Added");
                }
                else
                {
                    Log.d(TAG, "Error");
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            return json;
        }

        /**
         * Runs on the main thread, so it may touch the spinner. A null response or a JSONException
         * leaves the spinner without an adapter, which keeps valuesCheck failing.
         */
        protected void onPostExecute(JSONObject json)
        {
            super.onPostExecute(json);
            // dismiss the dialog once done
            if (pDialog.isShowing())
                pDialog.dismiss();

            if(json != null)
            {
                try
                {
                    int success = json.getInt("success");

                    //add hint to array list
                    allStatesName = new ArrayList<String>();
                    // The hint is added first so it sits at position 0, which the adapter greys
                    // out and disables.
                    allStatesName.add(getString(R.string.lbl_select_state));

                    // When "success" is 0 the list holds only the hint and no adapter is set.
                    if (success != 0)
                    {
                        JSONArray jArray = json.getJSONArray("pf_sepomex");

                        for (int j=0; j < jArray.length(); j++)
                        {
                            JSONObject jObject = jArray.getJSONObject(j);

                            // Takes each character of the state name as one ISO-8859-1 byte and
                            // reads the bytes again as UTF-8. This rebuilds accented letters whose
                            // UTF-8 bytes had been read one character per byte.
                            String stateName = new String(jObject.getString("estado").getBytes("ISO-8859-1"), "UTF-8");
                            allStatesName.add(stateName);
                        }

                        // Setting data to Spinner
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(UserRegister.this, R.layout.spinner_item, allStatesName)
                        {
                            // The dropdown draws the hint entry in gray and every real state in
                            // black.
                            @Override
                            public View getDropDownView(int position, View convertView, android.view.ViewGroup parent)
                            {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;

                                if(position == 0)
                                {
                                    // Set the hint text color gray
                                    tv.setTextColor(Color.GRAY);
                                }
                                else
                                {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                            // Returning false for position 0 stops the user from choosing the hint
                            // from the dropdown.
                            @Override
                            public boolean isEnabled(int position)
                            {
                                return position != 0;
                            }
                        };

                        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spinnerState.setAdapter(dataAdapter);

                        // The selection callbacks do nothing; the chosen position is read directly
                        // in valuesCheck and RegisterTask.
                        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> arg0)
                            {

                            }
                        });
                    }
                    else
                    {
                        // Shown when the service answers with a zero "success".
                        showToast(getApplicationContext(), getResources().getString(R.string.lbl_select_state_error), 1, Toast.LENGTH_LONG);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    //******************** Broadcast Receiver *********************//

    /**
     * Schedules the sync broadcast now and every 12 hours from the start of the day
     */
    void startSyncReceiver()
    {
        // The action is set on the intent so that SyncReceiver can tell which broadcast it
        // received.
        Intent alarmIntent = new Intent(getApplicationContext(), SyncReceiver.class);
        alarmIntent.setAction(SyncReceiver.SYNC_RECEIVER);

        // Request code 199 with FLAG_UPDATE_CURRENT returns the same PendingIntent on each call,
        // so repeated onCreate runs update one alarm rather than adding new ones.
        PendingIntent pending = PendingIntent.getBroadcast(getApplicationContext(), 199, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Start now
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(System.currentTimeMillis());

        // Both setRepeating calls pass the same PendingIntent. AlarmManager replaces an alarm that
        // uses an equal PendingIntent, so only the schedule set by the later call stays in place.
        am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 0, pending);

        // The time is set to 00:00:00 today, keeping the current milliseconds, which is normally
        // already past. For example, at 14:30 the first trigger is this morning's midnight, so
        // AlarmManager fires it promptly and then repeats every 12 hours.
        Calendar calendar = Calendar.getInstance();
        //First run at the start of the day (00:00:00)
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Set repeating every 12 hours
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, pending);
    }
}

/*
 * Reads a server response whose "data" array holds objects keyed by country code, and turns every
 * key into a CountryModel. Each model carries the code as its id plus the name, native text, phone
 * and language codes. Keys from all elements go into one list, element by element; within an
 * element the order is whatever the JSONObject key iterator yields. The status and message checks
 * re-parse the string and fall back to false or "No data" on malformed JSON. A JSON error inside
 * getInfo ends the walk and returns whatever was gathered so far.
 */
package com.valbevia.spgtechnologies.hndmexico.json;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.valbevia.spgtechnologies.hndmexico.model.CountryModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseCountriesContent {

    private Activity activity;
    ArrayList<HashMap<String, String>> arraylist;
    private final String KEY_SUCCESS = "status";
    private final String KEY_MSG = "message";

    public ParseCountriesContent(Activity activity) {
        this.activity = activity;
    }

    // Function to check Success Message
    public boolean isSuccess(String response) {

        boolean status;

        try
        {
            JSONObject object = new JSONObject(response);
            // A missing status becomes an empty string through optString and fails; a string or
            // boolean true passes.
            status = object.optString(KEY_SUCCESS).equals("true");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }

        if (status)
        {
            return true;
        }
        return false;
    }

    // Function to get Error Message
    public String getErrorCode(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);

            // getString throws when "message" is absent, which also lands on the "No data"
            // fallback.
            return jsonObject.getString(KEY_MSG);

        }
        catch (JSONException e) {
            e.printStackTrace();
            return "No data";
        }
    }


    public ArrayList<CountryModel> getInfo(String response, Context context) {

        CountryModel country;
        ArrayList<CountryModel> countryModelArray = new ArrayList<>();
        Iterator<String> keys;

        try
        {
            JSONObject jobject = new JSONObject(response);

            // Unlike isSuccess, getString throws when "status" is absent, so such a response goes
            // to the catch and returns an empty list.
            if (jobject.getString(KEY_SUCCESS).equals("true"))
            {

                arraylist = new ArrayList<HashMap<String, String>>();

                JSONArray jArray = jobject.getJSONArray("data");

                for (int i = 0; i < jArray.length() ; i++){

                    // Elements must be JSON objects. Any other value raises ClassCastException,
                    // which the JSONException handler below does not catch, so it reaches the
                    // caller.
                    JSONObject contentJsonObj = (JSONObject) jArray.get(i);

                    contentJsonObj.getJSONObject("AD").getString("name");

                    // Each key of the object is a country code
                    keys = contentJsonObj.keys();

                    while( keys.hasNext() ){

                        country = new CountryModel();


                        String key = keys.next();
                        System.out.println("inval value: " + ((JSONObject) contentJsonObj.get(key)).get("name"));
                        Log.d("Estoy " + key, "inval value: " + ((JSONObject) contentJsonObj.get(key)).get("name"));

                        country.setId(key);
                        // The casts require name, native and phone to be JSON strings. A phone
                        // sent as the number 52 comes back as an Integer and throws
                        // ClassCastException out of getInfo.
                        country.setName((String) ((JSONObject) contentJsonObj.get(key)).get("name"));
                        country.setNativeLanguage((String) ((JSONObject) contentJsonObj.get(key)).get("native"));
                        country.setPhone((String) ((JSONObject) contentJsonObj.get(key)).get("phone"));
                        // One entry per language code: ["es","en"] gives "es" and "en", [] none.
                        JSONArray languages = ((JSONObject) contentJsonObj.get(key)).getJSONArray("languages");
                        String[] languageCodes = new String[languages.length()];
                        for (int l = 0; l < languageCodes.length; l++) {
                            languageCodes[l] = languages.getString(l);
                        }
                        country.setLanguages(languageCodes);
                        countryModelArray.add(country);

                    }


                    // Logs the whole list so far after each element, so later log lines repeat
                    // earlier countries.
                    Log.w("Estoy",countryModelArray.toString());
                }

            }

        }
        catch (JSONException e)
        {
            // A missing key ends parsing: if "MX" was added and the next key lacks "phone", the
            // returned list holds only MX.
            e.printStackTrace();
        }

        // The list is never null; it is empty when status is not "true" or parsing fails before
        // the first country is added.
        return countryModelArray;
    }


    private String filename = "SampleFile.txt";
    private String filepath = "MyFileStorage";
    File myExternalFile;
    String myData = "";

    private void writeToFile(String data, Context context) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }


    /* Checks if external storage is mounted read-only */
    private static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }


    /* Checks if external storage is available for read and write */
    private static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }


}

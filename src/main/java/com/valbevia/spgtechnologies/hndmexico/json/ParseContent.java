/*
 * Turns the JSON text of a server response into plain results: a success flag from its "status"
 * field, the "message" text, or a list of LanguageModel objects built from its "data" array. Each
 * method parses the string again on its own, so the methods can be called in any order on the same
 * response. JSON errors are printed and replaced by a fallback (false, "No data", or a partial or
 * empty list) instead of being thrown.
 */
package com.valbevia.spgtechnologies.hndmexico.json;

import android.app.Activity;

import com.valbevia.spgtechnologies.hndmexico.model.LanguageModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseContent {

    private Activity activity;
    ArrayList<HashMap<String, String>> arraylist;
    private final String KEY_SUCCESS = "status";
    private final String KEY_MSG = "message";

    public ParseContent(Activity activity) {
        this.activity = activity;
    }

    // Function to check Success Message
    public boolean isSuccess(String response) {

        boolean status;

        try
        {
            JSONObject object = new JSONObject(response);
            // optString turns a missing status into an empty string, so it fails. Only a status
            // that reads "true", as a string or a JSON boolean, passes.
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

            return jsonObject.getString(KEY_MSG);

        }
        catch (JSONException e) {
            e.printStackTrace();
            return "No data";
        }
    }




    public ArrayList<LanguageModel> getInfo(String response) {

        LanguageModel language;
        ArrayList<LanguageModel> languageModelArray = new ArrayList<>();

        try
        {
            JSONObject jobject = new JSONObject(response);

            if (jobject.getString(KEY_SUCCESS).equals("true"))
            {

                arraylist = new ArrayList<HashMap<String, String>>();

                JSONArray jArray = jobject.getJSONArray("data");

                // Every element needs language, native and name. If the second of three elements
                // lacks "native", the exception ends the loop and only the first element is
                // returned.
                for(int i = 0 ; i < jArray.length() ; i++){

                    language = new LanguageModel();

                    JSONObject jobj = jArray.getJSONObject(i);
                    language.setLanguage(jobj.getString("language"));
                    language.setNativeLanguage(jobj.getString("native"));
                    language.setName(jobj.getString("name"));
                    languageModelArray.add(language);

                }

            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return languageModelArray;
    }

}

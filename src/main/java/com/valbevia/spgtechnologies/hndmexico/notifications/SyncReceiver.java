/*
 * Pulls one JSON snapshot from a remote info service when a broadcast arrives and mirrors it into
 * the local database. onReceive starts a LoadInfoTask. Its doInBackground makes the HTTP GET and
 * checks the success flag, then walks seven arrays in a fixed order: videos, products, catalogs,
 * events, books, audios and notifications. Each element becomes a model object that is handed to
 * the matching repo's createOrUpdate. The same JSON object then goes to onPostExecute on the main
 * thread, which either fills the shared allStatesName list from the video array's name fields or,
 * when the flag is zero, shows an error toast. Any of the caught parse errors stops the pass at
 * the point where it happened.
 */
package com.valbevia.spgtechnologies.hndmexico.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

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
import com.valbevia.spgtechnologies.hndmexico.model.User;
import com.valbevia.spgtechnologies.hndmexico.utils.JSONParser;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The receiver does no sync work itself; it only holds the state its inner task reads and writes:
 * the parser, the success key, the name list and the task reference.
 */
public class SyncReceiver extends BroadcastReceiver {
    /**
     * Shared by every LoadInfoTask this receiver creates; the inner task reaches it through the
     * enclosing instance and calls it from its worker thread.
     */
    JSONParser jsonParser = new JSONParser();
    /**
     * Key of the integer flag read in both doInBackground and onPostExecute. Any nonzero value
     * counts as success and zero as failure. If the key is missing, getInt throws JSONException
     * before anything is written.
     */
    private static final String TAG_SUCCESS = "success";
    /**
     * Assigned from two threads in turn: doInBackground sets a fresh empty list, then
     * onPostExecute on the main thread sets another list and fills it with name strings. Each
     * assignment replaces the previous list rather than clearing it.
     */
    ArrayList<String> allStatesName;

    public static String SYNC_RECEIVER = "sync.receiver";
    /**
     * Holds the most recent task. onReceive overwrites it on every broadcast, and onPostExecute
     * sets it to null after a successful pass, so from then on the receiver no longer references
     * the finished task or its Context.
     */
    LoadInfoTask loadInfoTask;
    /**
     * Log tag for the Log.d calls in doInBackground. Because it is public, static and not final, a
     * change made anywhere alters the tag used by every task.
     */
    public static String TAG = "";

    /**
     * Builds a new task around the broadcast's Context for every broadcast and starts it with no
     * arguments, so doInBackground's strings parameter is always empty. execute returns at once,
     * and onReceive returns without waiting for the HTTP call or the database writes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        loadInfoTask = new LoadInfoTask(context);
        try{
            if (loadInfoTask != null) {
                // An AsyncTask instance can run only once, so a fresh one is built on each call
                // rather than reusing the field. An exception thrown while scheduling is printed
                // and dropped, and the broadcast sender sees no failure.
                loadInfoTask.execute();
            }
        }
        catch (Exception e){e.printStackTrace();}
    }

    /**
     * Shows the same message timer times in a row, each as a new Toast with duration toastLong
     * (Toast.LENGTH_SHORT or Toast.LENGTH_LONG). Toasts queue, so timer 3 with LENGTH_LONG keeps
     * the message up for three long periods, while timer 0 or a negative value shows nothing. Its
     * only caller here is onPostExecute, which runs on the main thread.
     */
    public static void showToast(Context context, String message, int timer, int toastLong) {
        for (int i = 0; i < timer; i++) {
            Toast.makeText(context, message, toastLong).show();
        }
    }

    /**
     * Background job that performs the whole sync. It takes no input parameters and publishes no
     * progress. Its result is the raw response JSONObject, or null, passed from doInBackground to
     * onPostExecute. As an inner, non-static class it uses the receiver's jsonParser,
     * allStatesName and loadInfoTask fields directly.
     */
    class LoadInfoTask extends AsyncTask<String, String, JSONObject> {
        /**
         * The Context from onReceive. The background pass uses it for database setup and repo
         * construction; the main thread uses it for string resources and toasts.
         */
        Context context;


        /**
         * Adds nothing to the base behaviour, so no UI preparation happens before the background
         * work starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Only stores the context; no work starts until execute is called.
         */
        public LoadInfoTask(Context context) {
            this.context = context;
        }

        /**
         * Runs on a worker thread. It fetches the snapshot and, when the flag is nonzero, converts
         * every element of the seven arrays into model objects and passes each to its repo one at
         * a time. Each element is written before the next one is read. A failure partway therefore
         * leaves earlier arrays, and earlier elements of the current array, written, and skips
         * everything after it. The response object is returned whether or not the writes finished.
         */
        @Override
        protected JSONObject doInBackground(String... strings) {
            // Starts at 0, the failure value, and changes only if the flag is actually read.
            int success = 0;

            // One-entry parameter list keyed by User.E_MAIL, passed to makeHttpRequest together
            // with the GET method.
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair(User.E_MAIL, ""));

            // Blocking network call on the worker thread. If the parser returns null, the first
            // json.getInt below throws NullPointerException, the matching handler catches it, and
            // null is returned, so onPostExecute does nothing.
            JSONObject json = jsonParser.makeHttpRequest("https://sync-service.example/android/Services/info.php",
                        "GET", params);

            try {
                // Read before anything else, so a response without the success key fails with
                // JSONException before any repo is created or any record is written.
                success = json.getInt(TAG_SUCCESS);
                // Replaces the shared list before the writes start; onPostExecute replaces it
                // again later on the main thread.
                allStatesName = new ArrayList<>();

                // Database setup runs before any repo is built. All seven repos are created even
                // when the flag turns out to be zero and nothing will be written.
                DatabaseManager.init(context);
                YoutubeVideosRepo youtubeVideosRepo = new YoutubeVideosRepo(context);
                ProductsRepo productsRepo = new ProductsRepo(context);
                CatalogsRepo catalogsRepo = new CatalogsRepo(context);
                EventsRepo eventsRepo = new EventsRepo(context);
                BooksRepo booksRepo = new BooksRepo(context);
                AudiosRepo audiosRepo = new AudiosRepo(context);
                NotificationsRepo notificationsRepo = new NotificationsRepo(context);

                // Any nonzero flag counts as success: 1 and -1 both enter this branch, and only 0
                // skips it.
                if (success != 0) {
                    //All youtube videos
                    JSONArray youtubecategories_array = json.getJSONArray("spg_data");
                    // An empty array writes nothing and the pass moves on. getJSONArray throws
                    // JSONException if the key is missing or its value is not an array, which ends
                    // the sync before products are reached.
                    for (int k = 0; k < youtubecategories_array.length(); k++) {
                        // getJSONObject throws JSONException if an element is not an object,
                        // ending the sync at that element.
                        JSONObject obj2 = youtubecategories_array.getJSONObject(k);

                        YoutubeVideos youtubeVideos = new YoutubeVideos();
                        // Every text field is re-decoded. getBytes("ISO-8859-1") turns each char
                        // up to U+00FF into the byte of the same value, and new String(...,
                        // "UTF-8") reads those bytes as UTF-8. This recovers text whose UTF-8
                        // bytes were read as Latin-1: é arrives as the two chars Ã© (bytes C3 A9)
                        // and comes back as é. A lone correct é (byte E9) is not valid UTF-8 and
                        // becomes U+FFFD. parseInt then throws on empty or non-numeric text.
                        youtubeVideos.setIdRemote(Integer.parseInt(new String(obj2.getString("id_youtube_video").getBytes("ISO-8859-1"), "UTF-8")));
                        youtubeVideos.setName(new String(obj2.getString(YoutubeVideos.NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        youtubeVideos.setChannel(new String(obj2.getString(YoutubeVideos.CHANNEL).getBytes("ISO-8859-1"), "UTF-8"));
                        youtubeVideos.setUrl(new String(obj2.getString(YoutubeVideos.URL).getBytes("ISO-8859-1"), "UTF-8"));
                        youtubeVideos.setUrlImage(new String(obj2.getString(YoutubeVideos.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        youtubeVideos.setCategoryName(new String(obj2.getString(YoutubeVideos.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        youtubeVideos.setIdCategory(Integer.parseInt(new String(obj2.getString(YoutubeVideos.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8")));
                        // The only field read with optString, so a missing key gives empty text
                        // instead of JSONException. Boolean.parseBoolean returns true only for
                        // "true" in any letter case, so empty text, 1 or yes all give false.
                        youtubeVideos.setAvailable(Boolean.parseBoolean(new String(obj2.optString(YoutubeVideos.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8")));
                        // Order number must be an integer: text such as 2.0, or empty text, throws
                        // NumberFormatException and stops the sync.
                        youtubeVideos.setOrderNo(Integer.parseInt(new String(obj2.getString(YoutubeVideos.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8")));
                        // Called once per element inside the loop, so each record is saved before
                        // the next element is parsed.
                        youtubeVideosRepo.createOrUpdate(youtubeVideos);
                    }

                    //All selected products
                    JSONArray products_array = json.getJSONArray("hnd_products");
                    // Products are mapped field by field and most fields are mandatory: getString
                    // throws JSONException for a missing key, and the number parses throw on empty
                    // text. Only the expiration date, VALUE_INT and VALUE_BOOLEAN are skipped when
                    // empty.
                    for (int k = 0; k < products_array.length(); k++) {
                        JSONObject obj2 = products_array.getJSONObject(k);

                        Products products = new Products();
                        // Both ids come from the same ID_HND_PRODUCT field, so idRemote and
                        // idHndProduct are always equal for products written here.
                        products.setIdRemote(Integer.parseInt(new String(obj2.getString(Products.ID_HND_PRODUCT).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setIdHndProduct(Integer.parseInt(new String(obj2.getString(Products.ID_HND_PRODUCT).getBytes("ISO-8859-1"), "UTF-8")));
                        // App id is a required integer for every type except videos, which have no
                        // app id field.
                        products.setIdApp(Integer.parseInt(new String(obj2.getString(Products.ID_APP).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setName(new String(obj2.getString(Products.NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setPerfumeName(new String(obj2.getString(Products.PERFUME_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setBrand(new String(obj2.getString(Products.BRAND).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setGender(new String(obj2.getString(Products.GENDER).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setType(new String(obj2.getString(Products.TYPE).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUnitVolume(new String(obj2.getString(Products.UNIT_VOLUME).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setLine(new String(obj2.getString(Products.LINE).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setOlfactoryFamilies(new String(obj2.getString(Products.OLFACTORY_FAMILIES).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setFeatures(new String(obj2.getString(Products.FEATURES).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setSetPieces(new String(obj2.getString(Products.SET_PIECES).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUnit(new String(obj2.getString(Products.UNIT).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setAge(new String(obj2.getString(Products.AGE).getBytes("ISO-8859-1"), "UTF-8"));
                        // Units per package, the three prices and stock go through
                        // Double.parseDouble. It accepts text like 12, 12.5 or 1e3, but throws on
                        // empty text or a comma decimal such as 12,5.
                        products.setUnitsPerPackage(Double.parseDouble(new String(obj2.getString(Products.UNITS_PER_PACKAGE).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setPrice(Double.parseDouble(new String(obj2.getString(Products.PRICE).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setSalePrice(Double.parseDouble(new String(obj2.getString(Products.SALE_PRICE).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setShippingPrice(Double.parseDouble(new String(obj2.getString(Products.SHIPPING_PRICE).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setWarranty(new String(obj2.getString(Products.WARRANTY).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setStock(Double.parseDouble(new String(obj2.getString(Products.STOCK).getBytes("ISO-8859-1"), "UTF-8")));
                        // Year is a required integer here, unlike books, where an empty year is
                        // skipped.
                        products.setYear(Integer.parseInt(new String(obj2.getString(Products.YEAR).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setWarrantyAvailable(Boolean.parseBoolean(new String(obj2.getString(Products.WARRANTY_AVAILABLE).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setNovelty(Boolean.parseBoolean(new String(obj2.getString(Products.NOVELTY).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setChannel(new String(obj2.getString(Products.CHANNEL).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setAutor(new String(obj2.getString(Products.AUTOR).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setDescription(new String(obj2.getString(Products.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setDescription2(new String(obj2.getString(Products.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUrl(new String(obj2.getString(Products.URL).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUrlImage(new String(obj2.getString(Products.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUrl2(new String(obj2.getString(Products.URL_2).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUrl2Image(new String(obj2.getString(Products.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUrlVideo(new String(obj2.getString(Products.URL_VIDEO).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUrlPurchase(new String(obj2.getString(Products.URL_PURCHASE).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setUrlPurchaseImage(new String(obj2.getString(Products.URL_PURCHASE_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setIdCategory(Integer.parseInt(new String(obj2.getString(Products.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setCategoryName(new String(obj2.getString(Products.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setCategory(new String(obj2.getString(Products.CATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        // Subcategory id is a required integer only for products; the other types
                        // keep subcategory as text only.
                        products.setIdSubcategory(Integer.parseInt(new String(obj2.getString(Products.ID_SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setSubcategoryName(new String(obj2.getString(Products.SUBCATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setSubcategory(new String(obj2.getString(Products.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        products.setOrderNo(Integer.parseInt(new String(obj2.getString(Products.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setAvailable(Boolean.parseBoolean(new String(obj2.getString(Products.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8")));
                        // The emptiness check runs on the raw string. Re-decoding keeps empty text
                        // empty, so testing before or after gives the same result. When the value
                        // is empty the setter is not called and the object keeps its own default.
                        if(!obj2.getString(Products.EXPIRATION_DATE).isEmpty()){
                            // Expiration uses a date-only pattern, unlike the date-time pattern
                            // used elsewhere. SimpleDateFormat.parse reads the leading part it can
                            // match and ignores trailing text, so a value with a time appended
                            // still parses, with the time dropped. The device's default time zone
                            // applies.
                            products.setExpirationDate(new SimpleDateFormat("yyyy-MM-dd").parse(new String(obj2.getString(Products.EXPIRATION_DATE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // No emptiness check is needed to avoid an exception, because parseBoolean
                        // never throws; an empty value simply gives false.
                        products.setUsed(Boolean.parseBoolean(new String(obj2.getString(Products.USED).getBytes("ISO-8859-1"), "UTF-8")));
                        products.setValueString(new String(obj2.getString(Products.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8"));
                        // The guard matters most for VALUE_INT, where parseInt on empty text would
                        // throw. For VALUE_BOOLEAN it only decides whether the setter runs: an
                        // empty value leaves the model default instead of writing false.
                        if(!obj2.getString(Products.VALUE_INT).isEmpty()){
                            products.setValueInt(Integer.parseInt(new String(obj2.getString(Products.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Products.VALUE_BOOLEAN).isEmpty()){
                            products.setValueBoolean(Boolean.parseBoolean(new String(obj2.getString(Products.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // The creation date has no guard, so an empty or malformed value throws
                        // ParseException and ends the sync before this product is written.
                        products.setDateCreation(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Products.DATE_CREATION).getBytes("ISO-8859-1"), "UTF-8")));
                        // A fresh Products object is built for each element, so fields skipped by
                        // the guards hold the model's defaults, not values left over from the
                        // previous element.
                        productsRepo.createOrUpdate(products);
                    }



                    //All selected catalogs
                    JSONArray catalogs_array = json.getJSONArray("hnd_catalogs");
                    // Catalog elements follow the same pattern. The event date, size, the VALUE_*
                    // fields and the four creation and modification fields are optional. The ids,
                    // pages, category id and order number are required integers.
                    for (int k = 0; k < catalogs_array.length(); k++) {
                        JSONObject obj2 = catalogs_array.getJSONObject(k);

                        Catalogs catalogs = new Catalogs();
                        // idRemote and idHndCatalog are both taken from ID_HND_CATALOG, so they
                        // always match.
                        catalogs.setIdRemote(Integer.parseInt(new String(obj2.getString(Catalogs.ID_HND_CATALOG).getBytes("ISO-8859-1"), "UTF-8")));
                        catalogs.setIdHndCatalog(Integer.parseInt(new String(obj2.getString(Catalogs.ID_HND_CATALOG).getBytes("ISO-8859-1"), "UTF-8")));
                        catalogs.setIdApp(Integer.parseInt(new String(obj2.getString(Catalogs.ID_APP).getBytes("ISO-8859-1"), "UTF-8")));
                        catalogs.setName(new String(obj2.getString(Catalogs.NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setDescription(new String(obj2.getString(Catalogs.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setSpeaker(new String(obj2.getString(Catalogs.SPEAKER).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setAvailable(Boolean.parseBoolean(new String(obj2.getString(Catalogs.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8")));
                        if(!obj2.getString(Catalogs.DATE_EVENT).isEmpty()){
                            // The event date uses the full yyyy-MM-dd HH:mm:ss pattern, while the
                            // hour below is kept as plain text and never parsed.
                            catalogs.setDateEvent(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Catalogs.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        catalogs.setHourEvent(new String(obj2.getString(Catalogs.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setPlace(new String(obj2.getString(Catalogs.PLACE).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setState(new String(obj2.getString(Catalogs.STATE).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setChannel(new String(obj2.getString(Catalogs.CHANNEL).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setAutor(new String(obj2.getString(Catalogs.AUTOR).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setDescription2(new String(obj2.getString(Catalogs.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setUrl(new String(obj2.getString(Catalogs.URL).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setUrlImage(new String(obj2.getString(Catalogs.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setUrl2(new String(obj2.getString(Catalogs.URL_2).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setUrl2Image(new String(obj2.getString(Catalogs.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setCategoryName(new String(obj2.getString(Catalogs.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setCategory(new String(obj2.getString(Catalogs.CATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setSubcategory(new String(obj2.getString(Catalogs.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        catalogs.setIdCategory(Integer.parseInt(new String(obj2.getString(Catalogs.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8")));
                        // Pages is required: empty text throws NumberFormatException here, unlike
                        // books, where empty pages are skipped.
                        catalogs.setPages(Integer.parseInt(new String(obj2.getString(Catalogs.PAGES).getBytes("ISO-8859-1"), "UTF-8")));
                        catalogs.setFormat(new String(obj2.getString(Catalogs.FORMAT).getBytes("ISO-8859-1"), "UTF-8"));
                        // Size is optional. An empty value leaves the model default, and text like
                        // 1.5 is stored as 1.5.
                        if (!obj2.getString(Catalogs.SIZE).isEmpty()) {
                            catalogs.setSize(Double.parseDouble(new String(obj2.getString(Catalogs.SIZE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        catalogs.setOrderNo(Integer.parseInt(new String(obj2.getString(Catalogs.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8")));
                        catalogs.setUsed(Boolean.parseBoolean(new String(obj2.getString(Catalogs.USED).getBytes("ISO-8859-1"), "UTF-8")));
                        catalogs.setValueString(new String(obj2.getString(Catalogs.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8"));
                        if (!obj2.getString(Catalogs.VALUE_INT).isEmpty()) {
                            catalogs.setValueInt(Integer.parseInt(new String(obj2.getString(Catalogs.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Catalogs.VALUE_DOUBLE).isEmpty()) {
                            catalogs.setValueDouble(Double.parseDouble(new String(obj2.getString(Catalogs.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Catalogs.VALUE_FLOAT).isEmpty()) {
                            // parseFloat accepts the same text forms as parseDouble, but a float
                            // keeps only about 7 significant digits, so 0.123456789 is stored as
                            // roughly 0.12345679.
                            catalogs.setValueFloat(Float.parseFloat(new String(obj2.getString(Catalogs.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Catalogs.VALUE_BOOLEAN).isEmpty()) {
                            catalogs.setValueBoolean(Boolean.parseBoolean(new String(obj2.getString(Catalogs.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Catalogs.VALUE_DATE).isEmpty()) {
                            catalogs.setValueDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Catalogs.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // These four fields are read by literal keys rather than model constants.
                        // The guards let records with blank creation or modification data through
                        // without a parse error.
                        if (!obj2.getString("id_user_creation").isEmpty()) {
                            catalogs.setIdUserCreation(Integer.parseInt(new String(obj2.getString("id_user_creation").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("date_creation").isEmpty()) {
                            catalogs.setDateCreation(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString("date_creation").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("id_user_modified").isEmpty()) {
                            catalogs.setIdUserModified(Integer.parseInt(new String(obj2.getString("id_user_modified").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("date_modified").isEmpty()) {
                            catalogs.setDateModified(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString("date_modified").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // Saved before the next catalog element is read.
                        catalogsRepo.createOrUpdate(catalogs);
                    }

                    //All selected events
                    JSONArray events_array = json.getJSONArray("hnd_events");
                    // Events use the model constants for every key, including the creation and
                    // modification fields. They guard the same optional fields as catalogs and use
                    // the full date-time pattern for every date.
                    for (int k = 0; k < events_array.length(); k++) {
                        JSONObject obj2 = events_array.getJSONObject(k);

                        Event event = new Event();
                        // Both ids come from ID_HND_EVENT, so idRemote and idHndEvent always
                        // match.
                        event.setIdRemote(Integer.parseInt(new String(obj2.getString(Event.ID_HND_EVENT).getBytes("ISO-8859-1"), "UTF-8")));
                        event.setIdHndEvent(Integer.parseInt(new String(obj2.getString(Event.ID_HND_EVENT).getBytes("ISO-8859-1"), "UTF-8")));
                        event.setIdApp(Integer.parseInt(new String(obj2.getString(Event.ID_APP).getBytes("ISO-8859-1"), "UTF-8")));
                        event.setName(new String(obj2.getString(Event.NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setDescription(new String(obj2.getString(Event.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setSpeaker(new String(obj2.getString(Event.SPEAKER).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setAvailable(Boolean.parseBoolean(new String(obj2.getString(Event.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8")));
                        if(!obj2.getString(Event.DATE_EVENT).isEmpty()){
                            event.setDateEvent(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Event.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        event.setHourEvent(new String(obj2.getString(Event.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setPlace(new String(obj2.getString(Event.PLACE).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setState(new String(obj2.getString(Event.STATE).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setChannel(new String(obj2.getString(Event.CHANNEL).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setAutor(new String(obj2.getString(Event.AUTOR).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setDescription2(new String(obj2.getString(Event.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setUrl(new String(obj2.getString(Event.URL).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setUrlImage(new String(obj2.getString(Event.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setUrl2(new String(obj2.getString(Event.URL_2).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setUrl2Image(new String(obj2.getString(Event.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setCategoryName(new String(obj2.getString(Event.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setCategory(new String(obj2.getString(Event.CATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setSubcategory(new String(obj2.getString(Event.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        event.setIdCategory(Integer.parseInt(new String(obj2.getString(Event.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8")));
                        // Category id and order number are required integers for events; empty
                        // text stops the sync here.
                        event.setOrderNo(Integer.parseInt(new String(obj2.getString(Event.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8")));
                        event.setUsed(Boolean.parseBoolean(new String(obj2.getString(Event.USED).getBytes("ISO-8859-1"), "UTF-8")));
                        event.setValueString(new String(obj2.getString(Event.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8"));
                        if(!obj2.getString(Event.VALUE_INT).isEmpty()){
                            event.setValueInt(Integer.parseInt(new String(obj2.getString(Event.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Event.VALUE_DOUBLE).isEmpty()){
                            event.setValueDouble(Double.parseDouble(new String(obj2.getString(Event.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Event.VALUE_FLOAT).isEmpty()){
                            event.setValueFloat(Float.parseFloat(new String(obj2.getString(Event.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Event.VALUE_BOOLEAN).isEmpty()){
                            event.setValueBoolean(Boolean.parseBoolean(new String(obj2.getString(Event.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Event.VALUE_DATE).isEmpty()){
                            event.setValueDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Event.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Event.ID_USER_CREATION).isEmpty()){
                            event.setIdUserCreation(Integer.parseInt(new String(obj2.getString(Event.ID_USER_CREATION).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Event.DATE_CREATION).isEmpty()){
                            event.setDateCreation(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Event.DATE_CREATION).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Event.ID_USER_MODIFIED).isEmpty()){
                            event.setIdUserModified(Integer.parseInt(new String(obj2.getString(Event.ID_USER_MODIFIED).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if(!obj2.getString(Event.DATE_MODIFIED).isEmpty()){
                            event.setDateModified(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Event.DATE_MODIFIED).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // Each event is saved as soon as it is built.
                        eventsRepo.createOrUpdate(event);
                    }

                    //All selected books
                    JSONArray books_array = json.getJSONArray("hnd_books");
                    // Books are the most lenient type. Year, pages, category id, order number and
                    // used are optional, on top of the optional fields shared with catalogs. Only
                    // ID_BOOK and ID_APP are parsed as numbers without a guard.
                    for (int k = 0; k < books_array.length(); k++) {
                        JSONObject obj2 = books_array.getJSONObject(k);

                        Books books = new Books();
                        // idRemote and idBook both read ID_BOOK, so they always match.
                        books.setIdRemote(Integer.parseInt(new String(obj2.getString(Books.ID_BOOK).getBytes("ISO-8859-1"), "UTF-8")));
                        books.setIdBook(Integer.parseInt(new String(obj2.getString(Books.ID_BOOK).getBytes("ISO-8859-1"), "UTF-8")));
                        books.setIdApp(Integer.parseInt(new String(obj2.getString(Books.ID_APP).getBytes("ISO-8859-1"), "UTF-8")));
                        books.setName(new String(obj2.getString(Books.NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setAutor(new String(obj2.getString(Books.AUTOR).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setEditorial(new String(obj2.getString(Books.EDITORIAL).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setFiction(new String(obj2.getString(Books.FICTION).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setGender(new String(obj2.getString(Books.GENDER).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setEdition(new String(obj2.getString(Books.EDITION).getBytes("ISO-8859-1"), "UTF-8"));
                        if (!obj2.getString(Books.YEAR).isEmpty()) {
                            books.setYear(Integer.parseInt(new String(obj2.getString(Books.YEAR).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.PAGES).isEmpty()) {
                            books.setPages(Integer.parseInt(new String(obj2.getString(Books.PAGES).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        books.setIsbn(new String(obj2.getString(Books.ISBN).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setLanguage(new String(obj2.getString(Books.LANGUAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        // Physical is parsed from text, and anything other than "true" in any
                        // letter case gives false.
                        books.setPhysical(Boolean.parseBoolean(new String(obj2.getString(Books.PHYSICAL).getBytes("ISO-8859-1"), "UTF-8")));
                        books.setUrlImg(new String(obj2.getString(Books.URL_IMG).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setDescription(new String(obj2.getString(Books.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setSpeaker(new String(obj2.getString(Books.SPEAKER).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setAvailable(Boolean.parseBoolean(new String(obj2.getString(Books.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8")));
                        if(!obj2.getString(Event.DATE_EVENT).isEmpty()) {
                            books.setDateEvent(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Books.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        books.setHourEvent(new String(obj2.getString(Books.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setPlace(new String(obj2.getString(Books.PLACE).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setState(new String(obj2.getString(Books.STATE).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setChannel(new String(obj2.getString(Books.CHANNEL).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setDescription2(new String(obj2.getString(Books.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setUrl(new String(obj2.getString(Books.URL).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setUrlPurchase(new String(obj2.getString(Books.URL_PURCHASE).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setUrlImage(new String(obj2.getString(Books.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setUrl2(new String(obj2.getString(Books.URL_2).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setUrl2Purchase(new String(obj2.getString(Books.URL_2_PURCHASE).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setUrl2Image(new String(obj2.getString(Books.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setCategoryName(new String(obj2.getString(Books.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setCategory(new String(obj2.getString(Books.CATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        books.setSubcategory(new String(obj2.getString(Books.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        if(!obj2.getString(Books.ID_CATEGORY).isEmpty()) {
                            books.setIdCategory(Integer.parseInt(new String(obj2.getString(Books.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.ORDER_NO).isEmpty()) {
                            books.setOrderNo(Integer.parseInt(new String(obj2.getString(Books.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // parseBoolean cannot throw, so this guard only decides whether the setter
                        // runs; an empty value leaves the model default instead of writing false.
                        if (!obj2.getString(Books.USED).isEmpty()) {
                            books.setUsed(Boolean.parseBoolean(new String(obj2.getString(Books.USED).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        books.setValueString(new String(obj2.getString(Books.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8"));
                        if (!obj2.getString(Books.VALUE_INT).isEmpty()) {
                            books.setValueInt(Integer.parseInt(new String(obj2.getString(Books.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.VALUE_DOUBLE).isEmpty()) {
                            books.setValueDouble(Double.parseDouble(new String(obj2.getString(Books.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.VALUE_FLOAT).isEmpty()) {
                            books.setValueFloat(Float.parseFloat(new String(obj2.getString(Books.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.VALUE_BOOLEAN).isEmpty()) {
                            books.setValueBoolean(Boolean.parseBoolean(new String(obj2.getString(Books.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.VALUE_DATE).isEmpty()) {
                            books.setValueDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Books.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("id_user_creation").isEmpty()) {
                            books.setIdUserCreation(Integer.parseInt(new String(obj2.getString("id_user_creation").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("date_creation").isEmpty()) {
                            books.setDateCreation(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString("date_creation").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("id_user_modified").isEmpty()) {
                            books.setIdUserModified(Integer.parseInt(new String(obj2.getString("id_user_modified").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("date_modified").isEmpty()) {
                            books.setDateModified(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString("date_modified").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // Saved per element, before the next book is read.
                        booksRepo.createOrUpdate(books);
                    }

                    //All selected audios
                    JSONArray audios_array = json.getJSONArray("hnd_audios");
                    // Audio elements read their ids and app id by literal keys. Category id and
                    // order number are required integers, while the available and expiration dates
                    // are optional full date-time values.
                    for (int k = 0; k < audios_array.length(); k++) {
                        JSONObject obj2 = audios_array.getJSONObject(k);

                        Audios audios = new Audios();
                        // idRemote and idAudio both come from id_audio, so they always match.
                        audios.setIdRemote(Integer.parseInt(new String(obj2.getString("id_audio").getBytes("ISO-8859-1"), "UTF-8")));
                        audios.setIdAudio(Integer.parseInt(new String(obj2.getString("id_audio").getBytes("ISO-8859-1"), "UTF-8")));
                        audios.setIdApp(Integer.parseInt(new String(obj2.getString("id_app").getBytes("ISO-8859-1"), "UTF-8")));
                        audios.setName(new String(obj2.getString(Audios.NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setChannel(new String(obj2.getString(Audios.CHANNEL).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setAutor(new String(obj2.getString(Audios.AUTOR).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setDescription(new String(obj2.getString(Audios.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setDescription2(new String(obj2.getString(Audios.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setUrl(new String(obj2.getString(Audios.URL).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setUrlImage(new String(obj2.getString(Audios.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setUrl2(new String(obj2.getString(Audios.URL_2).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setUrl2Image(new String(obj2.getString(Audios.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setCategoryName(new String(obj2.getString(Audios.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setCategory(new String(obj2.getString(Audios.CATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setSubcategory(new String(obj2.getString(Audios.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        audios.setIdCategory(Integer.parseInt(new String(obj2.getString(Audios.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8")));
                        audios.setOrderNo(Integer.parseInt(new String(obj2.getString(Audios.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8")));
                        audios.setAvailable(Boolean.parseBoolean(new String(obj2.getString(Audios.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8")));
                        // Unlike the product expiration date, both audio dates use the date-time
                        // pattern.
                        if(!obj2.getString(Audios.AVAILABLE_DATE).isEmpty()) {
                            audios.setAvailableDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Audios.AVAILABLE_DATE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Audios.EXPIRATION_DATE).isEmpty()) {
                            audios.setExpirationDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Audios.EXPIRATION_DATE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Audios.USED).isEmpty()) {
                            audios.setUsed(Boolean.parseBoolean(new String(obj2.getString(Audios.USED).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        audios.setValueString(new String(obj2.getString(Books.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8"));
                        if (!obj2.getString(Books.VALUE_INT).isEmpty()) {
                            audios.setValueInt(Integer.parseInt(new String(obj2.getString(Books.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.VALUE_DOUBLE).isEmpty()) {
                            audios.setValueDouble(Double.parseDouble(new String(obj2.getString(Books.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.VALUE_FLOAT).isEmpty()) {
                            audios.setValueFloat(Float.parseFloat(new String(obj2.getString(Books.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.VALUE_BOOLEAN).isEmpty()) {
                            audios.setValueBoolean(Boolean.parseBoolean(new String(obj2.getString(Books.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Books.VALUE_DATE).isEmpty()) {
                            audios.setValueDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Books.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("id_user_creation").isEmpty()) {
                            audios.setIdUserCreation(Integer.parseInt(new String(obj2.getString("id_user_creation").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("date_creation").isEmpty()) {
                            audios.setDateCreation(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString("date_creation").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("id_user_modified").isEmpty()) {
                            audios.setIdUserModified(Integer.parseInt(new String(obj2.getString("id_user_modified").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString("date_modified").isEmpty()) {
                            audios.setDateModified(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString("date_modified").getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // Saved per element, before the next audio is read.
                        audiosRepo.createOrUpdate(audios);
                    }

                    //All selected notifications
                    JSONArray notifications_array = json.getJSONArray("hnd_notifications");
                    // Notifications carry the most date fields. The event date and the reminder
                    // date are optional and parsed with the full pattern, while their hour fields
                    // stay as plain text.
                    for (int k = 0; k < notifications_array.length(); k++) {
                        JSONObject obj2 = notifications_array.getJSONObject(k);

                        Notifications notifications = new Notifications();
                        // Unlike the other types, the notification id is copied only into
                        // idRemote; there is no second numeric copy.
                        notifications.setIdRemote(Integer.parseInt(new String(obj2.getString(Notifications.ID_NOTIFICATION).getBytes("ISO-8859-1"), "UTF-8")));
                        notifications.setIdApp(Integer.parseInt(new String(obj2.getString(Notifications.ID_APP).getBytes("ISO-8859-1"), "UTF-8")));
                        notifications.setName(new String(obj2.getString(Notifications.NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setTopic(new String(obj2.getString(Notifications.TOPIC).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setDescription(new String(obj2.getString(Notifications.DESCRIPTION).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setSpeaker(new String(obj2.getString(Notifications.SPEAKER).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setAvailable(Boolean.parseBoolean(new String(obj2.getString(Notifications.AVAILABLE).getBytes("ISO-8859-1"), "UTF-8")));
                        if (!obj2.getString(Notifications.DATE_EVENT).isEmpty()) {
                            notifications.setDateEvent(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Notifications.DATE_EVENT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        notifications.setHourEvent(new String(obj2.getString(Notifications.HOUR_EVENT).getBytes("ISO-8859-1"), "UTF-8"));
                        if (!obj2.getString(Notifications.DATE_EVENT_REMINDER).isEmpty()) {
                            notifications.setDateEventReminder(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Notifications.DATE_EVENT_REMINDER).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // The reminder hour is kept as text, like the event hour, and nothing ties
                        // it to the reminder date.
                        notifications.setHourEventReminder(new String(obj2.getString(Notifications.HOUR_EVENT_REMINDER).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setPlace(new String(obj2.getString(Notifications.PLACE).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setState(new String(obj2.getString(Notifications.STATE).getBytes("ISO-8859-1"), "UTF-8"));
                        // A separate string field read from Notifications.ID, stored as text
                        // without parsing and independent of the numeric idRemote above.
                        notifications.setId(new String(obj2.getString(Notifications.ID).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setPassword(new String(obj2.getString(Notifications.PASSWORD).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setChannel(new String(obj2.getString(Notifications.CHANNEL).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setAutor(new String(obj2.getString(Notifications.AUTOR).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setDescription2(new String(obj2.getString(Notifications.DESCRIPTION_2).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setUrl(new String(obj2.getString(Notifications.URL).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setUrlImage(new String(obj2.getString(Notifications.URL_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setUrl2(new String(obj2.getString(Notifications.URL_2).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setUrl2Image(new String(obj2.getString(Notifications.URL_2_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setUrl3(new String(obj2.getString(Notifications.URL_3).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setUrl3Image(new String(obj2.getString(Notifications.URL_3_IMAGE).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setFormat(new String(obj2.getString(Notifications.FORMAT).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setCategoryName(new String(obj2.getString(Notifications.CATEGORY_NAME).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setCategory(new String(obj2.getString(Notifications.CATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        notifications.setSubcategory(new String(obj2.getString(Notifications.SUBCATEGORY).getBytes("ISO-8859-1"), "UTF-8"));
                        // Category id and order number are required integers here as well.
                        notifications.setIdCategory(Integer.parseInt(new String(obj2.getString(Notifications.ID_CATEGORY).getBytes("ISO-8859-1"), "UTF-8")));
                        notifications.setOrderNo(Integer.parseInt(new String(obj2.getString(Notifications.ORDER_NO).getBytes("ISO-8859-1"), "UTF-8")));
                        notifications.setUsed(Boolean.parseBoolean(new String(obj2.getString(Notifications.USED).getBytes("ISO-8859-1"), "UTF-8")));
                        notifications.setValueString(new String(obj2.getString(Notifications.VALUE_STRING).getBytes("ISO-8859-1"), "UTF-8"));
                        if (!obj2.getString(Notifications.VALUE_INT).isEmpty()) {
                            notifications.setValueInt(Integer.parseInt(new String(obj2.getString(Notifications.VALUE_INT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Notifications.VALUE_DOUBLE).isEmpty()) {
                            notifications.setValueDouble(Double.parseDouble(new String(obj2.getString(Notifications.VALUE_DOUBLE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Notifications.VALUE_FLOAT).isEmpty()) {
                            notifications.setValueFloat(Float.parseFloat(new String(obj2.getString(Notifications.VALUE_FLOAT).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Notifications.VALUE_BOOLEAN).isEmpty()) {
                            notifications.setValueBoolean(Boolean.parseBoolean(new String(obj2.getString(Notifications.VALUE_BOOLEAN).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Notifications.VALUE_DATE).isEmpty()) {
                            notifications.setValueDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Notifications.VALUE_DATE).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Notifications.ID_USER_CREATION).isEmpty()) {
                            notifications.setIdUserCreation(Integer.parseInt(new String(obj2.getString(Notifications.ID_USER_CREATION).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Notifications.DATE_CREATION).isEmpty()) {
                            notifications.setDateCreation(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Notifications.DATE_CREATION).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Notifications.ID_USER_MODIFIED).isEmpty()) {
                            notifications.setIdUserModified(Integer.parseInt(new String(obj2.getString(Notifications.ID_USER_MODIFIED).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        if (!obj2.getString(Notifications.DATE_MODIFIED).isEmpty()) {
                            notifications.setDateModified(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new String(obj2.getString(Notifications.DATE_MODIFIED).getBytes("ISO-8859-1"), "UTF-8")));
                        }
                        // Saved per element; the last notification is the final write of the pass.
                        notificationsRepo.createOrUpdate(notifications);
                    }

                    // Logs the size of the shared list at error level; at this point it is the
                    // list assigned at the start of this method.
                    Log.e("success Error", allStatesName.size() + " ");
                    // Reached only when every array was processed without a caught exception.
                    Log.d(TAG, "Added");

                }else {
                    // Zero flag: nothing is written, but the response is still returned, so
                    // onPostExecute shows the error toast.
                    Log.d(TAG, "Error");
                }
            }
            catch (JSONException e) {
                // A missing key, a wrong type or a non-object element ends the whole pass here;
                // records already saved stay saved.
                e.printStackTrace();
            }
            catch(NullPointerException e) {
                // Also covers a null response from makeHttpRequest, since json.getInt is the first
                // dereference; in that case null is returned below.
                e.printStackTrace();
            }
            catch(UnsupportedEncodingException e){
                // Cannot occur with ISO-8859-1 and UTF-8, which every Java runtime supports, but
                // the checked exception must be caught.
                e.printStackTrace();
            }
            catch(ParseException e){
                // Thrown by SimpleDateFormat.parse on any unguarded or malformed date, such as an
                // empty product creation date.
                e.printStackTrace();
            }
            catch(NumberFormatException e){
                // Thrown by parseInt, parseDouble or parseFloat on empty or non-numeric text in an
                // unguarded number field.
                e.printStackTrace();
            }

            // Returns the response object itself, or null when the request produced none.
            // Exceptions other than the five caught types propagate out of doInBackground instead.
            return json;
        }


        /**
         * Runs on the main thread with doInBackground's return value. A null response is ignored
         * without any message; otherwise the success flag decides between rebuilding the name list
         * and showing an error toast.
         */
        @Override
        protected void onPostExecute(JSONObject json) {
            super.onPostExecute(json);

            if (json != null) {
                int success;

                try {
                    // The flag is read again from the same object, because doInBackground's local
                    // success value is not carried over.
                    success = json.getInt(TAG_SUCCESS);
                    // A new list replaces the shared one before filling, so entries do not pile up
                    // across broadcasts.
                    allStatesName = new ArrayList<>();

                    if (success != 0) {

                        // Reads the same spg_data array the background pass stored as videos, this
                        // time taking only each element's name field.
                        JSONArray states_array = json.getJSONArray("spg_data");

                        for (int k = 0; k < states_array.length(); k++) {

                            JSONObject obj2 = states_array.getJSONObject(k);
                            // Uses the same Latin-1 to UTF-8 re-decoding as doInBackground.
                            String state = new String(obj2.getString("name").getBytes("ISO-8859-1"), "UTF-8");

                            // Names are added in array order, and duplicates are kept.
                            allStatesName.add(state);

                        }

                        // Logs the count at error level; an array of 12 elements logs 12 followed
                        // by a space.
                        Log.e("success Error", allStatesName.size() + " ");
                        // The receiver's reference is cleared only on this success path. After the
                        // toast path or an exception, the finished task stays referenced until the
                        // next broadcast replaces it.
                        loadInfoTask = null;

                    }else {

                        // A zero success value shows one long toast.
                        showToast(
                                context,
                                context.getResources().getString(R.string.lbl_select_state_error),
                                1, Toast.LENGTH_LONG);
                    }
                }
                catch (JSONException e) {
                    // A missing key or a malformed element stops filling the list partway. Names
                    // already added stay in the new list, and no toast is shown.
                    e.printStackTrace();
                }
                catch(UnsupportedEncodingException e){
                    // Cannot occur with the built-in charsets, but the checked exception from new
                    // String(..., "UTF-8") must be caught.
                    e.printStackTrace();
                }
            }
        }
    }
}

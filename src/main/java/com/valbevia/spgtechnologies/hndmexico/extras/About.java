/*
 * Shows the app's about screen: the description with the version name read from the package
 * manager, an underlined web link, and a scroll view moved to its bottom once laid out. onClick is
 * the single dispatcher for taps, routing by view id to email feedback, WhatsApp and Telegram
 * chats, Twitter, LinkedIn and donation pages, and an animated icon dialog. onCreate registers
 * this activity as listener on the link, the contact-us text and the launcher icon. Five taps on
 * contact-us trigger a database export, gated by the runtime storage permission.
 */
package com.valbevia.spgtechnologies.hndmexico.extras;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.utils.Utils;

import java.util.Random;

public class About extends Activity implements View.OnClickListener {

    TextView tvLinkWeb, tvContactUs, tvSubtitle;
    ScrollView sv;
    ImageView ivIcLauncher;

    private static final String TAG = "About";
    /**
     * Set in onCreate from the package info; if that lookup throws it stays null, and the feedback
     * subjects then contain the text "null" in its place.
     */
    String version;
    int verCode;
    SharedPreferences sharedpreferences;
    /**
     * Counts taps on the contact-us text between exports; onClick resets it to 0 each time it
     * reaches 5.
     */
    int contactUsTaps = 0;
    /**
     * Kept as a field so the icon dialog built by showIconDialog stays referenced by the activity
     * after show returns.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        tvLinkWeb = (TextView) findViewById(R.id.tv_link_web);
        tvLinkWeb.setClickable(true);
        tvLinkWeb.setOnClickListener(this);

        tvContactUs = (TextView) findViewById(R.id.tv_contact_us);
        tvContactUs.setClickable(true);
        tvContactUs.setOnClickListener(this);

        tvSubtitle = (TextView) findViewById(R.id.tv_subtitle);

        ivIcLauncher = (ImageView) findViewById(R.id.iv_ic_launcher);
        ivIcLauncher.setOnClickListener(this);

        try {
            // Flags 0 asks only for the basic package info, which already carries versionName and
            // versionCode.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;

            // The subtitle is the description, a line break, then "v " and the version name, so
            // versionName 1.2 shows as "v 1.2" on the second line.
            tvSubtitle.setText(getResources().getString(R.string.label_app_description) + "\nv " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The underline span covers index 0 to the full length, so the whole website label is
        // underlined, not just part of it.
        SpannableString content = new SpannableString(getResources().getString(R.string.label_website));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvLinkWeb.setText(content);

        // Linkify marks any web URLs in the label as links, which is why onClick has nothing to do
        // for tv_link_web.
        Linkify.addLinks(tvLinkWeb, Linkify.WEB_URLS);

        sv = (ScrollView) findViewById(R.id.scrollViewAboutUs);
        // Posting the scroll defers it until the view has been laid out; before layout getBottom
        // would not yet hold the view's real position.
        sv.post(new Runnable() {

            @Override
            public void run() {
                sv.scrollTo(0, sv.getBottom());
            }
        });
    }

    private void sendFeedback(){
        // Below API 22 the chooser opens without a network check and the subject uses the
        // localized feedback label; from API 22 on it needs a connected mobile or Wi-Fi network,
        // uses a fixed English subject, and otherwise only shows a toast.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            // For example, with app_name "Foo" and version 1.2 the subject reads as the feedback
            // label, then "Foo 1.2 App".
            String subject = getResources().getString(R.string.label_feedback) + " " + getResources().getString(R.string.app_name) + " " + version + " App";
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.setType("plain/text");

            startActivity(Intent.createChooser(intent, getResources().getString(R.string.lbl_feedback)));
        }else{
            if (isDeviceConnected()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                String subject = "Send app " + getResources().getString(R.string.app_name) + " " + version + " feedback";
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.setType("plain/text");

                startActivity(Intent.createChooser(intent, getResources().getString(R.string.lbl_feedback)));

            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.lbl_feedback_not_network), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks whether the mobile or Wi-Fi network is connected.
     * @return true if one of them is connected, false otherwise
     */
    private boolean isDeviceConnected(){

        // Only the mobile and Wi-Fi network types are inspected, so a device online through any
        // other transport counts as not connected here.
        ConnectivityManager conMgr =  (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either lookup can return null, which the null checks below guard against.
        NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED))
        {
            return true;
        }

        return false;
    }

    /**
     * Launch whatsApp with a greeting message
     * @param phoneNumber The phone number
     */
    public void onClickWhatsApp(String phoneNumber) {
        PackageManager pm= getPackageManager();
        try {

            // The smsto URI carries the phone number for ACTION_SENDTO, and the greeting travels
            // separately in EXTRA_TEXT.
            Uri uri = Uri.parse("smsto:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

            String text = getResources().getString(R.string.lbl_hello);
            // getPackageInfo throws before setPackage or startActivity run, so without WhatsApp
            // nothing is launched and only the toast appears.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            intent.setPackage("com.whatsapp");

            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.lbl_open_with)));
        }
        catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Launch whatsApp message
     * @param toNumber Recipient whatsapp number
     */
    void openWhatsappContact(String toNumber) {
        // Same probe-then-send flow as onClickWhatsApp, except the probe runs before the intent is
        // built and the chooser gets an empty title.
        PackageManager pm= this.getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            Uri uri = Uri.parse("smsto:" + toNumber);

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);

            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.lbl_hello));
            sendIntent.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(sendIntent, ""));
        }
        catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the package manager resolves the given package name; GET_ACTIVITIES
     * only changes what info is loaded, not the outcome.
     */
    public static boolean isAppAvailable(Context context, String appName)
    {
        PackageManager pm = context.getPackageManager();
        try
        {
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Launch telegram
     * @param channel The channel or user name to open
     */
    public void openTelegramContact(String channel) throws PackageManager.NameNotFoundException {
        if(sharedpreferences == null) {
            sharedpreferences = getSharedPreferences("mySmallImage", Context.MODE_PRIVATE);
        }

        // ACTION_VIEW on a telegram.me URL is opened by whatever app handles that link unless a
        // package is pinned below.
        Intent telegram = new Intent(Intent.ACTION_VIEW);

        //Add channel or user name
        telegram.setData(Uri.parse("http://telegram.me/" + channel));

        boolean isAppInstalled = isAppAvailable(getApplicationContext(), "org.telegram.messenger");
        // When Telegram is installed the intent is pinned to it; otherwise the http URL falls to
        // another handler such as a browser.
        if(isAppInstalled) {
            //Telegram messenger installed
            telegram.setPackage("org.telegram.messenger");
        }

        startActivity(telegram);
    }

    /**
     * Open the paypal donation page
     */
    public void openDonate(){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getString(R.string.label_donate_paypal)));
        startActivity(i);
    }

    /**
     * Show the app icon dialog
     */
    public void showIconDialog(){
        // The dialog takes this activity as context; it animates for 700 ms with a randomly chosen
        // effect and inflates popup_ic_launcher as its custom view, with this activity passed as
        // that view's click listener.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(this);

        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.app_name))
                .withMessage(getResources().getString(R.string.app_name_attention))
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .setCustomView(R.layout.popup_ic_launcher, this)
                .show();
    }

    /**
     * Open twitter profile
     */
    public void openTwitter(){
        Uri webpage = Uri.parse(getResources().getString(R.string.url_twitter));
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * Open Linked In company page
     */
    public void openLinkedIn(){
        Uri webpage = Uri.parse(getResources().getString(R.string.url_linkedin_company));
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * With random false the result is always Slit. With random true, nextInt draws from 0 to
     * values().length minus 1 and the switch maps draws 1 to 14; draw 0, draw 12 and any draw
     * above 14 all give Slit, so Slit is picked more often than any other single effect.
     */
    public static Effectstype getEffectstype(boolean random){
        Effectstype effect = Effectstype.Slit;

        if(random){
            Random r = new Random();
            int value = r.nextInt(Effectstype.values().length);

            switch(value){
                case 1:
                    effect = Effectstype.Fadein;
                    break;
                case 2:
                    effect = Effectstype.Slideleft;
                    break;
                case 3:
                    effect = Effectstype.Slidetop;
                    break;
                case 4:
                    effect = Effectstype.SlideBottom;
                    break;
                case 5:
                    effect = Effectstype.Slideright;
                    break;
                case 6:
                    effect = Effectstype.Fall;
                    break;
                case 7:
                    effect = Effectstype.Newspager;
                    break;
                case 8:
                    effect = Effectstype.Fliph;
                    break;
                case 9:
                    effect = Effectstype.Flipv;
                    break;
                case 10:
                    effect = Effectstype.RotateBottom;
                    break;
                case 11:
                    effect = Effectstype.RotateLeft;
                    break;
                case 12:
                    effect = Effectstype.Slit;
                    break;
                case 13:
                    effect = Effectstype.Shake;
                    break;
                case 14:
                    effect = Effectstype.Sidefill;
                    break;
                default:
                    effect = Effectstype.Slit;
                    break;
            }
        }

        return effect;
    }

    @Override
    public void onClick(View view) {
       // Routes each tap by the clicked view's id; ids with no case fall through the switch and do
       // nothing.
       switch (view.getId()){
           case R.id.ib_feedback_telegram:
               try {
                   // Both Telegram cases pass a channel or user name string resource; the declared
                   // NameNotFoundException is only logged.
                   openTelegramContact(getResources().getString(R.string.user_profile));
               } catch (PackageManager.NameNotFoundException e) {
                   e.printStackTrace();
               }
               break;
           case R.id.ib_feedback_whatsapp:
               onClickWhatsApp(getResources().getString(R.string.user_number));
               break;
           case R.id.ibFeedback:
               sendFeedback();
               break;
           case R.id.tv_link_web:
               break;
           case R.id.ib_twitter:
               openTwitter();
               break;
           case R.id.iv_ic_launcher:
               showIconDialog();
               break;
           case R.id.ib_linkedin:
               openLinkedIn();
               break;
           case R.id.ib_donate:
               openDonate();
               break;
           case R.id.ib_learn_more:
               try {
                   openTelegramContact(getResources().getString(R.string.label_channel));
               } catch (PackageManager.NameNotFoundException e) {
                   e.printStackTrace();
               }
               break;
           case R.id.tv_contact_us:
               // Every fifth tap exports the database
               contactUsTaps++;
               // The counter resets when it reaches 5, before the permission check, so taps 1 to 4
               // only count and tap 5 exports only if permission is already held; after a denial,
               // five more taps are needed.
               if (contactUsTaps == 5) {
                   contactUsTaps = 0;
                   if(isStoragePermissionGranted()) {
                       // The base name and extension are passed separately and together match the
                       // DATABASE file name in DatabaseContents; the provider authority string
                       // comes from resources.
                       Utils.exportDB(getApplicationContext(), getResources().getString(R.string.provider_authority), "spg_hnd_mexico", ".db", true);
                       break;
                   }
               }
               break;
       }
    }

    public  boolean isStoragePermissionGranted() {
        // On API 23 and up, a missing WRITE_EXTERNAL_STORAGE grant triggers a request for both
        // storage and camera with request code 1 and an immediate false, because the user's answer
        // arrives later rather than as this method's result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,getResources().getString(R.string.permission_granted));
                return true;
            } else {
                Log.v(TAG,getResources().getString(R.string.permission_denied));
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG,"Nothing");
            return true;
        }
    }
}

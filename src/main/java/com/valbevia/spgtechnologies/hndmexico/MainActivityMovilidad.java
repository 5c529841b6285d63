/*
 * Hosts a drawer-navigated screen that swaps one transit fragment at a time into R.id.frame. Menu
 * clicks, the RTP callback setViewDetail and back presses all write the same static state:
 * navItemIndex picks the fragment, CURRENT_TAG tags it and routeNumber feeds the route-modules
 * screen. They then call loadHomeFragment, which checks the drawer item, sets the toolbar title
 * and posts a fragment replacement unless a fragment with that tag is already attached. The drawer
 * also launches external intents (share, rate, links), and startService schedules a daily
 * broadcast to SyncReceiver.
 */
package com.valbevia.spgtechnologies.hndmexico;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;
import com.valbevia.spgtechnologies.hndmexico.database.repo.NotificationsRepo;
import com.valbevia.spgtechnologies.hndmexico.extras.About;
import com.valbevia.spgtechnologies.hndmexico.fragment.AboutUsFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.CablebusFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.GridFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.MetroFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.MexibusFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.ProductsFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.RTPFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.RTPRouteModulesFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.YoutubeVideosFragment;
import com.valbevia.spgtechnologies.hndmexico.notifications.SyncReceiver;

import java.util.Calendar;
import java.util.Date;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class MainActivityMovilidad extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, RTPFragment.OnViewDetail{

    /**
     * Toggle created in onCreate and added with addDrawerListener; onOptionsItemSelected hands
     * item clicks to it so the toolbar's drawer button opens the drawer.
     */
    ActionBarDrawerToggle toggle;
    /**
     * Set by the first back press on the route-modules screen and cleared 1000 ms later by a
     * posted Runnable; a second press while it is true finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    private Toolbar toolbar;
    private FloatingActionButton fab;
    private String[] activityTitles;
    // index to identify current nav menu item
    public static int navItemIndex = 0;
    /**
     * Menu resource id matching navItemIndex, used by selectNavMenu to mark the drawer item as
     * checked; it is static, so it outlives a single activity instance.
     */
    public static int idNavItemIndex = 0;
    /**
     * RTP route chosen in setViewDetail; read when navItemIndex is 51 to build the route-modules
     * fragment, and by setToolbarTitle for indexes of 8 and above.
     */
    public static int routeNumber;
    // tags used to attach the fragments
    private static final String TAG_HOME = "home";
    private static final String TAG_TREN_LIGERO = "tren_ligero";
    private static final String TAG_TROLEBUS = "trolebus";
    private static final String TAG_GRAPHICS = "graphics";
    private static final String TAG_SUBURBANO = "suburbano";
    private static final String TAG_MEXIBUS = "mexibus";
    private static final String TAG_CABLEBUS = "cablebus";
    private static final String TAG_RTP = "rtp";
    private static final String TAG_RTP_ROUTE_MODULES = "rtp_route_modules";
    /**
     * Tag given to the fragment in R.id.frame; loadHomeFragment compares it against the
     * FragmentManager to skip reloading the screen already shown.
     */
    public static String CURRENT_TAG = TAG_HOME;
    private ImageView imgNavHeaderBg, ivProfile;
    private TextView txtWebsite;
    private static final String urlNavHeaderBg   ="http://api.androidhive.info/images/nav-menu-header-bg.jpg";
    private static final String urlProfileImg = "https://lh3.googleusercontent.com/eCtE_G34M9ygdkmOpYvCag1vBARCmZwnVS6rS5t4JLzJ6QgQSBquM0nuTsCpLhYbKljoyS-txg";

    // Componentes
    Fragment fragment;
    /**
     * Main-thread handler used to defer the fragment transaction until after the drawer click has
     * been handled.
     */
    private Handler mHandler;
    private boolean shouldLoadHomeFragOnBackPress = true;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private View navHeader;
    private LinearLayout llHeader;
    private TextView tvName;
    ProgressDialog pDialog;
    /**
     * Timer started by OpenProductsFragment to animate dots in the progress dialog; cancelled in
     * its onPostExecute.
     */
    CountDownTimer countDownTimer = null;
    /**
     * Notification row loaded in onCreate; stays null if the database setup throws, and
     * startService only builds its toast when it is non-null.
     */
    Notifications notification;
    NotificationsRepo notificationsRepo;

    /**
     * Ordering matters here: the drawer, the toggle and the header views must be bound before
     * setUpNavigationView and the first loadHomeFragment use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Database errors are caught and printed so the screen still opens; notificationsRepo and
        // notification then stay null.
        try{
            DatabaseManager.init(getApplicationContext());
            notificationsRepo = new NotificationsRepo(getApplicationContext());
            notification = notificationsRepo.findByApp(8,true);
        }catch(Exception e){
            e.printStackTrace();
        }

        // Created on the main thread, so posted Runnables run on the UI thread.
        mHandler = new Handler();

        // Componentes
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // NavigationView keeps one item listener, so the listener installed by setUpNavigationView
        // on the next call replaces this one.
        navigationView.setNavigationItemSelectedListener(this);

        activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles);

        setUpNavigationView();

        // Navigation view header
        navHeader = navigationView.getHeaderView(0);
        ivProfile = (ImageView) navHeader.findViewById(R.id.iv_profile);
        // The name, website and profile views start hidden; Glide still loads images into
        // ivProfile and the name is still set, but they stay invisible.
        ivProfile.setVisibility(View.GONE);
        tvName = (TextView) navHeader.findViewById(R.id.tv_name);
        txtWebsite = (TextView) navHeader.findViewById(R.id.tv_website);
        tvName.setVisibility(View.GONE);
        txtWebsite.setVisibility(View.GONE);
        llHeader = (LinearLayout) navHeader.findViewById(R.id.ll_header);


        /************Fab action***********/
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a transient message, then opens the contact URI through
                // openWhatsAppContactUs.
                Snackbar.make(view, "Contactando...", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                openWhatsAppContactUs();
            }
        });

        // Returning false leaves the long press unconsumed, so the normal click handling is not
        // suppressed.
        fab.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        // load nav menu header data
        loadNavHeader();

        // initializing navigation menu
        setUpNavigationView();

        // Only a fresh start resets the static navigation state to the home item; after recreation
        // the FragmentManager restores the fragments and the static fields keep their values.
        if (savedInstanceState == null) {
            idNavItemIndex = R.id.nav_home;
            navItemIndex = 0;
            CURRENT_TAG = TAG_HOME;
            loadHomeFragment();
        }


    }

    /***
     * Load navigation menu header information
     * like background image, profile image
     * name, website, notifications action view (dot)
     */
    private void loadNavHeader() {
        // name, website
        tvName.setText(getResources().getString(R.string.lbl_metro));

        // loading header background image
        Glide.with(this).load(urlNavHeaderBg)
                .transition(withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProfile);

        // showing dot next to notifications label
        navigationView.getMenu().getItem(8).setActionView(R.layout.menu_dot);
    }
    /***
     * Loads the fragment of the selected
     * navigation menu item into the main frame
     */
    private void loadHomeFragment() {
        // selecting appropriate nav menu item
        selectNavMenu();

        // set toolbar title
        setToolbarTitle();

        // if user select the current navigation menu again, don't do anything
        // just close the navigation drawer
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            // Reached when the tagged fragment is already attached, for example when the drawer
            // item on screen is tapped again; this also happens for navItemIndex 8, because that
            // item leaves CURRENT_TAG unchanged.
            drawer.closeDrawers();

            // show or hide the fab button
            toggleFab();
            // Returning here skips the transaction and invalidateOptionsMenu, so the fragment
            // instance and its state are kept.
            return;
        }
        // The replacement is posted, not run inline, so the drawer can start closing before the
        // new fragment is built.
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                // update the main content by replacing fragments
                Fragment fragment = getHomeFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                // replace removes whatever is in R.id.frame and attaches the new fragment under
                // CURRENT_TAG, which is what the early-return check above looks up.
                fragmentTransaction.replace(R.id.frame, fragment, CURRENT_TAG);
                // commitAllowingStateLoss does not throw if the posted Runnable runs after the
                // activity has saved its state; the transaction may then be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        };
        // add to the message queue
        mHandler.post(mPendingRunnable);
        // show or hide the fab button
        toggleFab();
        //Closing drawer on item click
        drawer.closeDrawers();
        // refresh toolbar menu
        invalidateOptionsMenu();
    }
    /***
     * Returns respected fragment that user
     * selected from navigation menu
     */
    private Fragment getHomeFragment() {
        // Maps navItemIndex to a new fragment instance and, as a side effect, sets the header icon
        // (ivProfile) and header background for that screen; any unlisted index, such as 8, falls
        // through to a plain MetroFragment with no header change.
        switch (navItemIndex) {
            case 0:
                // home
                MetroFragment metroFragment = new MetroFragment();
                // DiskCacheStrategy.DATA caches only the source data, while the cases using ALL
                // also cache the transformed result.
                Glide.with(this).load(R.drawable.ic_hnd_icon)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .fitCenter()
                        .thumbnail(1.0f)
                        .into(ivProfile);
                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_hnd_large_3);
                return metroFragment;


            case 1:
                // about us
                AboutUsFragment aboutUsFragment = new AboutUsFragment();
                Glide.with(this).load(R.drawable.ic_about_us)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .thumbnail(1.0f)
                        .into(ivProfile);
                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_about_us);
                return aboutUsFragment;
            case 2:
                // products
                ProductsFragment productsFragment = new ProductsFragment();
                Glide.with(this).load(R.drawable.ic_tren_ligero)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .thumbnail(1.0f)
                        .into(ivProfile);
                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_products);
                return productsFragment;
            case 3:
                // gallery
                GridFragment gridFragment = new GridFragment();
                Glide.with(this).load(R.drawable.ic_trolebus2019)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(1.0f)
                        .into(ivProfile);
                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_products);
                return gridFragment;
            case 4:
                // RTP
                RTPFragment rtpFragment = new RTPFragment();
                // Hands this activity, which implements RTPFragment.OnViewDetail, to the fragment,
                // so a route choice there can call setViewDetail.
                rtpFragment.create(MainActivityMovilidad.this);
                Glide.with(this).load(R.drawable.rtp)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(1.0f)
                        .into(ivProfile);

                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_products);
                return rtpFragment;
            case 5:
                // videos
                YoutubeVideosFragment youtubeVideosFragment = new YoutubeVideosFragment();

                Glide.with(this).load(R.drawable.ic_metrobus)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .fitCenter()
                        .thumbnail(1.0f)
                        .into(ivProfile);

                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_youtube);
                return youtubeVideosFragment;
            case 6:
                // Mexibus
                MexibusFragment mexibusFragment = new MexibusFragment();
                // Mexibus logo
                Glide.with(this).load(R.drawable.ic_mexibus2)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(1.0f)
                        .into(ivProfile);

                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_products);
                return mexibusFragment;

            case 7:
                // Cablebus
                CablebusFragment cablebusFragment = new CablebusFragment();
                Glide.with(this).load(R.drawable.ic_cablebus)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(1.0f)
                        .into(ivProfile);

                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_products);
                return cablebusFragment;
            // 51 is set only through setViewDetail, not by the drawer; it shows the modules of the
            // route stored in routeNumber.
            case 51:
                // RTP route modules
                RTPRouteModulesFragment rtpRouteModulesFragment = new RTPRouteModulesFragment();
                // routeNumber must be set before this runs; setViewDetail assigns it before
                // calling loadHomeFragment.
                rtpRouteModulesFragment.create(routeNumber,this);
                Glide.with(this).load(R.drawable.rtp)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(1.0f)
                        .into(ivProfile);
                // loading header background image
                navHeader.setBackgroundResource(R.drawable.header_products);
                return rtpRouteModulesFragment;
            // No header image or background is set here, so the previous header stays visible.
            default:
                return new MetroFragment();
        }
    }

    /**
     * Indexes 0 to 7 take their title from the nav_item_activity_titles array, so that array needs
     * at least eight entries. Higher indexes use routeNumber: setViewDetail(51, 3) gives the
     * route_3_pink string. A route outside 1 to 7 leaves the current title unchanged.
     */
    private void setToolbarTitle() {
        if(navItemIndex < 8){
            getSupportActionBar().setTitle(activityTitles[navItemIndex]);
        }
        else{
            if(routeNumber == 1){
                getSupportActionBar().setTitle(getResources().getString(R.string.action_rtp_route_1_green));
            }
            else if(routeNumber == 2){
                getSupportActionBar().setTitle(getResources().getString(R.string.action_rtp_route_2_orange));
            }
            else if(routeNumber == 3){
                getSupportActionBar().setTitle(getResources().getString(R.string.action_rtp_route_3_pink));
            }
            else if(routeNumber == 4){
                getSupportActionBar().setTitle(getResources().getString(R.string.action_rtp_route_4_skyblue));
            }
            else if(routeNumber == 5){
                getSupportActionBar().setTitle(getResources().getString(R.string.action_rtp_route_5_yellow));
            }
            else if(routeNumber == 6){
                getSupportActionBar().setTitle(getResources().getString(R.string.action_rtp_route_6_blue));
            }
            else if(routeNumber == 7){
                getSupportActionBar().setTitle(getResources().getString(R.string.action_rtp_route_7_red));
            }
        }

    }

    private void selectNavMenu() {
        // Only indexes 0 to 6 are checked here, so the Cablebus item (7), index 8 and the
        // route-modules screen (51) do not update the checked drawer item.
        if(navItemIndex < 7){
            navigationView.getMenu().getItem(navItemIndex).setChecked(true);
            navigationView.setCheckedItem(idNavItemIndex);
        }
    }

    /**
     * Installs the drawer listener that turns each menu id into navItemIndex, CURRENT_TAG and the
     * header name, then calls loadHomeFragment. It also attaches a second drawer toggle to the
     * layout.
     */
    private void setUpNavigationView() {
        //Setting Navigation View Item Selected Listener to handle the item click of the navigation menu
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // update the main content by replacing fragments
                switch (menuItem.getItemId()) {
                    // R.id.home only resets the index and tag; unlike nav_home, it keeps
                    // idNavItemIndex and the header name unchanged.
                    case R.id.home:
                        navItemIndex = 0;
                        CURRENT_TAG = TAG_HOME;
                        break;

                    //Replacing the main content with ContentFragment Which is our Inbox View;
                    case R.id.nav_home:
                        idNavItemIndex = R.id.nav_home;
                        navItemIndex = 0;
                        CURRENT_TAG = TAG_HOME;
                        tvName.setText(getResources().getString(R.string.lbl_metro));
                        break;

                    case R.id.nav_suburbano:
                        idNavItemIndex = R.id.nav_suburbano;
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_SUBURBANO;
                        tvName.setText(getResources().getString(R.string.lbl_metro));
                        break;

                    case R.id.nav_tren_ligero:
                        idNavItemIndex = R.id.nav_tren_ligero;
                        navItemIndex = 2;
                        CURRENT_TAG = TAG_TREN_LIGERO;
                        tvName.setText(getResources().getString(R.string.lbl_products));
                        break;
                    case R.id.nav_trolebus:
                        idNavItemIndex = R.id.nav_trolebus;
                        navItemIndex = 3;
                        CURRENT_TAG = TAG_TROLEBUS;
                        tvName.setText(getResources().getString(R.string.lbl_trolebus));
                        break;
                    case R.id.nav_rtp:
                        idNavItemIndex = R.id.nav_rtp;
                        navItemIndex = 4;
                        CURRENT_TAG = TAG_RTP;
                        tvName.setText(getResources().getString(R.string.lbl_rtp));
                        break;
                    case R.id.nav_metrobus:
                        idNavItemIndex = R.id.nav_metrobus;
                        navItemIndex = 5;
                        CURRENT_TAG = TAG_GRAPHICS;
                        tvName.setText(getResources().getString(R.string.lbl_metrobus));
                        break;
                    case R.id.nav_mexibus:
                        idNavItemIndex = R.id.nav_mexibus;
                        navItemIndex = 6;
                        CURRENT_TAG = TAG_MEXIBUS;
                        tvName.setText(getResources().getString(R.string.lbl_mexibus));
                        break;
                    case R.id.nav_cablebus:
                        idNavItemIndex = R.id.nav_cablebus;
                        navItemIndex = 7;
                        CURRENT_TAG = TAG_CABLEBUS;
                        tvName.setText(getResources().getString(R.string.lbl_cablebus));
                        break;
                    // Sets index 8 but keeps the previous CURRENT_TAG and idNavItemIndex, so
                    // loadHomeFragment finds the current fragment still attached and only closes
                    // the drawer.
                    case R.id.nav_movilidad_integrada:
                        navItemIndex = 8;
                        break;

                    // The entries from here down start another activity or an external intent and
                    // return without touching navItemIndex or the fragment.
                    case R.id.nav_about_us:
                        // launch new intent instead of loading fragment
                        startActivity(new Intent(MainActivityMovilidad.this, About.class));
                        return true;
                    case R.id.nav_website:
                        website();
                        return true;
                    case R.id.nav_suggest:
                        openWhatsApp();
                        return true;
                    case R.id.nav_share:
                        shareApp();
                        return true;

                    case R.id.nav_rate_it:
                        rateIt();
                        return true;

                    case R.id.nav_more_apps:
                        moreApps();
                        return true;

                    default:
                        // Unknown ids fall back to index 0 but keep the previous CURRENT_TAG, so
                        // whether a fragment is loaded depends on which tag was last attached.
                        navItemIndex = 0;
                }

                //Checking if the item is in checked state or not, if not make it in checked state
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                // Whatever the branch above did, the item always ends up checked.
                menuItem.setChecked(true);

                loadHomeFragment();

                return true;
            }
        });


        // The open and close overrides only call super, so this toggle keeps the standard
        // hamburger icon behaviour.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar,R.string.openDrawer, R.string.closeDrawer){

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the actionbarToggle to drawer layout
        drawer.setDrawerListener(actionBarDrawerToggle);

        //calling sync state is necessary or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no option items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // Lets the drawer toggle consume the toolbar's home button so it opens or closes the
        // drawer.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void toggleFab() {
        // The contact button is shown only on the home screen (index 0) and hidden on every other
        // index.
        if (navItemIndex == 0)
            fab.show();
        else
            fab.hide();
    }

    /**
     * Interface callback that only closes the drawer; the item routing lives in the listener set
     * by setUpNavigationView.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Shows the modules of the selected RTP route
     * @param navItemIndex index of the fragment to load
     * @param routeNumber selected route
     */
    @Override
    public void setViewDetail(int navItemIndex, int routeNumber) {
        // Writes the shared static state that loadHomeFragment reads; RTPFragment calls this with
        // 51 to open the modules of the chosen route.
        MainActivityMovilidad.navItemIndex = navItemIndex;
        MainActivityMovilidad.CURRENT_TAG = TAG_RTP_ROUTE_MODULES;
        MainActivityMovilidad.routeNumber = routeNumber;
        loadHomeFragment();
    }

    /***********************************Menu Options************************/

    private void shareApp() {
        // Any failure while building or launching the share chooser is caught and printed, so the
        // screen is not affected.
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // FLAG_ACTIVITY_NEW_DOCUMENT asks the system to open the target as a separate task
            // document in recents.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The subject is the app name followed by "!"; the body is the extra-text label, a
            // blank line, then msg_share formatted with the app name.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "!");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.lbl_extra_text) + " \n\n" +
                    String.format(getResources().getString(R.string.msg_share), getResources().getString(R.string.app_name)));
            // A chooser makes the user pick a target app each time instead of using a default.
            startActivity(Intent.createChooser(sendIntent,
                    getResources().getString(R.string.lbl_share_text)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the URI stored in url_whatsapp_direct with ACTION_VIEW; the suggest item in the drawer
     * uses this.
     */
    public void openWhatsApp() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_whatsapp_direct));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }
    /**
     * Same as openWhatsApp but uses the url_whatsapp_contact resource; the floating button calls
     * it.
     */
    public void openWhatsAppContactUs() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_whatsapp_contact));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }

    /**
     * Opens the URI in url_playstore_spgtechnologies with ACTION_VIEW.
     */
    public void moreApps() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_playstore_spgtechnologies));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);

    }

    public void rateIt() {

        // The store details URI is built from the provider_authority string used as the package
        // id, so that resource must hold the app's package name.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getResources().getString(R.string.provider_authority));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);

    }
    /**
     * Opens the URI in label_website_bitly with ACTION_VIEW.
     */
    public void website() {

        Uri uri = Uri.parse(getResources().getString(R.string.label_website_bitly));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);

    }
    /******************************End Menu Options******************************/
    @Override
    public void onBackPressed() {
        // On the route-modules screen, back first returns to the RTP route list. Only a second
        // press within 1000 ms closes the activity.
        if(navItemIndex == 51){
            if (doubleBackToExitPressedOnce) {
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            // go back from the route modules to the RTP list
            navItemIndex = 4;
            // TAG_RTP no longer matches an attached fragment, since it was replaced by the
            // route-modules screen, so loadHomeFragment builds a new RTPFragment.
            CURRENT_TAG = TAG_RTP;
            loadHomeFragment();

            // Clears the flag after 1000 ms, so a later back press on the RTP list goes through
            // the normal path below.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 1000);
            return;
        }
        else{
            // On every other screen, an open drawer is closed first; otherwise the default back
            // handling runs, navItemIndex is reset to 0 and the activity finishes.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
                return;
            } else {
                super.onBackPressed();
            }
            super.onBackPressed();
            // The index is static, so it is reset to home here so that it does not carry over to
            // the next instance.
            navItemIndex = 0;
            finish();
        }


    }

    /**
     * Background task that shows a spinner dialog, waits briefly, builds a ProductsFragment and
     * animates the dialog text until the task ends. It writes the activity's pDialog and
     * countDownTimer fields.
     */
    class OpenProductsFragment extends AsyncTask<String, String, Fragment> {

        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is stored in the activity field pDialog so that onProgressUpdate and
            // onPostExecute can update and dismiss it.
            pDialog = new ProgressDialog(MainActivityMovilidad.this);
            pDialog.setMessage(MainActivityMovilidad.this.getApplication().getResources().getString(R.string.label_progress_connecting));
            pDialog.setIndeterminate(false);
            // With setCancelable(false), back and outside taps do not close the dialog; the cancel
            // listener below runs only if the dialog is cancelled from code.
            pDialog.setCancelable(false);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
            // Links cancelling the dialog to cancelling the task, with the running thread
            // interrupted.
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    OpenProductsFragment.this.cancel(true);
                }
            });
        }

        /**
         * Sleeps 300 ms, publishes a single progress update to start the dot animation, then
         * creates the fragment and sets the header. Errors are printed, and null is returned if
         * the fragment was not created.
         */
        protected Fragment doInBackground(String... args) {
            Log.d("ProgressDialog", "Se Ejecuto Bien");
            ProductsFragment fragment = null;
            try {
                try {
                    Thread.sleep(300);
                    publishProgress("");
                }catch (InterruptedException e) {
                    // Thread.interrupted() reads and clears the interrupt flag, and execution goes
                    // on to create the fragment anyway.
                    Thread.interrupted();
                }

                fragment = new ProductsFragment();
                Glide.with(getApplicationContext()).load(R.drawable.ic_tren_ligero)
                        .transition(withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .thumbnail(1.0f)
                        .into(ivProfile);
                navHeader.setBackgroundResource(R.drawable.header_products);


            } catch (Exception e) {
                e.printStackTrace();
            }

            return fragment;
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Five-second timer that ticks about once per second; each tick adds a dot to the
            // "connecting" message.
            countDownTimer =new CountDownTimer(5 * 1000, 1000) {
                String points = "";
                @Override
                public void onTick(long millisUntilFinished) {
                    // The dots cycle: after ".", ".." and "..." the string resets to empty, so the
                    // next tick starts again at ".".
                    points += ".";
                    pDialog.setMessage(MainActivityMovilidad.this.getResources().getString(R.string.label_progress_connect) + points + " ");
                    if(points.length()==3){
                        points = "";
                    }

                }
                @Override
                public void onFinish() {
                }
            }.start();

        }


        /**
         * Dismisses the dialog and stops the dot timer; the fragment is only checked for null and
         * logged.
         */
        protected void onPostExecute(ProductsFragment fragment) {
            pDialog.dismiss();


            if (fragment != null)
                Log.d("pdf_file", "Fine");

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer.onFinish();

        }
    }

    /**
     * Registers a repeating RTC_WAKEUP alarm that broadcasts to SyncReceiver once a day, with the
     * first trigger set to 00:00:00 today. AlarmManager fires an alarm right away if its first
     * trigger time has already passed.
     */
    public void startService() {
        Intent sIntent = new Intent(getApplicationContext(),
                SyncReceiver.class);

        // Request code 199 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and updates
        // its extras, so repeated calls target the same alarm.
        PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(),
                199, sIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am= (AlarmManager)getSystemService(Context.ALARM_SERVICE);

        // Only hour, minute and second are zeroed; the milliseconds keep the current value.
        Calendar cal =Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        // set the alarm for particular time
        am.setRepeating(AlarmManager.RTC_WAKEUP,
                cal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                sender);

        // Debug toast showing, for the loaded notification, its noon time, its time minus three
        // minutes and its original time.
        if(notification!=null)
            Toast.makeText(getApplicationContext(),"Midday on: " +
                            middayNotificationDate(notification.getDateEvent()).getTime().toString() +
                            "\n Reminder on: "+reminderNotificationDate(notification.getDateEvent()).getTime().toString() +
                            "\n Start on"+dateToCalendar (notification.getDateEvent()).getTime().toString()
                    ,Toast.LENGTH_SHORT).show();

        // This PendingIntent is built but not stored. The alarm below is registered with sender
        // again, and AlarmManager replaces an alarm set with an equal PendingIntent, so one daily
        // alarm remains.
        Intent rIntent = new Intent(getApplicationContext(),SyncReceiver.class);

        PendingIntent.getBroadcast(getApplicationContext(),
                199, rIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am2= (AlarmManager)getSystemService(Context.ALARM_SERVICE);

        Calendar cal2 =Calendar.getInstance();
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);

        // set the alarm for particular time
        am2.setRepeating(AlarmManager.RTC_WAKEUP,
                cal2.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                sender);


    }
    /**
     * Wraps the Date in a Calendar using the default time zone and locale, so getTime() gives back
     * the same instant.
     */
    private Calendar dateToCalendar(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Keeps the calendar day of the date and moves the time to 12:00:00.000; an event at 08:45:30
     * gives 12:00:00 that same day.
     */
    private Calendar middayNotificationDate(Date date){
        Calendar midday = Calendar.getInstance();
        midday.setTime(date);
        midday.set(Calendar.HOUR_OF_DAY, 12);// For 12 Hours
        midday.set(Calendar.MINUTE, 0);
        midday.set(Calendar.SECOND, 0);
        midday.set(Calendar.MILLISECOND, 0);
        return midday;
    }

    /**
     * Subtracts three minutes; Calendar.add rolls into the previous day when needed, so 00:01
     * gives 23:58 of the day before.
     */
    private Calendar reminderNotificationDate(Date date){
        Calendar midday = Calendar.getInstance();
        midday.setTime(date);
        midday.add(Calendar.MINUTE, -3);
        return midday;
    }

}

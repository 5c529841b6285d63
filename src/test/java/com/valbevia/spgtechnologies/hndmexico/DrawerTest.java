/*
 * Robolectric tests of the main screen's navigation drawer and options menu. Each test starts from
 * MainActivityMovilidad with its start-up dialog dismissed, picks drawer items through choose, and
 * checks the fragment in R.id.frame, the toolbar title, and any dialog, toast, clipboard text or
 * started intent that follows. Small helpers hide the shadow calls: menuDialog clicks an options
 * item and returns the dialog it opened, nextStarted pops the next started intent, and row lays a
 * list out so a view holder exists at a position. The video test also syncs from the test server
 * first.
 */
package com.valbevia.spgtechnologies.hndmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.navigation.NavigationView;
import com.valbevia.spgtechnologies.hndmexico.database.model.Products;
import com.valbevia.spgtechnologies.hndmexico.database.repo.ProductsRepo;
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

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DrawerTest extends AppTestCase {

    /**
     * The application of the current test; started activities and system services are read through
     * it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivityMovilidad main;

    @Before
    public void openMainScreen() {
        main = Robolectric.setupActivity(MainActivityMovilidad.class);
        // idle runs the queued main-thread work, so the dialog shown at start-up exists by the
        // time it is dismissed.
        idle();
        ShadowDialog.getLatestDialog().dismiss();
    }

    private Fragment choose(int navItem) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navItem, 0);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private String title() {
        return main.getSupportActionBar().getTitle().toString();
    }

    private String header() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Reads the name line of the drawer's first header view; productsShowsWhatTheRepoHolds
        // expects it to read lbl_products.
        return ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_name)).getText().toString();
    }

    /** The fragment's own viewer, not another screen's, is the one it set up for its file. */
    static boolean ownViewerIsSetUp(Fragment shown) {
        return ((PDFView) shown.getView().findViewById(R.id.pdfView)).isBestQuality();
    }

    private Dialog menuDialog(int item) {
        shadowOf(main).clickMenuItem(item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test at once if the menu item opened no dialog or the latest dialog is already
        // closed.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Pops the next started intent, so each call sees the following one; it gives null when
        // none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aboutUsShowsTheMissionAndValues() {
        Fragment shown = choose(R.id.nav_suburbano);
        assertTrue(shown instanceof AboutUsFragment);
        assertEquals("Nosotros", title());
        RecyclerView list = (RecyclerView) shown.getView();
        // The count comes from the adapter rather than from the rows on screen, so all 13 rows of
        // the list are counted.
        assertEquals(13, list.getAdapter().getItemCount());

        // Rows that once showed the values header are reused for ordinary rows on the way back.
        while (list.canScrollVertically(1)) list.scrollBy(0, 100);
        while (list.canScrollVertically(-1)) list.scrollBy(0, -100);
        // Each attached row must show its description line; a recycled row must not keep the look
        // it had as a header.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_dessert_label_desc).getVisibility());
        }
    }

    @Test
    public void productsShowsWhatTheRepoHolds() {
        Products product = new Products();
        product.setName("Perfume Único");
        product.setPrice(250.0);
        // The product is stored before the screen is chosen, because ProductsFragment reads the
        // repository only when it builds its view.
        new ProductsRepo(app).create(product);

        Fragment shown = choose(R.id.nav_tren_ligero);
        assertTrue(shown instanceof ProductsFragment);
        assertEquals("Productos", title());
        assertEquals(main.getString(R.string.lbl_products), header());
        // Row 0 is the product stored above, in the "name  $price" form with two spaces.
        assertEquals("Perfume Único  $250.0", ((ListView) shown.getView()).getAdapter().getItem(0));
    }

    @Test
    public void galleryOptionOpensEditAndRemove() {
        Fragment shown = choose(R.id.nav_trolebus);
        assertTrue(shown instanceof GridFragment);
        assertEquals("Galería", title());
        GridView grid = (GridView) shown.getView();
        // Four cells, one for each gallery_users entry.
        assertEquals(4, grid.getAdapter().getCount());

        // Calling getView with no recycled view builds the first cell directly, without laying out
        // the grid.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Ana López", ((TextView) cell.findViewById(R.id.name)).getText().toString());
        cell.findViewById(R.id.option).performClick();
        // Picks Remove from the cell's popup menu; the cell answers with a "Remove" toast.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.remove, 0);
        assertEquals("Remove", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rtpRouteOpensItsModulesAndBackReturns() {
        assertTrue(choose(R.id.nav_rtp) instanceof RTPFragment);
        assertEquals("RTP", title());

        // The route item belongs to the RTP screen's options menu and replaces the frame's
        // fragment with the module viewer.
        shadowOf(main).clickMenuItem(R.id.action_route_3_pink);
        idle();
        Fragment modules = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(modules instanceof RTPRouteModulesFragment);
        assertTrue(ownViewerIsSetUp(modules));
        assertEquals(main.getString(R.string.action_rtp_route_3_pink), title());
        // The route's PDF must have been copied into the cache folder and be readable for the
        // viewer.
        assertTrue(new File(main.getCacheDir(), "rtp_routes_module3_cdmx.pdf").canRead());

        // Back must return to RTPFragment and restore its title, which means the modules screen
        // was on the back stack.
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof RTPFragment);
        assertEquals("RTP", title());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Advancing the main looper's clock by one second lets the closing slide run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll(); // the frame that ends the closing slide
        idle();
        // The activity not finishing shows that the first back was spent on the drawer alone.
        assertFalse(main.isFinishing());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        main.onBackPressed();
        // With the drawer shut, the next back finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void rtpMenuOpensHoursAndPriceDialogs() {
        choose(R.id.nav_rtp);
        // The hours dialog must carry the tittle_hours_service title; the price dialog only needs
        // a non-empty message.
        assertEquals(main.getString(R.string.tittle_hours_service), text(menuDialog(R.id.action_hours_of_service), R.id.alertTitle));
        assertFalse(text(menuDialog(R.id.action_price), R.id.message).isEmpty());
    }

    @Test
    public void mapScreensCopyTheirPdfAndOpenEveryDialog() {
        int[] items = {R.id.nav_mexibus, R.id.nav_cablebus};
        Class<?>[] screens = {MexibusFragment.class, CablebusFragment.class};
        String[] pdfs = {"mexico_mexibus.pdf", "cablebus_cdmx3.pdf"};
        for (int i = 0; i < items.length; i++) {
            Fragment shown = choose(items[i]);
            assertEquals(screens[i], shown.getClass());
            assertTrue(ownViewerIsSetUp(shown));
            // The titles of these two screens sit at indexes 6 and 7 of nav_item_activity_titles,
            // in the same order as items.
            assertEquals(main.getResources().getStringArray(R.array.nav_item_activity_titles)[6 + i], title());
            assertTrue(new File(main.getCacheDir(), pdfs[i]).canRead());
            // Each of the four options items must open a showing dialog with a non-empty title.
            for (int item : new int[]{R.id.action_hours_of_service, R.id.action_what_is_it, R.id.action_price, R.id.action_user_support}) {
                assertFalse(text(menuDialog(item), R.id.alertTitle).isEmpty());
            }
        }
    }

    @Test
    public void hoursDialogCopiesAndShares() {
        choose(R.id.nav_mexibus);
        Dialog dialog = menuDialog(R.id.action_hours_of_service);
        String title = text(dialog, R.id.alertTitle);
        // The first button copies text that starts with the dialog's title to the clipboard.
        dialog.findViewById(R.id.button1).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(title));

        dialog = menuDialog(R.id.action_hours_of_service);
        // The second button opens a chooser whose wrapped ACTION_SEND text also starts with the
        // title.
        dialog.findViewById(R.id.button2).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(title));
    }

    @Test
    public void userSupportDialsAndMails() {
        choose(R.id.nav_cablebus);
        Dialog dialog = menuDialog(R.id.action_user_support);
        dialog.findViewById(R.id.tv_phone).performClick();
        // Tapping the phone must start a dial intent; tapping the email must start a chooser that
        // wraps a message/rfc822 intent.
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
        dialog.findViewById(R.id.tv_email).performClick();
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void integratedMobilityKeepsTheScreen() {
        choose(R.id.nav_mexibus);
        // Choosing integrated mobility leaves the Mexibus screen in the frame, while home switches
        // to MetroFragment with the app's title.
        assertTrue(choose(R.id.nav_movilidad_integrada) instanceof MexibusFragment);
        assertTrue(choose(R.id.nav_home) instanceof MetroFragment);
        assertEquals("HND México", title());
    }

    @Test
    public void drawerActionsStartTheirIntents() {
        choose(R.id.nav_about_us);
        // Each drawer action starts one intent, checked right after choose and popped by
        // nextStarted so that the next check sees its own intent.
        assertEquals(About.class.getName(), nextStarted().getComponent().getClassName());
        choose(R.id.nav_website);
        assertEquals(main.getString(R.string.label_website_bitly), nextStarted().getDataString());
        choose(R.id.nav_suggest);
        assertEquals(main.getString(R.string.url_whatsapp_direct), nextStarted().getDataString());
        choose(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, ((Intent) nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        choose(R.id.nav_rate_it);
        // The rating link is checked only by its ending, "id=" followed by the package name.
        assertTrue(nextStarted().getDataString().endsWith("id=" + main.getPackageName()));
        choose(R.id.nav_more_apps);
        assertEquals(main.getString(R.string.url_playstore_spgtechnologies), nextStarted().getDataString());
    }

    @Test
    public void videosShowEightSectionsOfSyncedRows() throws Exception {
        JSONObject data = sampleData();
        // The second synced row gets an empty url, so tapping its row later must give the no-link
        // toast instead of opening anything.
        data.getJSONObject("info").getJSONArray("spg_data").getJSONObject(1).put("url", "");
        startServer(data);
        // The sync pulls the sample data from the test server; idle lets it finish before the
        // video screen is built.
        shadowOf(main).clickMenuItem(R.id.action_sync);
        idle();

        Fragment shown = choose(R.id.nav_metrobus);
        assertTrue(shown instanceof YoutubeVideosFragment);
        RecyclerView list = shown.getView().findViewById(R.id.recyclerview);
        // eight headers, one synced video in category 1 and one in category 2
        assertEquals(10, list.getAdapter().getItemCount());

        // Tapping the first header collapses its section and drops its one video, so 10 rows
        // become 9; a second tap brings it back.
        row(list, 0).performClick();
        assertEquals(9, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals(10, list.getAdapter().getItemCount());

        row(list, 1).performClick();
        // Row 1 is the first video, just under header 0; tapping it opens its YouTube link.
        assertEquals("https://www.youtube.com/watch?v=hnd1", nextStarted().getDataString());
        // Row 3 comes after header 0, its video and header 1, so it is the video whose url was
        // emptied.
        row(list, 3).performClick();
        assertEquals(main.getString(R.string.msg_no_link), ShadowToast.getTextOfLatestToast());
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 5000 measure and layout puts the rows on screen, so holders exist for
        // the positions the test asks for, 0 to 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

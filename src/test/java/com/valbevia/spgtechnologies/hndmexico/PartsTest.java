/*
 * Tests parts of the app one at a time: the transit map fragments hosted in the main frame, the
 * route fragments built through create(), the language request and the language and country
 * parsers, the two spinner adapters, the products repository and a database upgrade. Fragments are
 * swapped into R.id.frame with commitNow() and followed by idle(), so their views exist before any
 * checks. Each map screen is expected to copy its PDF into the cache directory and to set up its
 * viewer, checked with DrawerTest.ownViewerIsSetUp. The parser tests use literal JSON and cover
 * both a reply the parser accepts and replies missing a field.
 */
package com.valbevia.spgtechnologies.hndmexico;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valbevia.spgtechnologies.hndmexico.adapter.CountryAdapter;
import com.valbevia.spgtechnologies.hndmexico.adapter.CustomAdapter;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Products;
import com.valbevia.spgtechnologies.hndmexico.database.model.SettingsApp;
import com.valbevia.spgtechnologies.hndmexico.database.repo.ProductsRepo;
import com.valbevia.spgtechnologies.hndmexico.database.repo.SettingsAppRepo;
import com.valbevia.spgtechnologies.hndmexico.fragment.MetrobusFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.RTPFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.RTPRouteModulesFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.SuburbanoFragment;
import com.valbevia.spgtechnologies.hndmexico.fragment.TrenLigeroFragmentv2;
import com.valbevia.spgtechnologies.hndmexico.fragment.TrolebusFragment;
import com.valbevia.spgtechnologies.hndmexico.json.HttpRequest;
import com.valbevia.spgtechnologies.hndmexico.json.ParseContent;
import com.valbevia.spgtechnologies.hndmexico.json.ParseCountriesContent;
import com.valbevia.spgtechnologies.hndmexico.model.CountryModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public class PartsTest extends AppTestCase {

    /**
     * A plain Activity serves as context for the parsers, adapters and repositories, so no app
     * screen is needed for them.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void mapScreensHostedInTheMainFrameShowTheirPdfAndDialogs() throws Exception {
        MainActivityMovilidad main = Robolectric.setupActivity(MainActivityMovilidad.class);
        idle();
        Fragment[] screens = {new SuburbanoFragment(), new TrenLigeroFragmentv2(), new TrolebusFragment(), new MetrobusFragment()};
        // The PDF names pair with the screens by index, so the two arrays must keep the same
        // order.
        String[] pdfs = {"suburbano_cdmx_2019.pdf", "tren_ligero_cdmx.pdf", "trolebus_cdmx.pdf", "mexico_mexico_city_metrobus_2019.pdf"};
        for (int i = 0; i < screens.length; i++) {
            main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, screens[i]).commitNow();
            idle();
            // The PDF name is the failure message, so a failing assertion names the screen it came
            // from.
            assertTrue(pdfs[i], new File(main.getCacheDir(), pdfs[i]).canRead());
            assertTrue(pdfs[i], DrawerTest.ownViewerIsSetUp(screens[i]));
            // Each map screen must handle these four menu items, and each one opens a dialog with
            // a non-empty title. The dialog is dismissed so the next item's dialog starts with
            // nothing on screen.
            for (int item : new int[]{R.id.action_hours_of_service, R.id.action_what_is_it, R.id.action_price, R.id.action_user_support}) {
                shadowOf(main).clickMenuItem(item);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                assertFalse(((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString().isEmpty());
                dialog.dismiss();
            }
        }
    }

    @Test
    public void routeScreensMadeByCreateOpenTheRouteAndItsPdf() {
        MainActivityMovilidad main = Robolectric.setupActivity(MainActivityMovilidad.class);
        idle();
        // Records the type and route the callback receives, so the menu click can be checked
        // afterwards.
        int[] picked = new int[2];
        RTPFragment.OnViewDetail callback = (type, route) -> { picked[0] = type; picked[1] = route; };
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new RTPFragment().create(callback)).commitNow();
        idle();
        shadowOf(main).clickMenuItem(R.id.action_route_3_pink);
        // The route 3 pink item is expected to report type 51 and route 3 through the callback.
        assertArrayEquals(new int[]{51, 3}, picked);

        // For route 3, the modules fragment copies rtp_routes_module3_cdmx.pdf into the cache and
        // sets up its own viewer.
        Fragment modules = new RTPRouteModulesFragment().create(3, callback);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, modules).commitNow();
        idle();
        assertTrue(new File(main.getCacheDir(), "rtp_routes_module3_cdmx.pdf").canRead());
        assertTrue(DrawerTest.ownViewerIsSetUp(modules));
    }

    @Test
    public void languagesArePostedForAndParsed() throws Exception {
        startServer(sampleData());
        // Posts an empty form map to the languages endpoint. The sample reply is expected to pass
        // isSuccess and to hold two languages.
        String reply = new HttpRequest("http://pos-services.example/Services/languages.json")
                .prepare(HttpRequest.Method.POST).withData(new HashMap<String, String>()).sendAndReadString();
        ParseContent parser = new ParseContent(activity);
        assertTrue(parser.isSuccess(reply));
        assertEquals(2, parser.getInfo(reply).size());

        // This reply has a data array with one language but no status field. It is not a success,
        // and getInfo returns an empty list despite the data.
        String noStatus = "{\"data\":[{\"language\":\"Spanish\",\"native\":\"Español\",\"name\":\"es\"}]}";
        assertFalse(parser.isSuccess(noStatus));
        assertTrue(parser.getInfo(noStatus).isEmpty());
    }

    @Test
    public void countriesAreParsedAndAReplyWithoutAndorraGivesNone() throws Exception {
        ParseCountriesContent parser = new ParseCountriesContent(activity);
        String ad = "\"AD\":{\"name\":\"Andorra\",\"native\":\"Andorra\",\"phone\":\"376\",\"languages\":[\"ca\"]}";
        String mx = "\"MX\":{\"name\":\"Mexico\",\"native\":\"México\",\"phone\":\"52\",\"languages\":[]}";
        // The data array holds one object keyed by country code. Here it holds AD and MX, in that
        // order, and they come back as two models in the same order.
        List<CountryModel> countries = parser.getInfo("{\"status\":\"true\",\"data\":[{" + ad + "," + mx + "}]}", activity);
        assertEquals(2, countries.size());
        // languages is a private field, so it is read through reflection. AD gives ["ca"] and MX
        // gives an empty array.
        Field languages = CountryModel.class.getDeclaredField("languages");
        languages.setAccessible(true);
        assertArrayEquals(new String[]{"ca"}, (String[]) languages.get(countries.get(0)));
        assertEquals(0, ((String[]) languages.get(countries.get(1))).length);
        // A reply that holds only MX gives an empty list.
        assertTrue(parser.getInfo("{\"status\":\"true\",\"data\":[{" + mx + "}]}", activity).isEmpty());
        // When status is false, getErrorCode returns the message field.
        assertEquals("boom", parser.getErrorCode("{\"status\":\"false\",\"message\":\"boom\"}"));
    }

    @Test
    public void spinnerAdaptersShowTheirRows() {
        FrameLayout parent = new FrameLayout(activity);
        // Both adapters take the same two parallel arrays. The first fills tvName and the second
        // fills tvPopulation.
        ArrayAdapter<?>[] adapters = {new CustomAdapter(activity, new String[]{"Español"}, new String[]{"Spanish"}),
                new CountryAdapter(activity, new String[]{"Español"}, new String[]{"Spanish"})};
        for (ArrayAdapter<?> adapter : adapters) {
            assertEquals(1, adapter.getCount());
            // Passing null as convertView makes the adapter inflate a new row.
            View row = adapter.getView(0, null, parent);
            assertEquals("Español", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            assertEquals("Spanish", ((TextView) row.findViewById(R.id.tvPopulation)).getText().toString());
        }
    }

    @Test
    public void productsRepoUpsertsByRemoteIdAndFindsByNameAndCategory() {
        ProductsRepo repo = new ProductsRepo(activity);
        Products product = new Products();
        product.setIdRemote(7);
        product.setName("Perfume");
        product.setIdCategory(3);
        // The second product shares remote id 7 with the first. createOrUpdate returns 1 and the
        // table still holds one row, now with the new name, so rows are matched by remote id.
        repo.createOrUpdate(product);
        Products renamed = new Products();
        renamed.setIdRemote(7);
        renamed.setName("Perfume Único");
        renamed.setIdCategory(3);
        assertEquals(1, repo.createOrUpdate(renamed));

        assertEquals(1, repo.findAll().size());
        assertEquals("Perfume Único", repo.findBy("Perfume Único", true).getName());
        // Category 3 finds the single product and category 4 finds nothing.
        assertEquals(1, repo.findByCategory(3).size());
        assertTrue(repo.findByCategory(4).isEmpty());
        // update and delete each affect the one stored row, and the table ends up empty.
        assertEquals(1, repo.update(renamed));
        assertEquals(1, repo.delete(renamed));
        assertTrue(repo.findAll().isEmpty());
    }

    @Test
    public void anUpgradedDatabaseStillStoresSettings() {
        SettingsAppRepo repo = new SettingsAppRepo(activity);
        DatabaseHelper helper = DatabaseManager.getInstance().getHelper();
        // Runs onUpgrade from version 1 to 2 directly on the singleton helper's writable database.
        // Creating a SettingsApp afterwards must still insert one row.
        helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 1, 2);
        assertEquals(1, repo.create(new SettingsApp()));
    }
}

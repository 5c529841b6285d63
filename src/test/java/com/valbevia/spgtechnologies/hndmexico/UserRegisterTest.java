/*
 * Tests the registration screen. Before each test it serves the sample data, opens the screen and
 * waits for the state spinner to be filled. A test then submits the form through fill and checks
 * field errors, toasts, the parameters the server received, the stored settings and whether the
 * main screen was started.
 */
package com.valbevia.spgtechnologies.hndmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import com.valbevia.spgtechnologies.hndmexico.database.model.SettingsApp;
import com.valbevia.spgtechnologies.hndmexico.database.repo.SettingsAppRepo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class UserRegisterTest extends AppTestCase {

    /**
     * Recreated before every test; one test replaces it with a second screen.
     */
    private UserRegister screen;

    @Before
    public void openWithStates() throws Exception {
        startServer(sampleData());
        screen = Robolectric.setupActivity(UserRegister.class);
        // the states load one second after the screen opens
        for (int i = 0; i < 50 && ((Spinner) screen.findViewById(R.id.spinner_state)).getAdapter() == null; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /**
     * state is a spinner position; position 0 is the prompt. The terms box toggles the button, so
     * it is clicked only while register is disabled; clicking it on every call would disable
     * register again on a second fill. Idling after the click lets the request and its reply be
     * handled.
     */
    private void fill(String name, String email, String phone, int state) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((Spinner) screen.findViewById(R.id.spinner_state)).setSelection(state);
        if (!screen.findViewById(R.id.bt_register).isEnabled()) screen.findViewById(R.id.chk_allow_terms).performClick();
        screen.findViewById(R.id.bt_register).performClick();
        idle();
    }

    /**
     * Returns the error set on that field, or null when it has none.
     */
    private CharSequence error(int field) {
        return ((EditText) screen.findViewById(field)).getError();
    }

    @Test
    public void goodFormRegistersStoresSettingsAndOpensTheMainScreen() {
        Spinner states = screen.findViewById(R.id.spinner_state);
        // Position 0 holds the prompt label and states begin at position 1, so fill(..., 1) picks
        // Ciudad de México.
        assertEquals(screen.getString(R.string.lbl_select_state), states.getItemAtPosition(0));
        assertEquals("Ciudad de México", states.getItemAtPosition(1));
        assertFalse(screen.findViewById(R.id.bt_register).isEnabled());

        fill("Ana López", "ana@correo.mx", "+5215512345678", 1);

        // Each registration holds the form-decoded parameters; the chosen state is sent as
        // prfx_country along with a fixed id_app of "8".
        List<Map<String, String>> sent = server.registrations();
        assertEquals("Ana López", sent.get(0).get("name"));
        assertEquals("Ciudad de México", sent.get(0).get("prfx_country"));
        assertEquals("8", sent.get(0).get("id_app"));
        assertTrue(server.requests().contains("https://pos-services.example/android/Services/006 HND Mexico/register_user.php"));
        SettingsApp stored = (SettingsApp) new SettingsAppRepo(screen).findAll().get(0);
        assertEquals("ana@correo.mx", stored.getEmail());
        // Registration is remembered as the string "true" under this preference file and key, as
        // well as in the stored settings row.
        assertEquals("true", screen.getSharedPreferences("mySmallImage", Context.MODE_PRIVATE).getString("registeredHNDKey", null));
        assertEquals(MainActivityMovilidad.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachInvalidFieldShowsItsErrorAndSendsNothing() {
        // Each call breaks exactly one value, keeping the good values of the first test for the
        // rest, so only that field's check can fail.
        fill(" ", "ana@correo.mx", "+5215512345678", 1);
        assertEquals(screen.getString(R.string.tag_validation_name), error(R.id.et_name));
        fill("Ana", "ana@correo", "+5215512345678", 1);
        assertEquals(screen.getString(R.string.tag_validation_email), error(R.id.et_email));
        fill("Ana", "ana@correo.mx", "+52155", 1);
        assertEquals(screen.getString(R.string.tag_validation_phone), error(R.id.et_phone));
        fill("Ana", "ana@correo.mx", "+5215512345678", 0);
        assertEquals(screen.getString(R.string.tag_validation_state), ShadowToast.getTextOfLatestToast());
        // None of the four attempts reached the server.
        assertTrue(server.registrations().isEmpty());
    }

    @Test
    public void withoutTheServiceRegisterFailsAndAScreenWithoutStatesAsksForOne() throws Exception {
        // With the service stopped, registering shows the not-registered toast instead of opening
        // the main screen.
        server.stop();
        server = null;
        fill("Ana", "ana@correo.mx", "+5215512345678", 1);
        assertEquals(screen.getString(R.string.tag_project_no_registered), ShadowToast.getTextOfLatestToast());

        // A screen opened without the server gets no states; the 1.5-second wait covers the
        // one-second delayed load, and submitting position 0 then gives the state toast and starts
        // nothing.
        screen = Robolectric.setupActivity(UserRegister.class);
        Thread.sleep(1500);
        idle();
        fill("Ana", "ana@correo.mx", "+5215512345678", 0);
        assertEquals(screen.getString(R.string.tag_validation_state), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void termsBoxTogglesRegister() {
        screen.findViewById(R.id.chk_allow_terms).performClick();
        assertTrue(screen.findViewById(R.id.bt_register).isEnabled());
        screen.findViewById(R.id.chk_allow_terms).performClick();
        assertFalse(screen.findViewById(R.id.bt_register).isEnabled());
    }

    @Test
    public void refusedRegistrationShowsTheToast() {
        fill("Ana", "ana@correo.mx", "+5215512345678", 1);
        // Takes the main-screen intent from the first registration, so the null check below only
        // sees a start caused by the second one.
        shadowOf(screen).getNextStartedActivity();
        // The same e-mail in other case: StubServer compares e_mail ignoring case and answers 0,
        // so only one registration is kept.
        fill("Otra Ana", "ANA@correo.mx", "+5215587654321", 2);
        assertEquals(screen.getString(R.string.tag_project_no_registered), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, server.registrations().size());
    }
}

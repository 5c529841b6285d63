/*
 * Robolectric tests of the About screen. The first checks the version suffix, the two social links
 * and the dialog opened from the icon. The second taps "Contact us" five times: the fourth tap
 * must start nothing, and after the fifth the database file must be copied out and offered for
 * sharing.
 */
package com.valbevia.spgtechnologies.hndmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.valbevia.spgtechnologies.hndmexico.database.repo.ProductsRepo;
import com.valbevia.spgtechnologies.hndmexico.extras.About;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class AboutTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsVersionOpensLinksAndIconDialog() {
        About about = Robolectric.setupActivity(About.class);
        // Only the end of the subtitle is checked, so any text before the version is accepted.
        assertTrue(((TextView) about.findViewById(R.id.tv_subtitle)).getText().toString().endsWith("v 1.0"));

        about.findViewById(R.id.ib_twitter).performClick();
        // Each click must start an activity whose data is the matching url string resource.
        assertEquals(about.getString(R.string.url_twitter), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ib_linkedin).performClick();
        assertEquals(about.getString(R.string.url_linkedin_company), shadowOf(about).getNextStartedActivity().getDataString());

        about.findViewById(R.id.iv_ic_launcher).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(about.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void fiveTapsOnContactUsExportTheDatabase() {
        new ProductsRepo(app).findAll();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        About about = Robolectric.setupActivity(About.class);

        // Four taps must start nothing; only the fifth tap, below, leads to the share chooser.
        for (int i = 0; i < 4; i++) about.findViewById(R.id.tv_contact_us).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        about.findViewById(R.id.tv_contact_us).performClick();

        // The started activity is the chooser; the share intent sits inside it under EXTRA_INTENT,
        // and its stream URI must come from the app's provider authority.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(about.getString(R.string.provider_authority), stream.getAuthority());
        // The copy in the external files folder must be non-empty, which shows that the database
        // bytes were actually written.
        assertTrue(new File(app.getExternalFilesDir(null), "spg_hnd_mexico.db").length() > 0);
    }
}

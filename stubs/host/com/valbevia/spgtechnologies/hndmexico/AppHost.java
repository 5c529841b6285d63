// Stand-in for the device: the README's start command runs this class under Robolectric. It
// launches SplashScreenActivity as the launcher would, lets its 2-second timer open
// MainActivityMovilidad, and prints what the main screen shows. The stand-in server answers the
// app's services meanwhile, from stubs/data/sample-data.json.
package com.valbevia.spgtechnologies.hndmexico;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.valbevia.spgtechnologies.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(StubServer.read("stubs/data/sample-data.json"));
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        System.out.println("Splash screen shown; waiting for its timer");
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        MainActivityMovilidad main = Robolectric.buildActivity(MainActivityMovilidad.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Toolbar title: " + main.getSupportActionBar().getTitle());
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("Drawer item: " + drawer.getItem(i).getTitle());
        }
        System.out.println("Fragment shown: "
                + main.getSupportFragmentManager().findFragmentById(R.id.frame).getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog title: " + ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
            System.out.println("Dialog message: " + ((TextView) dialog.findViewById(R.id.message)).getText());
        }
        server.stop();
    }
}

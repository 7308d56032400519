package com.zennelio.aronsports.pro.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.MainActivity;
import com.zennelio.aronsports.pro.PlayServicesDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Installs the Play packages before the activity is built, so its Play services check passes.
     * The idle runs the work posted during setup, so the start destination exists before tests
     * look it up.
     */
    private MainActivity start() throws Exception {
        PlayServicesDevice.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The screen on show is the nav host's primary navigation fragment. The cast fails if the
     * start destination is not a HomeFragment.
     */
    private HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void webViewLoadsTheStoredWelcomePage() throws Exception {
        // The URL is stored before start(), because the fragment loads it while the activity is
        // set up.
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        AppSettings.saveString("URLHOLA", "http://127.0.0.1:8080/hola/");

        HomeFragment home = home(start());

        assertEquals("http://127.0.0.1:8080/hola/", shadowOf(home.webView).getLastLoadedUrl());

        // a link that no installed app opens leaves the page as it is
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A return of true means the WebView itself does not navigate to the link.
        assertTrue(shadowOf(home.webView).getWebViewClient().shouldOverrideUrlLoading(home.webView, "sinapp://abrir"));
    }

    @Test
    public void backAsksBeforeLeavingNoStaysSiLeaves() throws Exception {
        MainActivity activity = start();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("¿Deseas salir de "));
        // "No" only dismisses the dialog; the activity must keep running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

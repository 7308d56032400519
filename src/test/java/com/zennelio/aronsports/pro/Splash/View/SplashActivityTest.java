package com.zennelio.aronsports.pro.Splash.View;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.MainActivity;
import com.zennelio.aronsports.pro.PlayServicesDevice;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Constants;
import app.util.AppSettings;
import backend.BackendServer;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each test gets a fresh folder for changed backend data.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer server;

    @After
    public void tearDown() {
        TestBackend.stop(server);
        // The property is cleared so the next test's backend uses its default data.
        System.clearProperty("backend.data");
    }

    /**
     * Tests that change backend.data must set it before calling this, since the server starts
     * here.
     */
    private SplashActivity launch() throws Exception {
        PlayServicesDevice.install();
        server = TestBackend.start();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }


    @Test
    public void matchingVersionOpensMainActivityOnceAfterTheConfigLoads() throws Exception {
        SplashActivity splash = launch();

        // peek does not consume the intent, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the config was fetched once (sign-in no longer starts a second fetch)
        assertEquals(1, server.requests().stream().filter(r -> r.path.startsWith("/api/config/")).count());
        // settings stored from the config, the ad ids decrypted
        assertEquals(Constants.SERVER_URL + "hola/", AppSettings.getString("URLHOLA"));
        assertEquals("ca-app-pub-3940256099942544/6300978111", AppSettings.getString("ADMOBBA"));
        // the manifest's version name is shown
        assertEquals("V. 1.0", splash.versionText.getText().toString());
        // the home banner built after the splash carries the server's banner id
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ca-app-pub-3940256099942544/6300978111",
                ((AdView) ((ViewGroup) main.findViewById(R.id.adView)).getChildAt(0)).getAdUnitId());
    }

    @Test
    public void otherVersionShowsTheObsoleteDialogWhoseInstallOpensTheServersUrl() throws Exception {
        Path data = tmp.newFolder().toPath();
        // The relative path depends on the working directory being the module root.
        String config = new String(Files.readAllBytes(Paths.get("stubs/backend/data/config.json")), StandardCharsets.UTF_8);
        // Every value starting with "1.0-" becomes "2.0-", so the served version no longer matches
        // this build.
        Files.write(data.resolve("config.json"), config.replace("\"1.0-", "\"2.0-").getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", data.toString());
        SplashActivity splash = launch();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Por favor instale la ultima version de "));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Constants.SERVER_URL + "descarga/", install.getDataString());
    }

    @Test
    public void serverErrorShowsTheErrorDialogAndItsToast() throws Exception {
        // a data folder without config.json: the server answers the config request with an error
        System.setProperty("backend.data", tmp.newFolder().toString());
        launch();

        // Only the toast is awaited; the dialog is read with no wait of its own, so it must be
        // showing by then.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Por favor intente nuevamente o contacte al administrador", message.getText().toString());
        assertEquals("Error error inesperado", ShadowToast.getTextOfLatestToast());
    }
}

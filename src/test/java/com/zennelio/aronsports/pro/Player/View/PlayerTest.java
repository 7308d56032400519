package com.zennelio.aronsports.pro.Player.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.Constants;
import app.player.ExoPlayerManager;
import app.sync.contract.ChannelsView;
import app.sync.impl.ChannelSyncBridge;
import app.util.AppSettings;
import backend.BackendServer;
import backend.TestBackend;

import com.google.android.exoplayer2.Player;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.MainActivity;
import com.zennelio.aronsports.pro.PlayServicesDevice;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    static final String UA = "Mozilla/5.0 (Linux; Android 10)";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // the player is one static instance: each test starts without one
        ExoPlayerManager.instance = null;
    }

    @After
    public void tearDown() {
        // The static player is released and cleared, so its playback thread does not carry over
        // into the next test.
        if (ExoPlayerManager.player != null) {
            ExoPlayerManager.player.release();
            ExoPlayerManager.player = null;
        }
        TestBackend.stop(server);
    }

    @Test
    public void playsTheServersStreamWithTheChannelsUserAgent() throws Exception {
        // The served version must be stored first; with any other stored version the player gets
        // no stream.
        storeServedVersion();
        PlayerActivity activity = startPlayer(Constants.SERVER_URL + "hls/master.m3u8");
        List<Integer> states = new ArrayList<>();
        // The listener is attached after setup, but READY comes later because the stream still has
        // to load from the server.
        ExoPlayerManager.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });

        waitFor(() -> states.contains(Player.STATE_READY));

        assertEquals("Deportes Uno HD", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_view).getVisibility());
        // the ready state hides the live label of a "canal" and the buffering wheel
        assertEquals(View.GONE, activity.findViewById(R.id.exo_live).getVisibility());
        assertTrue(activity.findViewById(R.id.exo_buffering).getVisibility() != View.VISIBLE);
        // The master playlist leads to the media playlist, and that request must carry the
        // channel's user agent.
        BackendServer.Recorded playlist = request("/hls/media.m3u8");
        assertEquals(UA, playlist.headers.get("user-agent"));
        // A fetched segment shows that playback loaded media, not only playlists.
        assertTrue(request("/hls/seg0.ts") != null);

        // the quality button opens the track dialog; the lock hides the bars
        activity.findViewById(R.id.exo_calidad).performClick();
        Dialog tracks = ShadowDialog.getLatestDialog();
        assertTrue(tracks.isShowing());
        assertEquals("Calidad", ((TextView) tracks.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The bar becomes INVISIBLE, not GONE, so the layout keeps its space.
        activity.findViewById(R.id.c_lock).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.barra_inf).getVisibility());
    }

    @Test
    public void aDeadStreamEndsInTheFailureDialogAfterTheRetries() throws Exception {
        storeServedVersion();
        // "url" points at a path the server does not serve. "urlcast" is a working address that
        // must survive the retries.
        Bundle extras = extras(Constants.SERVER_URL + "hls/gone.m3u8");
        extras.putString("urlcast", Constants.SERVER_URL + "hls/master.m3u8");
        PlayerActivity activity = startPlayer(extras);

        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("¡FALLA DE CONEXIÓN!", title.getText().toString());
        // four silent retries came first, each announced on the screen
        assertEquals(5, PlayerActivity.retryCount);
        assertEquals("Reintentando...", ((TextView) activity.findViewById(R.id.textoProgressBar)).getText().toString());
        // the retries kept the channel's cast address for the cast button
        assertEquals(Constants.SERVER_URL + "hls/master.m3u8", ExoPlayerManager.getInstance(activity).pageUrl);
    }

    @Test
    public void aDeadTipo5StreamWithAnUnpairedHeaderEndsInTheFailureDialog() throws Exception {
        storeServedVersion();
        // the last header name has no value; a tipo 5 link has no fallback url to retry with
        Bundle extras = extras(Constants.SERVER_URL + "hls/gone.m3u8___Referer," + Constants.SERVER_URL + ",X-Sin-Valor");
        extras.putInt("tipo", 5);
        startPlayer(extras);

        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals(5, PlayerActivity.retryCount);
        // The complete pair is still sent although the last header name has no value.
        assertEquals(Constants.SERVER_URL, request("/hls/gone.m3u8").headers.get("referer"));
    }

    @Test
    public void aTipo5UrlPlaysTheStreamItsEmbedPageHolds() throws Exception {
        storeServedVersion();
        // tipo 5: the page address, then "___" and the headers as name,value
        Bundle extras = extras(Constants.SERVER_URL + "embed/wstream.to/___Referer," + Constants.SERVER_URL);
        extras.putInt("tipo", 5);
        startPlayer(extras);

        // A tipo 5 link fetches the page first and then the stream, so the media playlist request
        // means both are done.
        waitFor(() -> request("/hls/media.m3u8") != null);

        BackendServer.Recorded page = request("/embed/wstream.to/");
        assertEquals(UA, page.headers.get("user-agent"));
        assertEquals(Constants.SERVER_URL, page.headers.get("referer"));
        // The page's referer is carried over to the stream request.
        assertEquals(Constants.SERVER_URL, request("/hls/master.m3u8").headers.get("referer"));
    }

    @Test
    public void anotherVersionGetsNoPlayer() throws Exception {
        // The stored version differs from the one the server's config names.
        AppSettings.saveString("VERSION", "0.9-com.zennelio.aronsport.pro");
        PlayerActivity activity = startPlayer(Constants.SERVER_URL + "hls/master.m3u8");

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.player_view).getVisibility());
        // resume still reaches the shared player, but it is never given the stream
        assertEquals(0, ExoPlayerManager.player.getMediaItemCount());
    }

    @Test
    public void mainActivityNavigatesToThePlayerWithAChannelAndItPlays() throws Exception {
        storeServedVersion();
        PlayServicesDevice.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The player destination is reached only through navigate with a channel bundle.
        Navigation.findNavController(main, R.id.nav_host_fragment_content_main)
                .navigate(R.id.nav_td_player, extras(Constants.SERVER_URL + "hls/master.m3u8"));

        waitFor(() -> request("/hls/media.m3u8") != null);

        // Here the player is a fragment inside MainActivity, so views are read from the fragment's
        // view.
        View view = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals("Deportes Uno HD", ((TextView) view.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.player_view).getVisibility());
        assertEquals(UA, request("/hls/media.m3u8").headers.get("user-agent"));
    }

    @Test
    public void backRightAfterOpeningThePlayerShowsNoLateAd() throws Exception {
        storeServedVersion();
        // With PUBTIPO set to 1, the player has a delayed ad.
        AppSettings.saveInt("PUBTIPO", 1);
        PlayServicesDevice.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment_content_main);
        nav.navigate(R.id.nav_td_player, extras(Constants.SERVER_URL + "hls/master.m3u8"));
        // 500 ms is less than the two-second ad delay, so back comes before the ad is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        main.onBackPressed();
        // the player's ad was due two seconds after it opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // After three more seconds, well past the ad's time, the screen must still be home.
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());
    }

    /**
     * url and urlcast are the same; drm and ofp are empty. formato "canal" is what the ready-state
     * check on the live label relies on. tipo 0 takes the plain-stream path.
     */
    static Bundle extras(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("urlcast", url);
        bundle.putString("drm", "");
        bundle.putString("nombre", "Deportes Uno HD");
        bundle.putString("ua", UA);
        bundle.putString("ofp", "");
        bundle.putString("formato", "canal");
        bundle.putInt("tipo", 0);
        return bundle;
    }

    static PlayerActivity startPlayer(String url) {
        return startPlayer(extras(url));
    }

    static PlayerActivity startPlayer(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtras(extras);
        // setup() runs create, start and resume, so playback starts from here.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /**
     * Stores the version the server's startup config names, as the splash does.
     */
    static void storeServedVersion() throws Exception {
        List<String> config = new ArrayList<>();
        // This is the same config request the splash makes. Only showConfig matters; the other
        // callbacks are ignored.
        new ChannelSyncBridge(new ChannelsView() {
            @Override public void setState(int state) { }
            @Override public void showConfig(String response) { config.add(response); }
            @Override public void setAuthenticated(boolean result) { }
        }).start();
        waitFor(() -> !config.isEmpty());
        // This throws JSONException if the config has no OK.version.
        AppSettings.saveString("VERSION", new JSONObject(config.get(0)).getJSONObject("OK").getString("version"));
    }

    /**
     * Returns the first recorded request with exactly this path, or null if there is none.
     */
    BackendServer.Recorded request(String path) {
        for (BackendServer.Recorded r : server.requests()) {
            if (r.path.equals(path)) return r;
        }
        return null;
    }

    /**
     * The playback thread is real but its clock is Robolectric's: each round lets 100 ms pass.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20 s wall-clock cap makes a stuck condition fail as "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the real playback thread time to run between clock advances.
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so one met on the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}

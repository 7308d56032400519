package com.zennelio.aronsports.pro.Channel.Todos.View;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;
import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.Player.View.PlayerActivity;
import com.zennelio.aronsports.pro.WebPlayer.VideoWebPlayerActivity;

import app.Constants;
import app.util.AppSettings;
import backend.BackendServer;
import backend.TestBackend;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChannelAllFragmentTest {

    /** A plain host with the app theme and a NavController on its content, as the nav host gives. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so AppCompat views inflate with it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The fragment transaction needs an id to add into.
            content.setId(View.generateViewId());
            // Fragments find their NavController through the view tree, so it is set on the view
            // they are added to.
            Navigation.setViewNavController(content, new NavController(this));
            setContentView(content);
        }
    }

    public BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop(server);
    }


    /**
     * Each call builds a fresh host; commitNow makes the fragment's view exist on return.
     */
    public static Host show(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The FrameLayout from Host.onCreate is the first child of android.R.id.content.
        View content = ((android.view.ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        host.getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        return host;
    }


    /** The channel names the grid shows, in order. */
    public static List<String> shownNames(RecyclerView grid) {
        // Robolectric lays nothing out on its own; a 1080x4000 pass is large enough for every row
        // to be bound as a child, which getChildCount() then counts.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.channelName)).getText().toString());
        }
        return names;
    }

    /** Opens the grid and waits until the server's four channels are in it. */
    public static ChannelAllFragment openGrid() throws InterruptedException {
        ChannelAllFragment fragment = new ChannelAllFragment();
        show(fragment);
        // adapter stays null until the server answers; four is the number of channels the server
        // returns.
        waitFor(() -> fragment.adapter != null && fragment.adapter.getItemCount() == 4);
        return fragment;
    }

    /** Taps a view; ButterKnife's click debouncing is static and re-armed by a posted runnable. */
    public static void tap(View view) {
        view.performClick();
        // Idling runs the posted re-arm, so a second tap in the same test is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds only rows already laid out, so call shownNames() first; otherwise it throws.
     */
    public static View row(ChannelAllFragment fragment, String name) {
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            View child = fragment.recyclerView.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.channelName)).getText().toString())) return child;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void gridListsServerChannelsAndSearchFilters() throws Exception {
        ChannelAllFragment fragment = openGrid();
        assertEquals(List.of("Deportes Uno", "Arena Dos", "Tenis Tres", "Motor Cuatro"), shownNames(fragment.recyclerView));

        // the filtering step, which Android runs on a worker thread, leaves the shown rows alone
        performFiltering(fragment.adapter.getFilter(), "arena");
        assertEquals(4, fragment.adapter.getItemCount());

        fragment.queryListener.onQueryTextChange("arena");
        // The query filters asynchronously, hence the wait.
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        assertEquals(List.of("Arena Dos"), shownNames(fragment.recyclerView));
        // the genre matches too
        fragment.queryListener.onQueryTextChange("automovilismo");
        waitFor(() -> shownNames(fragment.recyclerView).equals(List.of("Motor Cuatro")));
        // An empty query restores all four.
        fragment.queryListener.onQueryTextChange("");
        waitFor(() -> fragment.adapter.getItemCount() == 4);
    }

    @Test
    public void heartSavesAndUnsavesFavourite() throws Exception {
        ChannelAllFragment fragment = openGrid();
        shownNames(fragment.recyclerView);
        View heart = row(fragment, "Arena Dos").findViewById(R.id.fav_btn);
        tap(heart);
        // Saved as a list of ids; Arena Dos has id 2.
        assertEquals("[2]", AppSettings.getFavorites());
        // The tag records which drawable is shown, since the image itself cannot be compared.
        assertEquals(R.drawable.ic_liked, heart.getTag());
        tap(heart);
        assertEquals("[]", AppSettings.getFavorites());
        assertEquals(R.drawable.ic_like, heart.getTag());

        // a liked row bound again once the list has emptied shows the plain heart
        tap(heart);
        fragment.adapter.favoriteIds.clear();
        fragment.adapter.notifyDataSetChanged();
        shownNames(fragment.recyclerView);
        assertEquals(R.drawable.ic_like, row(fragment, "Arena Dos").findViewById(R.id.fav_btn).getTag());
    }

    @Test
    public void tapOpensPlayerWithDecryptedUrl() throws Exception {
        ChannelAllFragment fragment = openGrid();
        shownNames(fragment.recyclerView);
        tap(row(fragment, "Deportes Uno"));
        // The intent carries the URLs decrypted and resolved against SERVER_URL.
        Intent started = nextStarted(fragment);
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Constants.SERVER_URL + "hls/master.m3u8", started.getStringExtra("url"));
        assertEquals(Constants.SERVER_URL + "hls/media.m3u8", started.getStringExtra("urlcast"));
        assertEquals("Deportes Uno HD", started.getStringExtra("nombre"));
        // tipo 0 goes to PlayerActivity; Tenis Tres's tipo opens the web player instead.
        assertEquals(0, started.getIntExtra("tipo", -1));
    }

    @Test
    public void webTipoPlaysInTheWebPlayer() throws Exception {
        ChannelAllFragment fragment = openGrid();
        shownNames(fragment.recyclerView);
        tap(row(fragment, "Tenis Tres"));
        Intent started = nextStarted(fragment);
        VideoWebPlayerActivity player = Robolectric.buildActivity(VideoWebPlayerActivity.class, started).setup().get();
        assertEquals(Constants.SERVER_URL + "hola/", shadowOf(player.webView).getLastLoadedUrl());
        assertEquals("Mozilla/5.0 (Linux; Android 10)", player.webView.getSettings().getUserAgentString());
        assertEquals("Tenis Tres Web", player.titleText.getText().toString());
    }

    @Test
    public void severalLinksShowThePicker() throws Exception {
        ChannelAllFragment fragment = openGrid();
        shownNames(fragment.recyclerView);
        // Arena Dos has two links, so the tap shows a picker instead of starting a player.
        tap(row(fragment, "Arena Dos"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // Items are numbered from 1, followed by the link name.
        assertEquals("2. Señal 2", dialog.getListView().getAdapter().getItem(1));
        // Position 1 is the second link, which plays media.m3u8.
        dialog.getListView().performItemClick(null, 1, 1);
        Intent started = nextStarted(fragment);
        assertEquals(Constants.SERVER_URL + "hls/media.m3u8", started.getStringExtra("url"));
    }

    /** Only the step that Android runs on its worker thread; Robolectric's filter() runs both. */
    public static void performFiltering(Filter filter, String query) throws Exception {
        // getMethod finds only public methods, so the filter must declare performFiltering public;
        // setAccessible covers a non-public filter class.
        Method performFiltering = filter.getClass().getMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(filter, query);
    }

    /** A cast session as the cast framework keeps one while its device is not connected. */
    public static CastSession disconnectedSession() throws Exception {
        // The hidden no-argument constructor gives a session without any cast framework setup or
        // device.
        Constructor<CastSession> constructor = CastSession.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @Test
    public void aCastSessionThatIsNotConnectedStillOpensThePlayer() throws Exception {
        ChannelAllFragment fragment = openGrid();
        // castSession is static, so finally resets it to keep it out of other tests.
        ChannelAllFragment.castSession = disconnectedSession();
        try {
            fragment.presenter.fetchChannels(1, 1);
            assertEquals(PlayerActivity.class.getName(), nextStarted(fragment).getComponent().getClassName());
        } finally {
            ChannelAllFragment.castSession = null;
        }
    }

    @Test
    public void leavingDuringTheReloadOrTheAdDelayIsSafe() throws Exception {
        ChannelAllFragment fragment = openGrid();
        // Set before scheduling so the ad delay is actually posted.
        fragment.adMode = 1;
        fragment.scheduleAdDisplay();
        fragment.reloadChannels(fragment.requireView());
        // Removed while the reload and ad delay are pending; the three-second idle runs them after
        // removal, which must not throw.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(fragment.isAdded());
    }

    /** Waits for the activity that the fragment's host starts next. */
    static Intent nextStarted(ChannelAllFragment fragment) throws InterruptedException {
        Host host = (Host) fragment.requireActivity();
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is read once per round and kept.
        waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }
}

package com.zennelio.aronsports.pro.Channel.Favoritos.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.openGrid;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.row;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.show;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.shownNames;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.tap;

import android.os.Looper;
import android.view.View;

import com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragment;
import com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest;

import app.util.AppSettings;
import backend.BackendServer;
import backend.TestBackend;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hosted as in the grid's test; the grid caches the channel list and saves the favourites. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFavoriteTest {

    public BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop(server);
    }

    @Test
    public void favouritesSavedByGridAppear() throws Exception {
        ChannelAllFragment grid = openGrid();
        // Lays out the grid so its rows exist before row() looks one up.
        shownNames(grid.recyclerView);
        // The favourite is saved through the grid's heart; the favourites screen only reads what
        // was saved.
        tap(row(grid, "Tenis Tres").findViewById(com.zennelio.aronsport.pro.R.id.fav_btn));

        ChannelFavorite favorites = new ChannelFavorite();
        show(favorites);
        assertEquals(List.of("Tenis Tres"), shownNames(favorites.recyclerView));
        assertEquals(View.GONE, favorites.emptyText.getVisibility());
    }

    @Test
    public void withNoneTheHintShows() throws Exception {
        // The grid is opened only to load the channel list; nothing is liked.
        openGrid();
        ChannelFavorite favorites = new ChannelFavorite();
        show(favorites);
        assertEquals(0, favorites.adapter.getItemCount());
        assertEquals(View.VISIBLE, favorites.emptyText.getVisibility());
        // The hint is matched on one word, not on its full text.
        assertTrue(favorites.emptyText.getText().toString().contains("favoritos"));
    }

    @Test
    public void leavingDuringTheReloadOrTheAdDelayIsSafe() throws Exception {
        openGrid();
        // Saved before show() so the screen starts with this ad type.
        AppSettings.saveInt("PUBTIPO", 1);
        ChannelFavorite favorites = new ChannelFavorite();
        show(favorites);
        shadowOf(Looper.getMainLooper()).idle();
        // as the remote config's isPublicity has it scheduled at the start
        favorites.scheduleAdDisplay();
        favorites.clearAndReloadDelayed(favorites.requireView());
        // Removed while both delayed tasks are pending; the three-second idle then runs them
        // against a detached fragment, which must not throw.
        favorites.getParentFragmentManager().beginTransaction().remove(favorites).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(favorites.isAdded());
    }
}

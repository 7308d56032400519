package com.zennelio.aronsports.pro.Channel.Favoritos.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.openGrid;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.row;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.show;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.shownNames;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.tap;

import android.view.View;

import com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragment;
import com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest;

import backend.BackendServer;
import backend.TestBackend;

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
        shownNames(grid.recyclerView);
        tap(row(grid, "Tenis Tres").findViewById(com.zennelio.aronsport.pro.R.id.fav_btn));

        ChannelFavorite favorites = new ChannelFavorite();
        show(favorites);
        assertEquals(List.of("Tenis Tres"), shownNames(favorites.recyclerView));
        assertEquals(View.GONE, favorites.emptyText.getVisibility());
    }

    @Test
    public void withNoneTheHintShows() throws Exception {
        openGrid();
        ChannelFavorite favorites = new ChannelFavorite();
        show(favorites);
        assertEquals(0, favorites.adapter.getItemCount());
        assertEquals(View.VISIBLE, favorites.emptyText.getVisibility());
        assertTrue(favorites.emptyText.getText().toString().contains("favoritos"));
    }
}

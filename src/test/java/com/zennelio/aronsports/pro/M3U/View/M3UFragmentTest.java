package com.zennelio.aronsports.pro.M3U.View;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.Constants;
import backend.BackendServer;
import backend.TestBackend;

import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.Player.View.PlayerActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class M3UFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, which is stopped in tearDown.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop(server);
    }

    @Test
    public void typedPlaylistIsListedFromTheServerAndTheTappedEntryPlays() throws Exception {
        // A bare AppCompatActivity hosts the graph, so the M3U screen can be the start destination
        // instead of MainActivity's usual one.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.mobile_navigation);
        // The start destination is changed before setGraph, because setGraph navigates to whatever
        // the start destination is at that moment.
        graph.setStartDestination(R.id.nav_m3u);
        nav.setGraph(graph);
        shadowOf(Looper.getMainLooper()).idle();

        M3UFragment entry = (M3UFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The playlist address is built on SERVER_URL, which ends in a slash.
        entry.editTextUrlVacio.setText(Constants.SERVER_URL + "lista.m3u");
        entry.btn_cont.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_m3u_chanel, nav.getCurrentDestination().getId());

        M3UChanel list = (M3UChanel) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The list fills asynchronously from the server, so the test waits until all three rows
        // are bound.
        waitFor(() -> list.recyclerView.getChildCount() == 3);
        // Entries are listed in reverse playlist order: the middle one stays in the middle.
        View cell = list.recyclerView.getChildAt(1);
        assertEquals("Arena Dos", ((TextView) cell.findViewById(R.id.channelName)).getText().toString());

        cell.findViewById(R.id.channelR).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-arm
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // The tapped entry's stream address reaches the player as the "url" extra.
        assertEquals(Constants.SERVER_URL + "hls/media.m3u8", started.getStringExtra("url"));

        // an error that the load reports after the list was left shows nothing
        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        list.showToast("Error IO");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

}

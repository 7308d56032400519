package com.zennelio.aronsports.pro.Events.View;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {

    private BackendServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestBackend.stop(server);
    }

    @Test
    public void listsServerEventsAndTapOpensTheChannelInThePlayer() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        Navigation.setViewNavController(container, new NavController(activity));
        EventsFragment fragment = new EventsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        RecyclerView list = fragment.recyclerView;
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(View.GONE, fragment.noEventsText.getVisibility());
        View row = list.getChildAt(0);
        assertEquals("Club Norte", ((TextView) row.findViewById(R.id.nom_equ_local)).getText().toString());
        assertEquals("Club Sur", ((TextView) row.findViewById(R.id.nom_equ_visitante)).getText().toString());
        assertEquals("F\u00fatbol - Liga Nacional - Fecha 12", ((TextView) row.findViewById(R.id.nom_liga)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_envivo).getVisibility());

        // The first event is live with two channels: the tap offers them, the second is fetched
        // (event 101, channel 2) and opens in the player.
        row.findViewById(R.id.channelR).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 1, 1);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PlayerActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(Constants.SERVER_URL + "hls/media.m3u8", started[0].getStringExtra("url"));
        assertEquals("Club Norte vs Club Sur - Arena Dos", started[0].getStringExtra("nombre"));
    }

}

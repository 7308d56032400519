package com.zennelio.aronsports.pro.Events.View;

import static backend.TestBackend.waitFor;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.disconnectedSession;
import static com.zennelio.aronsports.pro.Channel.Todos.View.ChannelAllFragmentTest.performFiltering;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Constants;
import app.model.ChannelDetail;
import backend.BackendServer;
import backend.TestBackend;

import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.Events.Adapter.EventAdapter;
import com.zennelio.aronsports.pro.Player.View.PlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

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

    /** The events screen in a container with a NavController, once the server's events are listed. */
    private EventsFragment open() throws InterruptedException {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // The NavController goes on the container the fragment is added to, where the fragment
        // looks it up.
        Navigation.setViewNavController(container, new NavController(activity));
        EventsFragment fragment = new EventsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        // Rows appear only once the server's events have arrived.
        waitFor(() -> fragment.recyclerView.getChildCount() > 0);
        return fragment;
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void listsServerEventsAndTapOpensTheChannelInThePlayer() throws Exception {
        EventsFragment fragment = open();
        RecyclerView list = fragment.recyclerView;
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
        // Position 1 picks the event's second channel.
        picker.getListView().performItemClick(null, 1, 1);
        Intent started = nextStarted();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // For this channel media.m3u8 plays and master.m3u8 goes to cast, the other way round from
        // the grid's first channel.
        assertEquals(Constants.SERVER_URL + "hls/media.m3u8", started.getStringExtra("url"));
        assertEquals(Constants.SERVER_URL + "hls/master.m3u8", started.getStringExtra("urlcast"));
        // The title joins the two teams and the channel name.
        assertEquals("Club Norte vs Club Sur - Arena Dos", started.getStringExtra("nombre"));
    }

    @Test
    public void aCastSessionThatIsNotConnectedStillOpensThePlayer() throws Exception {
        EventsFragment fragment = open();
        EventsFragment.castSession = disconnectedSession();
        try {
            // Asks directly for channel 2 of the first event, without the picker.
            fragment.showItem(fragment.events.get(0), 2);
            assertEquals(PlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            EventsFragment.castSession = null;
        }
    }

    @Test
    public void pullToRefreshAsksTheServerAgainAndAFailedChannelFetchShowsTheError() throws Exception {
        EventsFragment fragment = open();
        fragment.refreshEvents(fragment.requireView());
        // The refresh sends its request after a delay, so the looper is advanced before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second /api/eventos/ request proves a new fetch, not the first list still showing.
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("/api/eventos/")).count() == 2);
        waitFor(() -> fragment.recyclerView.getChildCount() > 0);

        // event 101 has no channel 9: the server answers 404
        fragment.showItem(fragment.events.get(0), 9);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // A failed channel fetch shows this fixed title.
        assertEquals("¡ERROR INESPERADO!", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    /** An event of the server's kind that has not started, with its channels as JSON text. */
    static ChannelDetail event(String sport, String background, String date, String channels) {
        // Everything but sport, background, date and channels is the same for every case.
        return new ChannelDetail(1, sport, "Final", "Local", "", "Visita", "", background, date, channels,
                "", 0, "1?1", 0, "", "");
    }

    @Test
    public void rowsReadTheTimeAs24HourSurviveBadDatesAndRecycleCleanly() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A fixed zone so the shown time does not depend on the machine; the default is JVM-wide,
        // so finally restores it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Lima"));
        try {
            List<ChannelDetail> events = new ArrayList<>(List.of(
                    event("Fútbol", "http://127.0.0.1:9/fondo.png", "2024-05-18 12:30:00", "[]"),
                    event("Tenis", "futbol", "", "[]")));
            EventAdapter adapter = new EventAdapter(activity, events);
            RecyclerView parent = new RecyclerView(activity);
            parent.setLayoutManager(new LinearLayoutManager(activity));
            EventAdapter.CategoryViewHolder row = adapter.onCreateViewHolder(parent, 0);

            adapter.onBindViewHolder(row, 0);
            // 12:30:00 read as 24-hour time shows as 12:30 PM, not 12:30 AM.
            assertEquals("12:30 PM", row.timeText.getText().toString());
            // the row is reused for an event with a bundled background and a date that does not parse
            adapter.onBindViewHolder(row, 1);
            // Rebinding must clear the image left from the previous event.
            assertNull(row.backgroundImage.getDrawable());
            // An unparseable date leaves the field empty instead of throwing or keeping the old
            // text.
            assertEquals("", row.dateText.getText().toString());

            // the filtering step, which Android runs on a worker thread, leaves the shown rows alone
            performFiltering(adapter.getFilter(), "tenis");
            assertEquals(2, adapter.getItemCount());
            // Robolectric's filter() runs both steps at once, so the count changes without
            // waiting.
            adapter.getFilter().filter("tenis");
            assertEquals(1, adapter.getItemCount());

            // a live event whose second channel has no name offers it without one
            ChannelDetail live = event("Fútbol", "futbol", "2024-05-18 12:30:00",
                    "[{\"id\":\"1\",\"nombre\":\"Uno\"},{\"id\":\"2\"}]");
            live.status = 1;
            row.bindEvent(live);
            row.onClickImageChanel();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            // The label keeps its number and separator with nothing after them.
            assertEquals("2. ", picker.getListView().getAdapter().getItem(1));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

}

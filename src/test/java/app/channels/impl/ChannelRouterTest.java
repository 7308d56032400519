package app.channels.impl;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.Constants;
import app.channels.contract.ChannelViewCallback;
import app.model.Channel;
import app.player.Encryptor;
import app.util.AppSettings;
import backend.BackendServer;
import backend.TestBackend;

import com.android.volley.VolleyError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelRouterTest {

    private BackendServer server;

    /** The channel screen's side of the router, as ChannelAllFragment implements it. */
    static class RecordingView implements ChannelViewCallback {
        String message;
        String[] labels;
        int position = -1;
        String title;

        @Override public void showMessage(String message) { this.message = message; }
        @Override public void showError(int reqCode, VolleyError error) { }
        @Override public void showChannels(String[] nombre, JSONArray links, int channelId, String title) {
            labels = nombre;
            position = channelId;
            this.title = title;
        }
        @Override public void showFavorites(ArrayList<Integer> favorites) { }
        @Override public void showChannelInfo(String response) { }
    }

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        AppSettings.saveString("TK", "tk-7f3a9c21");
        Constants.UID = "user-42";
    }

    @After
    public void tearDown() {
        TestBackend.stop(server);
    }

    @Test
    public void channelLinkRequestCarriesHeadersAndIdsAndItsPayloadReachesTheView() throws Exception {
        RecordingView view = new RecordingView();
        ChannelRouter router = new ChannelRouter(view);
        JSONArray links = new JSONArray("[{\"id\":\"1\",\"nombre\":\"Señal 1\"},{\"id\":\"2\",\"nombre\":\"Señal 2\"}]");
        router.handleResult(new Channel(2, "logo.png", "Arena Dos", "Baloncesto", "111", "link", "Desc", "Esp", links));

        // two links: the picker gets numbered labels, the channel's id and its name
        assertArrayEquals(new String[]{"1. Señal 1", "2. Señal 2"}, view.labels);
        assertEquals(2, view.position);
        assertEquals("Arena Dos", view.title);

        router.fetchChannels(2, 1);
        waitFor(() -> view.message != null);

        // the payload decrypted as the channel screen does it
        Encryptor app = new Encryptor();
        byte[] json = Base64.decode(new String(app.decrypt(view.message)), Base64.DEFAULT);
        JSONObject canal = new JSONObject(new String(json, StandardCharsets.UTF_8)).getJSONObject("canal");
        assertEquals("Arena Dos - Señal 1", canal.getString("nombre"));
        assertEquals(Constants.SERVER_URL + "hls/master.m3u8", new String(app.decrypt(canal.getString("url"))));

        // what reached the server, decrypted as the server reads it
        BackendServer.Recorded request = last(server, "/api/canal/002/001/");
        assertEquals("POST", request.method);
        assertEquals("com.example.streamapp.pro", new String(app.decrypt(request.headers.get("pkg-name"))));
        assertEquals("1.0", new String(app.decrypt(request.headers.get("version"))));
        assertTrue(new String(app.decrypt(request.params.get("tk"))).startsWith("application/woxi?tk-7f3a9c21?"));
        assertEquals("user-42", new String(app.decrypt(request.params.get("uid"))));
    }

    @Test
    public void aSerializedChannelKeepsItsLinks() throws Exception {
        // as a Bundle or an Intent carries a Serializable; the second link has no name
        JSONArray links = new JSONArray("[{\"id\":\"1\",\"nombre\":\"Señal 1\"},{\"id\":\"2\"}]");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new Channel(2, "logo.png", "Arena Dos", "Baloncesto", "111", "link", "Desc", "Esp", links));
        }
        Channel copy = (Channel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        RecordingView view = new RecordingView();
        new ChannelRouter(view).handleResult(copy);
        assertArrayEquals(new String[]{"1. Señal 1", "2. "}, view.labels);
        assertEquals("Arena Dos", view.title);
    }

    public static BackendServer.Recorded last(BackendServer server, String path) {
        BackendServer.Recorded found = null;
        for (BackendServer.Recorded r : server.requests()) {
            if (r.path.equals(path)) found = r;
        }
        assertNotNull("no request to " + path, found);
        return found;
    }

}

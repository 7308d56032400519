package app.sync.impl;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.Constants;
import app.player.Encryptor;
import app.sync.contract.ChannelsView;
import app.util.AuthHelper;
import backend.BackendServer;
import backend.TestBackend;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelSyncBridgeTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        AuthHelper.getInstance();
        // Cleared so the final check proves authenticate() stored the uid, rather than reading a
        // value left by an earlier test.
        Constants.UID = "";
    }

    @After
    public void tearDown() {
        TestBackend.stop(server);
    }

    @Test
    public void signInIdIsSentWithTheStartupRequest() throws Exception {
        List<String> responses = new ArrayList<>();
        List<Boolean> signIns = new ArrayList<>();
        List<Integer> states = new ArrayList<>();
        ChannelSyncBridge bridge = new ChannelSyncBridge(new ChannelsView() {
            @Override public void setState(int state) { states.add(state); }
            @Override public void showConfig(String response) { responses.add(response); }
            @Override public void setAuthenticated(boolean result) { signIns.add(result); }
        });

        // as the splash runs it: sign in, then load the startup config
        bridge.authenticate();
        // start() runs only after sign-in has reported, so the startup request can carry the uid.
        waitFor(() -> !signIns.isEmpty());
        bridge.start();
        waitFor(() -> !responses.isEmpty());

        assertEquals(List.of(true), signIns);
        // A successful startup reports no state change at all.
        assertTrue(states.isEmpty());
        // The test relies on a second anonymous sign-in returning the same user that
        // authenticate() signed in.
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        assertFalse(uid.isEmpty());
        assertEquals(uid, Constants.UID);

        // the startup config as the splash reads it: the version it checks, the ad ids it decrypts
        Encryptor app = new Encryptor();
        JSONObject ok = new JSONObject(responses.get(0)).getJSONObject("OK");
        assertEquals("1.0-com.zennelio.aronsport.pro", ok.getString("version"));
        // The ad ids arrive encrypted; their decrypted text must parse as a JSON array of seven
        // entries.
        assertEquals(7, new JSONArray(new String(app.decrypt(ok.getString("ads")))).length());

        BackendServer.Recorded request = null;
        // If there are several config requests, the last one is checked.
        for (BackendServer.Recorded r : server.requests()) {
            if (r.path.equals("/api/config/")) request = r;
        }
        assertTrue(request != null);
        // tk goes encrypted; its plain text is the fixed prefix, then the uid, then further text
        // after another separator.
        assertTrue(new String(app.decrypt(request.params.get("tk"))).startsWith("application/woxi?" + uid + "?"));
        assertEquals("0", request.params.get("fecha_puntos"));
    }

}

package app.ui.search;

import static app.channels.impl.ChannelRouterTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import app.Constants;
import app.player.Encryptor;
import app.util.AppSettings;
import backend.BackendServer;
import backend.TestBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchBridgeTest {

    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestBackend.stop(server);
    }

    /**
     * Runs one validation and returns its result, failing if the bridge reports more than once or
     * not within the wait.
     */
    private boolean validate(String typed) throws InterruptedException {
        List<Boolean> results = new ArrayList<>();
        SearchBridge bridge = new SearchBridge(results::add);
        EditText editText = new EditText(context);
        editText.setText(typed);
        bridge.validate(editText);
        TestBackend.waitFor(() -> !results.isEmpty());
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void codeIsCheckedAgainstTheServersValue() throws Exception {
        // the server holds CODIGO-2024: the entry is trimmed and compared ignoring case
        assertEquals(true, validate("  codigo-2024 "));
        assertEquals(false, validate("CODIGO-2023"));
        // Empty input must still report exactly once, with false.
        assertEquals(false, validate(""));

        // the ids go in the request body, where the server reads them
        AppSettings.saveString("TK", "tk-7f3a9c21");
        Constants.UID = "user-42";
        validate("x");
        // The most recent request to that path, this one rather than the three before it.
        BackendServer.Recorded request = last(server, "/api/validar/");
        Encryptor app = new Encryptor();
        assertTrue(new String(app.decrypt(request.params.get("tk"))).startsWith("application/woxi?tk-7f3a9c21?"));
        // Unlike tk, uid is encrypted on its own, with nothing appended.
        assertEquals("user-42", new String(app.decrypt(request.params.get("uid"))));
    }
}

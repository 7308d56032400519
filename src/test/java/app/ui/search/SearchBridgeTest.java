package app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import app.Constants;
import app.util.AppSettings;
import app.util.RequestManager;
import backend.BackendServer;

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
        server = BackendServer.start(0);
        Constants.SERVER_URL = "http://127.0.0.1:" + server.port() + "/";
        context = RuntimeEnvironment.getApplication();
        AppSettings.getInstance(context);
        RequestManager.getInstance(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean validate(String typed) throws InterruptedException {
        List<Boolean> results = new ArrayList<>();
        SearchBridge bridge = new SearchBridge(results::add);
        EditText editText = new EditText(context);
        editText.setText(typed);
        bridge.validate(editText);
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void codeIsCheckedAgainstTheServersValue() throws Exception {
        // the server holds ARON-2024: the entry is trimmed and compared ignoring case
        assertEquals(true, validate("  aron-2024 "));
        assertEquals(false, validate("ARON-2023"));
        assertEquals(false, validate(""));
    }
}

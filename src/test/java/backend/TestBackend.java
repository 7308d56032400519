package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.Constants;
import app.util.AppSettings;
import app.util.RequestManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support: the server stand-in on a free port with the app pointed at it, and a bounded wait
 * that runs the main looper, where Volley's answers arrive.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        // Port 0 lets the OS choose a free port, so repeated or parallel runs do not collide.
        BackendServer server = BackendServer.start(0);
        // Must be set before any request URL is built from it.
        Constants.SERVER_URL = "http://127.0.0.1:" + server.port() + "/";
        // both hold static state: give them this test's application
        AppSettings.instance = null;
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        RequestManager.instance = null;
        RequestManager.getInstance(RuntimeEnvironment.getApplication());
        return server;
    }

    public static void stop(BackendServer server) {
        // the next test starts from no queue and no settings, not from this test's stopped ones
        RequestManager.getRequestQueue().stop();
        RequestManager.instance = null;
        RequestManager.requestQueue = null;
        AppSettings.instance = null;
        server.stop();
    }

    /**
     * The condition is read once a round, so it may take what it reads (a started intent).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second bound; a condition already true returns without idling the looper.
        long end = System.currentTimeMillis() + 10000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            // Volley delivers answers on the main looper, which Robolectric runs only when it is
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Uses the last value read, so a condition met on the final check still passes.
        assertTrue("timed out", met);
    }
}

/*
 * Tests the splash's config download against a local HTTP server that answers every path with the
 * body field. That body is read from stubs/qatar.json unless a test replaces it. The server
 * listens on the port of Config.JSON_URL and is stopped after each test, and Config.data is
 * cleared before each one. The tests cover a good load, a missing network followed by retry, and a
 * bad body or a stopped server.
 */
package cm.bq.sports.qatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer server;
    private byte[] body;

    @Before
    public void serveConfig() throws Exception {
        Config.data = null;
        body = Files.readAllBytes(Path.of("stubs/qatar.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(Config.JSON_URL).getPort()), 0);
        server.createContext("/", exchange -> {
            // body is read on each request, so a test can swap it after setUp and before the
            // splash asks.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once and frees the port for the next test's server.
        server.stop(0);
    }

    // Volley answers on its own threads and posts the result to the main looper.
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Checks up to 500 times, 20 ms apart, about ten seconds in all. The main looper is idled
        // after each sleep so posted results are handled. The final assert fails if the condition
        // never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void assertRetryState(SplashActivity splash) {
        // Retry state means the try-again button is shown, the animation is hidden, and a dialog
        // is open.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.try_again_button).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadsConfigThenOpensFirstScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the response, then checks three fields parsed from the served JSON.
        idleUntil(() -> Config.data != null);
        assertEquals("5eb5a37e-b458-11e3-ac11-000c2940e62c", Config.data.onesignal_id);
        assertEquals("ironsource", Config.data.Banner_4);
        assertEquals("ca-app-pub-3940256099942544/1033173712", Config.data.admob_inter_id);

        // The splash gets 800 ms of looper time to start its next screen once the config is in.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(stylishpoontangActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkRetryLoadsOnceItIsBack() throws Exception {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network means no connection, and the retry state is expected right after
        // setup, without idling.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertRetryState(splash);

        // The original network info is restored before retry, so the second check passes and the
        // animation shows again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        splash.findViewById(R.id.try_again_button).performClick();
        assertEquals(View.GONE, splash.findViewById(R.id.try_again_button).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animationView).getVisibility());
        idleUntil(() -> Config.data != null);
    }

    @Test
    public void badJsonOrServerDownLeavesRetry() throws Exception {
        // HTML instead of JSON fails to parse and must end in the same retry state as having no
        // network.
        body = "<html>not json</html>".getBytes();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View retry = splash.findViewById(R.id.try_again_button);
        idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertRetryState(splash);

        // Stopping the server makes the retried request fail on connecting; Config.data stays null
        // after both failures.
        server.stop(0);
        retry.performClick();
        idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertRetryState(splash);
        assertNull(Config.data);
    }
}

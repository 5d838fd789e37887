/*
 * Starts a LocalServer on a temporary folder whose default.json answers every request. The test
 * then posts JSON through ApiClient5 and checks both sides: what the server received and what the
 * caller got back. Callbacks are delivered through the main looper, so the wait loop idles it
 * while polling. Each test gets a fresh folder and server, torn down in stopServer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import com.syvetor.basis.net.CommonServerError;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own posts reach the local server and its answers reach their callers. */
@RunWith(RobolectricTestRunner.class)
public class ServerPostTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Served as the body of every answer; the error's raw response is compared with it for
     * equality.
     */
    private static final String ANSWER = "{\"\":{\"\":1}}";

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        File payloads = folder.newFolder("payloads");
        Files.write(new File(payloads, "default.json").toPath(), ANSWER.getBytes(StandardCharsets.UTF_8));
        // The server is started on port 0, and its address is read back with address() rather than
        // assumed.
        server = new LocalServer(payloads, null).start(0);
        // Set for the length of one test and cleared after, so no later test inherits a stopped
        // server's address.
        System.setProperty("server.address", server.address());
    }

    @After
    public void stopServer() {
        System.clearProperty("server.address");
        server.stop();
    }

    private Object await(AtomicReference<Object> answer) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s in all. Sleeping lets the network thread work,
        // and idling lets posted callbacks reach answer. It returns null if nothing arrived.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void okHttpPostReachesTheServerAndItsAnswerIsParsedForTheCaller() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Success and error both land in the same reference, so whichever path the answer takes is
        // seen; here it is the error path.
        ApiClient5.postJson(false, server.address() + "config", new JSONObject().put("a", 1), answer::set, answer::set);
        Object heard = await(answer);
        // Only one request is expected, so the first one received is the post.
        LocalServer.Received request = server.received().get(0);
        assertEquals("POST /config", request.method + " " + request.uri);
        assertEquals(1, new JSONObject(new String(request.body, StandardCharsets.UTF_8)).getInt("a"));
        // the hidden code and error-code keys are one key, so the answer's code 1 reads as an error code too
        CommonServerError error = (CommonServerError) heard;
        assertEquals(1, error.getErrorCode());
        assertEquals(ANSWER, error.getResponse());
    }
}

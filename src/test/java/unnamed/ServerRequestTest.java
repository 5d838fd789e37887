package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        File payloads = folder.newFolder("payloads");
        Files.write(new File(payloads, "default.json").toPath(), "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
        server = new LocalServer(payloads, folder.newFolder("records")).start(0);
        System.setProperty("server.address", server.address());
    }

    @After
    public void stopServer() {
        System.clearProperty("server.address");
        server.stop();
    }

    @Test
    public void timestampedRequestReachesTheLocalServerAndItsAnswerIsParsed() throws Exception {
        String url = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedHost(), "", "");
        AtomicReference<Object> answer = new AtomicReference<>();
        VolleyHelper.getSharedQueue(RuntimeEnvironment.getApplication())
                .add(new ResponseStringRequest(url, answer::set, answer::set));
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("{\"code\":0}", answer.get());
        LocalServer.Received request = server.received().get(0);
        assertEquals("GET", request.method);
        assertTrue(request.uri.matches("/\\d+"));
    }
}

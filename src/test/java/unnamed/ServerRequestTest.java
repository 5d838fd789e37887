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

import org.json.JSONObject;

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
        Files.write(new File(payloads, "default.json").toPath(), "{\"ok\":true}".getBytes(StandardCharsets.UTF_8));
        server = new LocalServer(payloads, folder.newFolder("records")).start(0);
        System.setProperty("server.address", server.address());
    }

    @After
    public void stopServer() {
        System.clearProperty("server.address");
        server.stop();
    }

    @Test
    public void requestBuiltBySigningChainReachesTheLocalServerAndItsAnswerIsParsed() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        String url = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedHost(), "", "");
        AdRequestChain.of(RuntimeEnvironment.getApplication()).url(url)
                .onSuccess(answer::set).onError(answer::set).build().execute();
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(new JSONObject(String.valueOf(answer.get())).getBoolean("ok"));
        LocalServer.Received request = server.received().get(0);
        assertEquals("GET", request.method);
        assertTrue(request.uri.matches("/\\d+"));
    }

    @Test
    public void retryCountSetAfterTheMethodLeavesTheMethodVolleySends() {
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(RuntimeEnvironment.getApplication())
                .url(server.address()).method(com.android.volley.Request.Method.GET).retry(2).build();
        assertEquals(com.android.volley.Request.Method.GET, request.createRequest("{}", new JSONObject()).getMethod());
    }

    /** An answer's JSON array text is read into the ordered array, nested values and their order kept. */
    @Test
    public void orderedJsonArrayIsReadFromItsText() throws Exception {
        JsonArray array = new JsonArray("[1,\"a\",null,{\"z\":[2],\"b\":true}]");
        assertEquals(4, array.length());
        assertTrue(array.isNull(2) && array.getJsonObject(3) != null);
        assertEquals("[1,\"a\",null,{\"z\":[2],\"b\":true}]", array.toString());
    }
}

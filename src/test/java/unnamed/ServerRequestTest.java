/*
 * Exercises the networking layer against a LocalServer that serves files from a temporary payload
 * folder and records the requests it receives. startServer writes default.json as the answer and
 * publishes the server's address in the server.address system property, which stopServer clears.
 * Tests that go through a real request queue poll and idle the main looper until an answer
 * arrives. Other tests inspect built requests directly or swap in a RequestQueue that only
 * collects requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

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
        // The body the server returns; the first test parses it and expects ok to be true.
        Files.write(new File(payloads, "default.json").toPath(), "{\"ok\":true}".getBytes(StandardCharsets.UTF_8));
        server = new LocalServer(payloads, folder.newFolder("records")).start(0);
        // Set before each test; stopServer clears it so the address does not carry into other
        // tests in the same JVM.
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
        // Empty strings for the last two arguments. The recorded request shows the result arrives
        // as a GET whose path is a slash followed by digits only.
        String url = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedHost(), "", "");
        AdRequestChain.of(RuntimeEnvironment.getApplication()).url(url)
                .onSuccess(answer::set).onError(answer::set).build().execute();
        // Polls up to 100 times at 50 ms and idles the main looper on each pass, so an answer
        // queued there is delivered; success and error both set answer.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error object would not parse as JSON whose ok is true, so an error answer also fails
        // here.
        assertTrue(new JSONObject(String.valueOf(answer.get())).getBoolean("ok"));
        LocalServer.Received request = server.received().get(0);
        assertEquals("GET", request.method);
        assertTrue(request.uri.matches("/\\d+"));
    }

    @Test
    public void retryCountSetAfterTheMethodLeavesTheMethodVolleySends() {
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(RuntimeEnvironment.getApplication())
                .url(server.address()).method(com.android.volley.Request.Method.GET).retry(2).build();
        // retry(2) comes after method(GET), and the created request must still be a GET.
        assertEquals(com.android.volley.Request.Method.GET, request.createRequest("{}", new JSONObject()).getMethod());
    }

    /** An answer's JSON array text is read into the ordered array, nested values and their order kept. */
    @Test
    public void orderedJsonArrayIsReadFromItsText() throws Exception {
        // The array holds a number, a string, a null and an object whose keys z then b must keep
        // their order through toString.
        JsonArray array = new JsonArray("[1,\"a\",null,{\"z\":[2],\"b\":true}]");
        assertEquals(4, array.length());
        assertTrue(array.isNull(2) && array.getJsonObject(3) != null);
        assertEquals("[1,\"a\",null,{\"z\":[2],\"b\":true}]", array.toString());
    }

    /** A GET built with its method and no body is made, and sends no body. */
    @Test
    public void getRequestWithItsMethodAndNoBodyIsMade() throws Exception {
        // With GET and null body arguments, getBody must return null, so no body is sent.
        JsonApiRequest2 request = new JsonApiRequest2(Request.Method.GET, server.address(), null, null, null);
        assertEquals(Request.Method.GET, request.getMethod());
        assertEquals(null, request.getBody());
    }

    /**
     * An anonymous subclass that overrides only getBaseUrl; every call makes a new client.
     */
    private NetworkRequestBase client(String baseUrl) {
        return new NetworkRequestBase(RuntimeEnvironment.getApplication()) {
            @Override
            public String getBaseUrl() {
                return baseUrl;
            }
        };
    }

    /** A model GET goes as GET, and a server error reaches its caller once, with the error's code. */
    @Test
    public void modelRequestGoesByItsMethodAndAServerErrorIsAnsweredOnce() {
        List<ResponseWrapper<BaseModel>> answers = new ArrayList<>();
        List<Request<?>> sent = new ArrayList<>();
        NetworkRequestBase client = client("");
        // Replaces the client's queue with one whose add only records the request, so nothing
        // reaches the network and the test delivers the error by hand.
        client.requestQueue = new RequestQueue(new NoCache(), null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        client.getRequest(null, "", BaseModel.class, null, answers::add);
        YGServerError error = new YGServerError();
        error.setErrorCode(7);
        // deliverError drives the request's error path once; answers must then hold one wrapper
        // whose data carries code 7.
        sent.get(0).deliverError(error);
        assertEquals(Request.Method.GET, sent.get(0).getMethod());
        assertEquals(1, answers.size());
        assertEquals(7, answers.get(0).getData().getCode());
    }

    /** One client cancelling its requests leaves another client's request, whose answer still arrives. */
    @Test
    public void anotherClientsCancelLeavesTheRequest() throws Exception {
        List<ResponseWrapper<BaseModel>> answers = new CopyOnWriteArrayList<>();
        // Two separate clients: the second one's cancelAll must not touch the first one's request.
        client("").getRequest(null, "", BaseModel.class, null, answers::add);
        client("").cancelAll();
        // Polls as in the first test; a cancelled request would leave answers empty after about
        // five seconds.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, answers.size());
    }

    /** The response listener of a request hears the server's answer. */
    @Test
    public void responseListenerHearsTheAnswer() {
        AtomicReference<Object> heard = new AtomicReference<>();
        RequestBuilder2 request = new RequestBuilder2.Builder(RuntimeEnvironment.getApplication())
                .setUrl(server.address()).setResponseListener(heard::set).build();
        JSONObject answer = new JSONObject();
        // The success listener is called directly with a new JSONObject; assertSame checks that
        // this very object reaches the response listener.
        request.successListener.onSuccess(answer);
        assertSame(answer, heard.get());
    }
}

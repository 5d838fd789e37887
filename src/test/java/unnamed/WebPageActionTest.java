/*
 * Checks two pieces of the SDK web page. The first serves a 40,000-byte file from a temporary
 * directory through LocalServer, asks YGSdkWebActivity's bridge to run downloadFile on it, pumps
 * the main looper until the completion handler fires, then expects several progress reports and
 * the success code. The second checks that WebViewHelper.initWebView leaves a WebView that refuses
 * mixed content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

@RunWith(RobolectricTestRunner.class)
public class WebPageActionTest {

    @Test
    public void pageDownloadReportsProgressThenSuccess() throws Exception {
        File payloads = Files.createTempDirectory("payloads").toFile();
        // The size leaves room for more than one progress report, which the later assertion
        // requires.
        Files.write(new File(payloads, "pack.zip").toPath(), new byte[40_000]);
        LocalServer server = new LocalServer(payloads, null).start(0);
        List<String> progress = new ArrayList<>();
        List<String> done = new ArrayList<>();
        try {
            YGSdkWebActivity page = Robolectric.setupActivity(YGSdkWebActivity.class);
            // the bridge's argument names are hidden (so empty): one "" entry carries the address
            page.getWebView().call("downloadFile", new JSONObject().put("", server.address() + "pack.zip").toString(),
                    new CompletionHandler<Object>() {
                        public void complete(Object value) { done.add(String.valueOf(value)); }
                        public void setProgressData(Object value) { progress.add(String.valueOf(value)); }
                    });
            // At most 200 rounds of 25 ms, about five seconds; each round runs what is queued on
            // the main looper so callbacks posted there are delivered. On timeout, done stays
            // empty and done.get(0) throws.
            for (int i = 0; i < 200 && done.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopping in finally shuts the server down even when page setup or the call throws.
            server.stop();
        }
        assertTrue(progress.size() > 1);
        // the result's status key is hidden too: 2 is the bridge's success code, -1 its failure
        assertEquals(2, new JSONObject(done.get(0)).getInt(""));
    }

    @Test
    public void initWebViewNeverAllowsMixedContent() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewHelper.initWebView(RuntimeEnvironment.getApplication(), webView, false);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}

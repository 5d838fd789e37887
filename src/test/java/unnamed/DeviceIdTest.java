/*
 * Fetches two device identifiers and checks only their format. DeviceIdFetcher must deliver "D"
 * followed by 32 lowercase hex digits, and MiitHelper must deliver 36 characters of hex digits or
 * dashes. Each callback writes into its own AtomicReference. Errors are written as "error <code>",
 * so a failure shows up in the assertion message rather than as a null.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.base.utils.MiitHelper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void theDeviceIdsComeFromTheIdServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<String> anmsId = new AtomicReference<>();
        new DeviceIdFetcher(new DeviceIdFetcher.DeviceIdCallback() {
            @Override
            public void onSuccess(String deviceId) {
                anmsId.set(deviceId);
            }

            @Override
            public void onError(int errorCode) {
                anmsId.set("error " + errorCode);
            }
        }).start(app, "app-key");
        // The main looper clock is advanced by exactly FETCH_DELAY_MILLIS, so work the fetcher
        // delayed on it can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DeviceIdFetcher.FETCH_DELAY_MILLIS));
        // Polls for up to 100 rounds of 20 ms, about two seconds, idling the main looper each
        // round so callbacks posted from another thread get delivered.
        for (int i = 0; i < 100 && anmsId.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(anmsId.get(), anmsId.get().matches("D[0-9a-f]{32}"));

        AtomicReference<String> oaid = new AtomicReference<>();
        new MiitHelper(new MiitHelper.IdCallback() {
            @Override
            public void onFailure(int code) {
                oaid.set("error " + code);
            }

            @Override
            public void onIdReady(String id) {
                oaid.set(id);
            }
        }).fetchIds(app);
        // There is no waiting loop here: fetchIds is expected to call back before it returns.
        assertTrue(oaid.get(), oaid.get().matches("[0-9a-f-]{36}"));
    }
}

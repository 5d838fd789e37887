/*
 * Each test starts a LocalServer on an empty folder and publishes its address in the
 * server.address system property before any purchase code runs. Afterwards the test clears that
 * property and the PayTask test result, then stops the server. Every callback writes into one
 * AtomicReference. await polls it while idling the main looper and then empties it, so the next
 * await waits for a fresh answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import java.io.File;
import java.util.Collections;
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

/** The in-app purchase and token modules the start registers; their requests to the server fail (see README). */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalServer server;

    private final AtomicReference<Object> answer = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(folder.newFolder("payloads"), null).start(0);
        // The property is set before each test body runs and cleared in stopServer, so its value
        // belongs to one server only.
        System.setProperty("server.address", server.address());
    }

    @After
    public void stopServer() {
        // setTestResult is static, so it is reset after every test to keep a forced payment result
        // from reaching the next one.
        PayTask.setTestResult(null);
        System.clearProperty("server.address");
        server.stop();
    }

    /**
     * Waits up to 100 rounds of 50 ms, idling the main looper each round; getAndSet(null) returns
     * the answer and clears it, so a timeout yields null.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.getAndSet(null);
    }

    @Test
    public void aFailedOrderReachesTheErrorCallbackAndTheMembershipStaysUnbought() throws Exception {
        FunctionInnerBuy buy = AppBootstrap.getInnerBuyService();
        buy.pay(null, 1, new FunctionInnerBuy.OrderParams("vip", "VIP", ""), answer::set, answer::set);
        // The order for "vip" must fail, so the error callback receives an ApiError.
        assertTrue(await() instanceof ApiError);
        buy.queryBuyInfo(answer::set);
        // After the failed order the purchase info still reports an expiry time of 0.
        assertEquals(0L, ((FunctionInnerBuy.BuyInfo) await()).getExpireTime());
    }

    @Test
    public void aPaymentIsUnpaidUntilTheTestMarksItMadeThenItsExpiryIsReported() throws Exception {
        InnerBuyManager manager = new InnerBuyManager(RuntimeEnvironment.getApplication());
        JSONObject serverOrder = new JSONObject().put("", "4102444800");
        // WeChat Pay (method 1) of an order whose pay data (under the same hidden key) is Base64 "{}": WeChat is not installed
        new PayCallback(manager, answer::set, 1, answer::set, null).onSuccess(new JSONObject().put("", "e30="));
        // The error code expected for that case is 2.
        assertEquals(2, ((ApiError) await()).getCode());

        // Method 2 with the server order fails with code 4000 while PayTask has no test result
        // set.
        PayCallback order = new PayCallback(manager, answer::set, 2, answer::set, null);
        order.onSuccess(serverOrder);
        assertEquals(4000, ((ApiError) await()).getCode());

        // With resultStatus "9000" set as the PayTask result, calling onSuccess again on the same
        // callback completes the payment, and the order id reported is the value put into
        // serverOrder.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        order.onSuccess(serverOrder);
        assertEquals("4102444800", ((FunctionInnerBuy.PayResult) await()).getOrderId());
        manager.queryBuyInfo(answer::set);
        // queryBuyInfo on the same manager then reports that same value, as a long, as the expiry
        // time.
        assertEquals(4102444800L, ((FunctionInnerBuy.BuyInfo) await()).getExpireTime());
    }

    @Test
    public void theTokenModuleReportsAFailedTokenRequestAndStoresNoToken() throws Exception {
        ConfigApi tokens = ModuleRegistry.getModule(ConfigApi.class);
        // The callback passes only the success flag on; the request must fail, so the answer is
        // false, and isReady stays false because no token was stored.
        tokens.putConfig("order", "settings", (success, code, message, data) -> answer.set(success));
        assertEquals(false, await());
        assertFalse(tokens.isReady());
    }
}

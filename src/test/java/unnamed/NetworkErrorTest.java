/*
 * Checks how request errors become toasts and how response status codes are classed. handleError
 * picks the toast text by the error's kind. A timeout gets its own string resource. A server error
 * shows its own message, and a blank message falls back to the general network error string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.TimeoutError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {

    @Test
    public void aRequestErrorIsToldToTheUserByItsKind() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(NetworkErrorHandler.handleError(app, new TimeoutError()));
        // ShadowToast gives the latest toast, so each step checks only the text of the toast it
        // has just caused.
        assertEquals(app.getString(R.string.yg_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());

        YGServerError serverError = new YGServerError();
        serverError.setMessage("no such question");
        NetworkErrorHandler.handleError(app, serverError);
        assertEquals("no such question", ShadowToast.getTextOfLatestToast());

        // A single space counts as blank, so the general network error string is shown instead.
        serverError.setMessage(" ");
        NetworkErrorHandler.handleError(app, serverError);
        assertEquals(app.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());

        // An exception that is not a request error is not handled, so handleException returns
        // false.
        assertFalse(NetworkErrorHandler.handleException(app, new IllegalStateException()));
    }

    /** A 500 answer is classed as a server error, not as a client error. */
    @Test
    public void aServerErrorStatusIsNotAClientError() {
        ResponseStatus status = new ResponseStatus();
        // 500 must be placed in the server category.
        status.classifyStatus(500);
        assertEquals(ResponseStatus.CATEGORY_SERVER, status.getCategory());
        assertFalse(status.getCategory() == ResponseStatus.CATEGORY_CLIENT);
    }
}

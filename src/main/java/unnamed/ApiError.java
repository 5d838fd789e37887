/*
 * Wraps a numeric error code and a message taken from a Volley failure, so callers read one shape
 * for every failed request. fromVolleyError is the entry point: it unpacks a YGServerError's own
 * code and message, and maps any other VolleyError to code -1. Instances stay mutable through the
 * setters, so a holder can adjust the code or message after conversion.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ApiError {

    /**
     * Error code: the server's own code for a YGServerError, or -1 for any other failure.
     */
    private int code;
    private String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only YGServerError supplies a server code; anything else falls to the -1 branch, including a
     * null error, because instanceof is false for null.
     */
    public static ApiError fromVolleyError(VolleyError error) {
        long startTime;
        ApiError result;
        startTime = System.currentTimeMillis();
        if (error instanceof YGServerError) {
            result = new ApiError(((YGServerError) error).getErrorCode(), error.getMessage());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // -1 marks a failure that carried no server error code, such as a plain VolleyError
            // from a timeout or lost connection; the message here comes from StringDecoder, not
            // from the error.
            result = new ApiError(-1, "");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    public String getMessage() {
        long startTime;
        String value;
        startTime = System.currentTimeMillis();
        value = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getCode() {
        long startTime;
        int value;
        startTime = System.currentTimeMillis();
        value = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setMessage(String message) {
        long startTime;
        startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int code) {
        long startTime;
        startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

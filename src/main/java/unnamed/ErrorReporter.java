/*
 * Logs one warning per ErrorInfo in the form "message positionId: value". A null ErrorInfo is
 * ignored, and a null field is printed as "null".
 */
package unnamed;

/**
 * Reports the errors of the ad layer to the log.
 */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void report(ErrorInfo errorInfo) {
        if (errorInfo != null) {
            AppLogger.warn(TAG, errorInfo.message + " " + errorInfo.positionId + ": " + errorInfo.value);
        }
    }
}

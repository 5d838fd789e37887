/*
 * Keeps the last successful ad time in a volatile static, so every thread sees the latest write.
 */
package unnamed;

/**
 * The time of the user's last successful ad as the server's base config reports it.
 */
public class AdTracker {

    private static volatile long lastAdTime;

    public static void markAdState(long lastSuccessTime) {
        lastAdTime = lastSuccessTime;
    }
}

/*
 * Implements ConfigApi by forwarding each call to the TokenManager singleton. putConfig requests a
 * token, loadConfig returns the current token and requestData refreshes it. getCacheTime reports
 * the remaining time, and isReady reports whether a token exists. Every method times its delegated
 * call with System.currentTimeMillis and prints the duration only when it exceeds a fixed limit.
 */
package unnamed;

public class TimedConfigService extends AppContextHolder implements ConfigApi {

    @Override
    public void putConfig(String tag, String content, final Listener2 listener) {

        final long s = System.currentTimeMillis();
        // Tag, content and listener go unchanged to requestToken, so any result reaches the caller
        // through the listener rather than a return value.
        TokenManager.getInstance().requestToken(tag, content, listener);
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587387L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String loadConfig() {
        final long s = System.currentTimeMillis();
        // The token is read before the timing check, and that check never alters the returned
        // value.
        String token = TokenManager.getInstance().getToken();
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587387L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void requestData(String refreshBody, Listener2 listener) {
        final long s = System.currentTimeMillis();
        // refreshBody and the listener are forwarded as-is, and any refresh outcome is reported
        // through the listener.
        TokenManager.getInstance().refreshToken(refreshBody, listener);
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587387L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getCacheTime() {
        final long s = System.currentTimeMillis();
        long remainTime = TokenManager.getInstance().getRemainingTime();
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587387L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainTime;
    }

    @Override
    public boolean isReady() {
        final long s = System.currentTimeMillis();
        boolean hasValidToken = TokenManager.getInstance().hasToken();
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587387L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasValidToken;
    }
}

/*
 * Decides whether an ad may be shown by passing the context and ad content to the head of a fixed
 * chain of four handlers and returning its result. The static initializer builds the chain once,
 * linking each handler to the next with setNextHandler.
 */
package unnamed;

import android.content.Context;

public class AdPolicyGate {
    private static AbstractChainHandler chain;

    static {
        chain = new JsonFlagChecker();
        AbstractChainHandler splash = new SplashAdChecker();
        chain.setNextHandler(splash);
        AbstractChainHandler web = new WebActivityLauncher();
        splash.setNextHandler(web);
        web.setNextHandler(new ActivityJsonRouter());
    }

    public static boolean isAdAllowed(Context context, String adContent) {
        long startTime = System.currentTimeMillis();

        // Only the head is called here; whether later handlers run depends on how each handler
        // passes control on.
        boolean result = chain.handle(context, adContent);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587326L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

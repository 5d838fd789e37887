/*
 * Shares one request token and one random session id across the ad loaders whose source name
 * equals a fixed key. syncLoader takes the token from the first matching loader it sees, caches
 * it, and stamps the token and session id onto every matching loader passed in. syncChain walks a
 * linked chain of loaders from a node's head and stamps the same cached values onto the matching
 * ones. syncChain never fills the cache, so calling it before syncLoader has seen a match hands
 * out a null token.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderSync {
    /**
     * Stays null until syncLoader meets its first matching loader, and is never replaced after
     * that, so every later loader receives this same token.
     */
    private String cachedToken;
    /**
     * Chosen once per instance and copied onto every matching loader, so all loaders synced
     * through one instance carry the same id.
     */
    private int sessionId;

    public AdLoaderSync(String tag) {
        this.cachedToken = null;
        this.sessionId = IdGenerator.randomNumber();
        AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
    }

    public void syncLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // A null loader is ignored, though the finally block still runs.
            if (loader == null) return;
            String placementId = loader.getSourceName();
            // The constant is the receiver of equals, so a loader with a null source name is
            // skipped instead of throwing.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) return;

            // The first matching loader supplies the token shared by the whole group
            if (cachedToken == null) {
                cachedToken = loader.getRequestToken();
                AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedToken);
            }
            // This is overwritten even on the first match, where it receives the token the same
            // loader just supplied.
            loader.requestToken = cachedToken;
            loader.sessionId = sessionId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587258L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void syncChain(AdLoaderNode node, String tag) {
        long startTime = System.currentTimeMillis();
        try {
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedToken);
            // A null node gives an empty walk, so only the log line above runs.
            AdLoader iter = node != null ? node.headLoader : null;
            while (iter != null) {
                String placementId = iter.getSourceName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
                    // Unlike syncLoader, this path never fills cachedToken, so it copies whatever
                    // is cached, including null.
                    iter.requestToken = cachedToken;
                    iter.sessionId = sessionId;
                }
                // The walk ends at the first loader whose getNextLoader returns null.
                iter = iter.getNextLoader();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587258L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

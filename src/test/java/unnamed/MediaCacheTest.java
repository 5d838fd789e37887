/*
 * Checks that the media cache counts a URL as cached only once its complete file exists. A partial
 * file alone is not enough, and renaming it onto the complete path makes the URL cached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MediaCacheTest {

    @Test
    public void aCompleteFileIsCachedAndAPartialOneIsNot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/v/clip.mp4?sign=1.5";
        // With mp4 removed, the generated name must be exactly clip, so nothing of the query
        // string is part of it.
        assertEquals("clip", new MediaCache.UrlFileNameGenerator().generate(url).replace("mp4", ""));
        assertTrue(MediaCache.isCacheReady(context));
        File complete = MediaCache.getCache(context).getCacheFile(url);
        File partial = MediaCache.getCache(context).getPartialFile(url);
        assertTrue(partial.createNewFile());
        assertFalse(MediaCache.isCached(context, url));
        // Moving the partial file onto the complete path is the only change made, and it alone
        // flips isCached.
        assertTrue(partial.renameTo(complete));
        assertTrue(MediaCache.isCached(context, url));
    }
}

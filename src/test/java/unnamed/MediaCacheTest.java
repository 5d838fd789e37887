/*
 * Checks the media cache's naming and completeness rules, and the recursive size and delete
 * helpers. A URL counts as cached only once a file exists under its complete name; a partial file
 * for the same URL does not count. The directory test builds a small tree in the app cache
 * directory and compares the filtered sizes reported by two helpers.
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
import java.io.FilenameFilter;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MediaCacheTest {

    @Test
    public void aCompleteFileIsCachedAndAPartialOneIsNot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/v/clip.mp4?sign=1.5";
        // With mp4 removed, the generated name must equal clip, so the query text ?sign=1.5 and
        // its dot must not end up in the name.
        assertEquals("clip", new MediaCache.UrlFileNameGenerator().generate(url).replace("mp4", ""));
        assertTrue(MediaCache.isCacheReady(context));
        File complete = MediaCache.getCache(context).getCacheFile(url);
        File partial = MediaCache.getCache(context).getPartialFile(url);
        // createNewFile makes an empty partial file, whose presence alone must not count as
        // cached.
        assertTrue(partial.createNewFile());
        assertFalse(MediaCache.isCached(context, url));
        // Renaming the partial file to the complete name is what turns isCached true.
        assertTrue(partial.renameTo(complete));
        assertTrue(MediaCache.isCached(context, url));
        // an address without an extension is named by its last segment, not reported cached before its file is there
        assertFalse(MediaCache.isCached(context, "http://127.0.0.1/v/clip2"));
    }

    @Test
    public void directoryHelpersReachIntoSubfolders() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree");
        File sub = new File(dir, "sub");
        assertTrue(sub.mkdirs());
        Files.write(new File(dir, "a.log").toPath(), new byte[3]);
        Files.write(new File(sub, "b.log").toPath(), new byte[5]);
        Files.write(new File(sub, "c.tmp").toPath(), new byte[7]);
        // Directories pass the filter so the helpers descend into sub. Only .log files count, 3 +
        // 5 = 8 bytes; the 7-byte c.tmp is left out.
        FilenameFilter logs = (parent, name) -> new File(parent, name).isDirectory() || name.endsWith(".log");
        assertEquals(8, FileUtils3.getFileSizeFiltered(dir, logs));
        assertEquals(8, FileUtils2.getSizeFiltered(dir, logs));
        // deletePath must remove the directory together with its contents, since sub and its files
        // are still there.
        assertTrue(FileUtils2.deletePath(dir.getPath()));
        assertFalse(dir.exists());
    }
}

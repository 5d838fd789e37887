/*
 * Serves a small file from a LocalServer and checks that VideoCacheManager hands out the network
 * URL until a preload finishes. After that it hands out a local file path holding the same bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import localserver.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The next question's video is fetched ahead, then plays from the cache folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void preloadedVideoPlaysFromItsFile() throws Exception {
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        File payloads = folder.newFolder();
        Files.write(new File(payloads, "q1.mp4").toPath(), video);
        LocalServer server = new LocalServer(payloads, null).start(0);
        try {
            String url = server.address() + "q1.mp4";
            VideoCacheManager cache = VideoCacheManager.getInstance();
            // Before any preload, the play URL is the network URL unchanged.
            assertEquals(url, cache.getPlayUrl(url));
            cache.preload(url, null);
            // Polls up to 100 times at 50 ms, stopping as soon as the play URL differs from the
            // network URL.
            for (int i = 0; i < 100 && cache.getPlayUrl(url).equals(url); i++) {
                Thread.sleep(50);
            }
            // The new play URL is opened as a file path, so it must be a plain path and not a
            // file: URL.
            assertArrayEquals(video, Files.readAllBytes(new File(cache.getPlayUrl(url)).toPath()));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop();
        }
    }
}

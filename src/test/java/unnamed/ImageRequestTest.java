/*
 * Exercises image decoding. One test serves a PNG from a LocalServer and requests it through the
 * app's shared request queue. The other decodes a file with both sampled decoders and then checks
 * that no descriptor still points at it. The network test waits by polling an AtomicReference that
 * the success and error listeners both fill, so whichever answer comes first ends the wait.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import localserver.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anImageFetchedOnTheAppQueueIsDecodedToTheAskedWidth() throws Exception {
        File payloads = folder.newFolder("payloads");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", new File(payloads, "cover"));
        // start(0) lets the server pick a free port. address() then serves as the URL prefix, and
        // the file name cover is appended to it directly.
        LocalServer server = new LocalServer(payloads, null).start(0);
        try {
            AtomicReference<Object> answer = new AtomicReference<>();
            // Max width 10 and height 0 with CENTER_INSIDE: the 40x20 image keeps its 2:1 ratio,
            // so a width of 10 gives a height of 5, which the asserts check.
            RequestQueueProvider.getRequestQueue(RuntimeEnvironment.getApplication()).add(new ImageRequest(
                    server.address() + "cover", answer::set, 10, 0, ImageView.ScaleType.CENTER_INSIDE,
                    Bitmap.Config.ARGB_8888, answer::set));
            // Polls up to 100 times at 50 ms, about five seconds. An error answer also ends the
            // loop and then fails the Bitmap cast.
            for (int i = 0; i < 100 && answer.get() == null; i++) {
                Thread.sleep(50);
            }
            Bitmap bitmap = (Bitmap) answer.get();
            assertEquals(10, bitmap.getWidth());
            assertEquals(5, bitmap.getHeight());
        } finally {
            server.stop();
        }
    }

    /** A picture file decoded to a size by either decoder is left closed: no descriptor of the process still points at it. */
    @Test
    public void aSampledDecodeOfAPictureFileLeavesItClosed() throws Exception {
        File picture = folder.newFile("picture.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        assertNotNull(ImageUtils2.decodeSampledBitmap(picture.getPath(), 10, 5));
        assertNotNull(ImageUtils.decodeSampledBitmapFromFile(picture.getPath(), 10, 5));
        int open = 0;
        // Each entry of /proc/self/fd is a symbolic link to what that descriptor is open on, so
        // this check relies on a Linux process file system.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // A descriptor that closes between the listing and the link read throws IOException
            // and is skipped rather than counted. toRealPath resolves any links in the temporary
            // path so that it matches the link target.
            try {
                open += Files.readSymbolicLink(fd.toPath()).equals(picture.toPath().toRealPath()) ? 1 : 0;
            } catch (java.io.IOException closedMeanwhile) {
            }
        }
        assertEquals(0, open);
    }
}

/*
 * Builds a minimal APK whose signing block carries a channel JSON and points the application's
 * sourceDir at that file. The test then checks that ChannelUtils reads the channel back, both
 * directly and through getChannel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelIsReadFromTheApkSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apkWithChannel("{\"channel\":\"1024\"}").getPath();
        assertEquals("1024", ChannelUtils.readChannel(app));
        assertEquals("1024", ChannelUtils.getChannel(app));
    }

    /** A zip whose central directory is preceded by a signing block holding the channel JSON. */
    private File apkWithChannel(String json) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            out.write(1);
        }
        ByteBuffer apk = ByteBuffer.wrap(zip.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // With no zip comment, which ZipOutputStream writes by default, the
        // end-of-central-directory record is the last 22 bytes. Its offset 16 holds where the
        // central directory starts.
        int eocd = apk.capacity() - 22;
        int centralDirectory = apk.getInt(eocd + 16);
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        // Block layout: an 8-byte size, one pair (8-byte length, 4-byte id, then the value), the
        // 8-byte size again, and the 16-byte magic. For this 18-byte JSON the capacity is
        // 8+12+18+8+16 = 62.
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 8 + 16).order(ByteOrder.LITTLE_ENDIAN);
        // The size field counts everything after the first size field: 62 - 8 = 54 here.
        long size = block.capacity() - 8;
        // The pair's length is the 4-byte id plus the value, 4 + 18 = 22 for this JSON.
        block.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The block is inserted before the central directory, so the recorded offset must move by
        // the block's size, or the reader would look for the directory in the wrong place.
        apk.putInt(eocd + 16, centralDirectory + block.capacity());
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        // Entries first, then the block, then the central directory and the end record.
        signed.write(apk.array(), 0, centralDirectory);
        signed.write(block.array());
        signed.write(apk.array(), centralDirectory, apk.capacity() - centralDirectory);
        File file = folder.newFile("app.apk");
        Files.write(file.toPath(), signed.toByteArray());
        return file;
    }
}

/*
 * Opens the APK read-only and finds the End of Central Directory record to learn where the central
 * directory starts. It checks the 24-byte signing-block footer just before that point, then scans
 * the block's length-prefixed id-value pairs for the channel id. readChannelMap turns the found
 * value's JSON into a string map, and readChannelInfo splits the channel entry off it. Any I/O or
 * JSON failure, and any missing or malformed block, yields null rather than an exception.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel that the packaging step writes into the APK's signing block (APK Signature Scheme v2):
 * a JSON object under block id 0x71777777 with the key "channel" and any extra values.
 */
public final class ChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    private ChannelReader() {
    }

    @Nullable
    public static ApkChannelInfo readChannelInfo(File apk) {
        Map<String, String> map = readChannelMap(apk);
        if (map == null) {
            return null;
        }
        // remove leaves only the extra values in the map. The channel is null when the key is
        // absent.
        String channel = map.remove("channel");
        return new ApkChannelInfo(channel, map);
    }

    @Nullable
    public static Map<String, String> readChannelMap(File apk) {
        try {
            byte[] value = readSigningBlockValue(apk, CHANNEL_BLOCK_ID);
            if (value == null) {
                return null;
            }
            JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    @Nullable
    private static byte[] readSigningBlockValue(File apk, int id) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // The EOCD record is 22 bytes plus a comment of at most 65535 bytes, so this tail
            // always contains it. A file smaller than that is read whole.
            int tailSize = (int) Math.min(length, 22 + 0xffff);
            ByteBuffer tail = ByteBuffer.allocate(tailSize).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(length - tailSize);
            file.readFully(tail.array());
            long centralDirectory = -1;
            // Scans backwards from the last offset where a 22-byte record fits, so the record
            // nearest the end wins. Offset 16 holds the central directory's start as an unsigned
            // 32-bit value.
            for (int i = tailSize - 22; i >= 0; i--) {
                if (tail.getInt(i) == EOCD_MAGIC) {
                    centralDirectory = tail.getInt(i + 16) & 0xffffffffL;
                    break;
                }
            }
            // If no EOCD was found the offset is still -1, and an offset below 24 leaves no room
            // for a footer, so both cases end here.
            if (centralDirectory < 24) {
                return null;
            }
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(centralDirectory - 24);
            file.readFully(footer.array());
            // The footer is an 8-byte block size followed by the 16-byte magic. Without the magic
            // there is no signing block.
            if (!SIGNING_BLOCK_MAGIC.equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) {
                return null;
            }
            // The size counts the whole block except its leading 8-byte size field, so
            // centralDirectory - blockSize lands on the first pair. For example, size 1024 with
            // the central directory at 50000 puts the first pair at 48976, and the pairs end at
            // 49976.
            long blockSize = footer.getLong(0);
            long position = centralDirectory - blockSize;
            long end = centralDirectory - 24;
            if (blockSize < 24 || position < 0) {
                return null;
            }
            ByteBuffer pair = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
            // Each pair is an 8-byte length followed by a 4-byte id and then the value. The length
            // covers the id plus the value, so a pair takes 8 + length bytes.
            while (position + 12 <= end) {
                file.seek(position);
                file.readFully(pair.array());
                long pairLength = pair.getLong(0);
                // A length under 4 cannot hold the id, and a pair running past the pairs area
                // means the block is corrupt. In both cases the scan stops with null instead of
                // reading past the pairs.
                if (pairLength < 4 || position + 8 + pairLength > end) {
                    return null;
                }
                if (pair.getInt(8) == id) {
                    // After the 12-byte header has been read, the file pointer sits at the value,
                    // so readFully takes exactly length - 4 bytes.
                    byte[] value = new byte[(int) (pairLength - 4)];
                    file.readFully(value);
                    return value;
                }
                position += 8 + pairLength;
            }
            return null;
        }
    }
}

/*
 * Turns strings and files into hex text of a message digest. hash encodes the string's bytes,
 * digests them and renders the digest through bytesToHex, which appends the output of byteToHex
 * for each byte. fileHash instead memory-maps the whole file and renders its digest through
 * BigInteger. Both methods take the algorithm name from StringDecoder and catch any Exception,
 * printing its stack trace instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    private static final String[] HEX_DIGITS = {};

    /**
     * Shifts a signed byte into the range 0..255 and looks up its high nibble (value / 16) and low
     * nibble (value % 16) in HEX_DIGITS; for b = -1 the value becomes 255, so both indices are 15.
     */
    private static String byteToHex(byte b) {
        int value = b;
        long startTime = System.currentTimeMillis();
        if(value < 0) {
            value = value + 256;
        }
        String hex = HashUtils.HEX_DIGITS[value / 16] + HashUtils.HEX_DIGITS[value % 16];

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hex;
    }

    /**
     * Appends the byteToHex output for each byte in array order; an empty array yields an empty
     * string.
     */
    public static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer();
        int index;
        for(index = 0; index < bytes.length; ++index) {
            buffer.append(HashUtils.byteToHex(bytes[index]));
        }
        String hex = buffer.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hex;
    }

    /**
     * Digests the string's bytes as encoded by getBytes with the platform default charset.
     */
    public static String hash(String inputString) {

        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // The result holds a copy of the input before hashing, so if the digest lookup or
            // hashing throws, the unhashed input text is returned; a null input makes this copy
            // throw, and null is returned.
            result = new String(inputString);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = HashUtils.bytesToHex(digest.digest(result.getBytes()));
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String fileHash(File file) {

        long startTime = System.currentTimeMillis();
        // Stays null when opening, mapping or digesting the file fails.
        String result = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            FileChannel channel = in.getChannel();
            // Maps the file read-only from offset 0 for file.length() bytes, so the digest covers
            // the whole file.
            MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(mappedByteBuffer);
            // Signum 1 reads the digest as a positive number, and toString(16) drops leading zero
            // digits, so a digest that starts with byte 0x0a gives text starting with "a", and the
            // result can be shorter than the bytesToHex form.
            BigInteger bi = new BigInteger(1, digest.digest());
            result = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(null != in) {
                try {
                    in.close();
                }
                catch(IOException e2) {
                    e2.printStackTrace();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}

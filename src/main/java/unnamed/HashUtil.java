/*
 * Hex digest helpers built on MessageDigest, with the algorithm name supplied by StringDecoder.
 * Strings are hashed by hash or shortHash and turned into hex by bytesToHex, which uses byteToHex
 * to map each byte to two entries of HEX_DIGITS. fileHash maps a whole file into memory and
 * renders its digest through BigInteger instead.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {

    /**
     * byteToHex reads this table with indices from 0 to 15.
     */
    private static final String[] HEX_DIGITS = new String[]{};

    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < bytes.length; ++i) {
            sb.append(byteToHex(bytes[i]));
        }

        return sb.toString();
    }

    // 取摘要十六进制串的中间16位，失败时返回原串
    public static String shortHash(String password) {
        String result = null;

        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = bytesToHex(md.digest(password.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        // The middle part is taken only when the hex string is exactly 32 characters: substring(8,
        // 24) keeps characters 8 through 23, 16 in all. A failure or any other length returns the
        // input unchanged.
        return result != null && result.length() == 32 ? result.substring(8, 24) : password;
    }

    public static String hash(String password) {
        String result = null;

        try {
            // result holds the input before hashing, so if getInstance or digest throws, the input
            // string is returned instead of a digest.
            result = password;
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = bytesToHex(md.digest(result.getBytes()));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    public static String fileHash(final File file) {
        String value = null;
        FileInputStream in = null;

        try {
            in = new FileInputStream(file);
            //把上面的文件转换成 MappedByteBuffer
            //FileChannel.MapMode.READ_ONLY 表示 byteBuffer 你知道 这个只可读,不可写 不可操作;
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            // A BigInteger with signum 1 treats the digest as positive, and toString(16) drops
            // leading zeros, so the result can be shorter than two characters per byte. Any
            // failure leaves value null.
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //把 byteBuffer 追加 到 messageDigest
            messageDigest.update(byteBuffer);
            //通过MessageDigest 把摘要转成16 进制的字符串
            value = new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    private static String byteToHex(byte b) {
        int n = b;
        // Java bytes are signed, so adding 256 maps -128..-1 to 128..255. For b = -1, n = 255
        // gives indices 15 and 15; for b = 60, the indices are 3 and 12.
        if (b < 0) {
            n = b + 256;
        }

        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

}

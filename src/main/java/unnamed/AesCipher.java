/*
 * Encrypts and decrypts text with a symmetric cipher whose key and IV strings are both brought to
 * a 16-character form by padIv. encrypt turns the UTF-8 bytes into single-line Base64, and decrypt
 * Base64-decodes its input and reads the plaintext as UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String encrypt(String data, String key, String iv) throws Exception {
        String paddedIv = padIv(iv);
        // The key goes through the same padding as the IV, and its bytes, like the IV's, come from
        // the default charset rather than an explicit UTF-8.
        SecretKeySpec secretKeySpec = new SecretKeySpec(padIv(key).getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(paddedIv.getBytes()));
        return new String(Base64.encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    public static String decrypt(String data, String key, String iv) throws Exception {
        String paddedIv = padIv(iv);
        SecretKeySpec secretKeySpec = new SecretKeySpec(padIv(key).getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(paddedIv.getBytes()));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /**
     * A 20-character value is cut to its first 16 characters, and a 10-character one gets the
     * decoded filler prepended 6 times. A null value throws at length().
     */
    private static String padIv(String value) {
        int length = value.length() - 16;
        if (length < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < (-length); i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb.append(value).toString();
        } else if (length > 0) {
            return value.substring(0, 16);
        } else {
            return value;
        }
    }
}

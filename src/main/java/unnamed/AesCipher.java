package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String encrypt(String str, String str2, String str3) throws Exception {
        String padIv = padIv(str3);
        SecretKeySpec secretKeySpec = new SecretKeySpec(padIv(str2).getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        instance.init(1, secretKeySpec, new IvParameterSpec(padIv.getBytes()));
        return new String(Base64.encode(instance.doFinal(str.getBytes(StandardCharsets.UTF_8)), 2), StandardCharsets.UTF_8).trim();
    }

    public static String decrypt(String str, String str2, String str3) throws Exception {
        String padIv = padIv(str3);
        SecretKeySpec secretKeySpec = new SecretKeySpec(padIv(str2).getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        instance.init(2, secretKeySpec, new IvParameterSpec(padIv.getBytes()));
        return new String(instance.doFinal(Base64.decode(str, 0)), StandardCharsets.UTF_8);
    }

    private static String padIv(String str) {
        int length = str.length() - 16;
        if (length < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < (-length); i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb.append(str).toString();
        } else if (length > 0) {
            return str.substring(0, 16);
        } else {
            return str;
        }
    }
}

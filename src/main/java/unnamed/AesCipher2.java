/*
 * Provides one shared instance that turns strings into Base64 cipher text and back. For each call
 * the caller names the cipher transformation, the key algorithm, the key and the IV. encrypt takes
 * the UTF-8 bytes of the data, runs the cipher and Base64-encodes the result; decrypt
 * Base64-decodes first and reads the plain text as UTF-8. Both return an empty string for null or
 * empty data. encrypt lets cipher errors propagate, while decrypt catches them, reports the
 * message and input to AppConfigModule when one is registered, and returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单例工具类
 */
public class AesCipher2 {
    private static AesCipher2 instance;

    private AesCipher2() {

    }

    public static AesCipher2 getInstance() {
        long startTime = System.currentTimeMillis();
        // Created on first call with no synchronization, so concurrent first calls can each
        // construct one and the last assignment is kept; the class has no other fields, so the
        // copies behave alike.
        if (instance == null) {
            instance = new AesCipher2();
        }
        AesCipher2 result = instance;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587681L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    /**
     * 加密
     */
    public String encrypt(String data, String baseKey, String baseIV, String algorithmString, String keyAlgorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so null data yields "" rather than a
        // NullPointerException.
        if (TextUtils.isEmpty(data)) {
            String result = "";
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1702444587681L) {
            System.out.println(totalTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}));
}
            return result;
        }

        Cipher cipher = Cipher.getInstance(algorithmString);
        // The key bytes come from the platform default charset, while the data below is encoded as
        // UTF-8; their length must be one the key algorithm accepts or init throws.
        byte[] key = baseKey.getBytes();
        // Create key and cipher
        SecretKeySpec aesKey = new SecretKeySpec(key, keyAlgorithm);
        // When the transformation uses an IV, its byte length must equal the cipher block size,
        // for example 16 bytes for a 128-bit block cipher.
        IvParameterSpec ivSpec = new IvParameterSpec(baseIV.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8.name()));

        // NO_WRAP keeps the Base64 output on a single line
        String result = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587681L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    /**
     * 解密
     */
    public String decrypt(String data, String baseKey, String baseIV, String algorithmString, String keyAlgorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(data)) {
            String result = "";
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1702444587681L) {
            System.out.println(totalTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}));
}
            return result;
        }

        String decryptedString = null;
        try {
            // The key's charset here is the decoded name, not the default used in encrypt; both
            // must give the same key bytes or decryption fails.
            byte[] raw = baseKey.getBytes(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
            SecretKeySpec keySpec = new SecretKeySpec(raw, keyAlgorithm);
            Cipher cipher = Cipher.getInstance(algorithmString);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(baseIV.getBytes()));
            // Base64.DEFAULT accepts the single-line NO_WRAP output of encrypt as well as input
            // containing line breaks.
            byte[] original = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            decryptedString = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            AppConfigModule module = ModuleRegistry.getModule(AppConfigModule.class);
            if (module != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), e.getMessage());
                    json.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), data);
                    module.reportError(json);
                } catch (JSONException e1) {
                }
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1702444587681L) {
            System.out.println(totalTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}));
}
            // Callers must handle null, which marks a failed decryption and differs from the ""
            // returned for empty input.
            return null;
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587681L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return decryptedString;
    }
}

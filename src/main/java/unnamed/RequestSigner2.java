/*
 * Adds a token and a signature to a request JSON object in place. The token is CipherUtil.encode
 * of the app secret, computed once and cached in a static field. The signature is an uppercase hex
 * HMAC of a string built from fields of the request, keyed with the app id. signRequest writes
 * both fields only when both values are non-empty; otherwise the object is left as it was. The
 * JSON key names, the HMAC algorithm name and the charset are decoded once, when the class loads.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner2 {
    /**
     * Volatile so a value written inside the lock is visible to threads that read it without
     * locking; it stays null while the secret is empty or encoding fails, so later calls try
     * again.
     */
    private static volatile String cachedToken;
    
    private static final String tokenKey = StringDecoder.decode(new byte[]{},
        new byte[]{});
    private static final String signKey = StringDecoder.decode(new byte[]{},
        new byte[]{});
    /**
     * Used both for the key spec and for Mac.getInstance, so the key is always built for the same
     * algorithm the Mac runs.
     */
    private static final String hmacAlgorithm = StringDecoder.decode(new byte[]{},
        new byte[]{});
    /**
     * Applied to both the key bytes and the data bytes; an unsupported name makes getBytes throw,
     * which computeSignature turns into a null signature.
     */
    private static final String charsetName = StringDecoder.decode(new byte[]{},
        new byte[]{});

    private static String getToken() {
        final long startTime = System.currentTimeMillis();
        try {
            if (cachedToken == null) {
                synchronized (RequestSigner2.class) {
                    String secret = getAppSecret();
                    try {
                        if (!TextUtils.isEmpty(secret)) {
                            cachedToken = CipherUtil.encode(secret);
                        } else {
                            cachedToken = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            return cachedToken;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587644L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    public static void signRequest(JSONObject json) {
        final long startTime = System.currentTimeMillis();
        String token = getToken();
        String sign = computeSignature(json);
        // Both checks must pass, so a missing app id or app secret leaves json without either
        // field.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(sign)) {
            try {
                // If the signature put fails after the token put has succeeded, the object keeps
                // only the token.
                json.put(tokenKey, token);
                json.put(signKey, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587644L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

    private static String getAppId() {
        final long startTime = System.currentTimeMillis();
        try {
            return ApplicationProvider.getInstance().getAppId();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587644L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    private static String hmacHex(String key, String data) throws Exception {
        final long startTime = System.currentTimeMillis();
        try {
            byte[] keyBytes = key.getBytes(charsetName);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, hmacAlgorithm);
            Mac mac = Mac.getInstance(hmacAlgorithm);
            mac.init(keySpec);
            byte[] digest = mac.doFinal(data.getBytes(charsetName));
            StringBuilder builder = new StringBuilder();

            for (byte value : digest) {
                // & binds tighter than |, so value & 255 | 256 lies between 256 and 511 and always
                // gives three hex digits; substring(1, 3) drops the leading 1, leaving each byte
                // zero-padded to two digits. For 0x0A: 10 | 256 = 266, hex "10a", kept "0a"; for
                // -1: 255 | 256 = 511, hex "1ff", kept "ff", and uppercasing later turns these
                // into "0AFF".
                String hex = Integer.toHexString(value & 255 | 256);
                builder.append(hex.substring(1, 3));
            }

            return builder.toString().toUpperCase();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587644L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    /**
     * HMAC of the sign base of the request, keyed with the app id; null when there is no app id.
     */
    private static String computeSignature(JSONObject json) {
        final long startTime = System.currentTimeMillis();
        try {
            String secret = getAppId();
            if (TextUtils.isEmpty(secret)) {
                return null;
            }
            String signBase = buildSignBase(json);
            String sign = null;
            try {
                // Any failure from hmacHex, such as an unavailable algorithm, yields a null
                // signature, and signRequest then adds neither field.
                sign = hmacHex(secret, signBase);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sign;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587644L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    /**
     * Builds the string to be signed from fields of the request.
     */
    private static String buildSignBase(JSONObject json) {
        final long startTime = System.currentTimeMillis();
        try {
            String key = json.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
            if (TextUtils.isEmpty(key)) {
                // optString gives an empty string when the primary field is absent; only then is
                // the fallback field read and run through CipherUtil.decode.
                if (json.has(StringDecoder.decode(new byte[]{},
            new byte[]{}))) {
                    key = json.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
                    try {
                        // If decoding throws, key keeps the still-encoded fallback value, and that
                        // value goes into the sign base.
                        key = CipherUtil.decode(key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The parts are joined in a fixed order, with decoded literals around one string
            // field, the key and a long field; optLong gives 0 when that field is absent or not a
            // number, and any change to this order or to a literal changes the signature.
            return StringDecoder.decode(new byte[]{},
            new byte[]{}) + json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
            + StringDecoder.decode(new byte[]{},
            new byte[]{}) + json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587644L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    /**
     * Used only for the token; the signature is keyed with getAppId instead.
     */
    private static String getAppSecret() {
        final long startTime = System.currentTimeMillis();
        try {
            return ApplicationProvider.getInstance().getAppSecret();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587644L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }
}

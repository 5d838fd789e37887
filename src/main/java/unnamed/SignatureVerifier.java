/*
 * Computes a digest of the app's first signing certificate and formats it as colon-separated
 * uppercase hex, using getSignatureDigest and then bytesToColonHex. checkSignature encodes that
 * digest with Convert and compares it to an expected value, returning false on any failure.
 * uploadSignature, only in debug mode, posts the digest together with device identifiers to one of
 * two endpoints chosen by the configured mode. Every method times itself and prints the elapsed
 * milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    /**
     * String keys decoded once, when the interface is first initialised, and then shared as
     * constants.
     */
    public interface SignatureKeys {
        String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean checkSignature(Context context, String targetHash) {
        long startTime = System.currentTimeMillis();
        // Runs before the empty check, so it happens on every call, including those that return
        // false.
        ConsentManager.agreeItem(2);

        if (!TextUtils.isEmpty(targetHash)) {
            boolean matches;
            try {
                // Any failure in reading the package, parsing the certificate or hashing lands in
                // the catch and yields false rather than an exception.
                String localHash = Convert.encode(getSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // TextUtils.equals compares by content and accepts null, so the match is exact and
                // case sensitive after encoding.
                matches = TextUtils.equals(localHash, targetHash);
            } catch (Exception e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587337L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matches;
        }
        // An empty or null expected value is logged and treated as a mismatch.
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static void uploadSignature(Context context) {
        long startTime = System.currentTimeMillis();
        
        // Outside debug mode nothing is read or sent.
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Any exception thrown while building or sending the request is swallowed by the outer
        // catch, so callers never see a failure.
        try {
            String currentHash = getSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject requestBody = new JSONObject();
            // A failed put is only printed, so the request still goes out with whatever fields
            // were added before it.
            try {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceId(AppBootstrap.getApplication()));
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatsReporter.getDeviceToken());
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentHash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String serviceUrl;
            // Mode 0 selects the first base URL; every other mode value selects the second.
            if (ServiceLocator.getService(AppConfigModule.class).getMode() == 0) {
                serviceUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                serviceUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            final String apiEndpoint = AppInfoBuilder.buildSignature(serviceUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request runs asynchronously; the callbacks only log, and this method returns
            // without waiting for them.
            JsonRequestFactory.newBuilder(context)
                    .url(apiEndpoint)
                    .body(requestBody)
                    .method(Request.Method.POST)
                    .onSuccess(response -> {
                        long responseTime = System.currentTimeMillis();
                        // A missing code field reads as -1 and takes the else branch, like any
                        // value other than 1.
                        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        if (code == 1) {
                            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - responseTime;
                        if (elapsed > 1702444587337L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .onError(error -> {
                        long errorTime = System.currentTimeMillis();
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - errorTime;
                        if (elapsed > 1702444587337L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .build()
                    .execute();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String bytesToColonHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        // Sets the initial capacity only; the builder grows as needed for the separators.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // toHexString sign-extends negative bytes, so (byte) 0xF3 gives "fffffff3"; the
            // substring below keeps the last two digits, "f3", which is then uppercased to "F3".
            String hex = Integer.toHexString(b);
            int length = hex.length();
            // Values 0 to 15 give one digit and get a decoded prefix. length was taken before this
            // padding, so the check below still sees 1 and does not trim.
            if (length == 1) {
                hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
            }
            if (length > 2) {
                hex = hex.substring(length - 2, length);
            }
            sb.append(hex.toUpperCase());
            // Colons go only between bytes, with none trailing; an empty array gives an empty
            // string.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Throws on any package, certificate-parsing or algorithm failure; both callers catch it.
     */
    private static String getSignatureDigest(Context context, String hashAlgorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // Only the first signature is used, so any further signers do not affect the digest.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] signature = packageInfo.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(signature);
        // The factory type name is decoded here; because the result is cast to X509Certificate, a
        // certificate of another type would throw ClassCastException.
        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
        MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
        // Hashes the full encoded certificate, not only its public key.
        byte[] publicKey = md.digest(c.getEncoded());
        String digest = bytesToColonHex(publicKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return digest;
    }
}

/*
 * Sends a map of string pairs to a URL as a percent-encoded key=value&key=value body and logs each
 * line of the reply. postForm opens the connection through openTrustAllConnection, which sets
 * 3-second timeouts and, for HTTPS only, a socket factory from a fresh SSLContext. It then writes
 * the whole body before reading any of the response.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FormPoster {

    private static final int TIMEOUT_MS = 3 * 1000;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});



    /**
     * The SSLContext gets no key managers, so no client certificate is offered. Its null trust
     * managers make it use the installed default trust managers. The factory is set on this
     * connection only, not as the process default.
     */
    private static URLConnection openTrustAllConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sslContext.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory newFactory = sslContext.getSocketFactory();
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            httpsConnection.setSSLSocketFactory(newFactory);
        }

        // Both timeouts apply to HTTP and HTTPS alike; a server slower than 3000 ms to accept or
        // to send data raises SocketTimeoutException.
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    public static void postForm(Map<?, ?> data, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection conn = openTrustAllConnection(url);
        StringBuilder sb = new StringBuilder();

        Iterator<?> keys = data.keySet().iterator();
        while (keys.hasNext()) {
            // An ampersand goes before every pair but the first, so {a=1, b=2} gives a=1&b=2 in
            // the key set's iteration order, and an empty map posts an empty body.
            if (sb.length() != 0) sb.append('&');
            // Keys and values are cast to String, so a map holding any other type fails here with
            // ClassCastException.
            String key = (String) keys.next();
            sb.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            sb.append('=');
            sb.append(URLEncoder.encode((String) data.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        conn.setDoOutput(true);
        OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        wr.write(sb.toString());
        wr.flush();
        wr.close();

        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line;
        while ((line = rd.readLine()) != null) {
            AppLogger2.debug(logTag, line);
        }
        rd.close();
    }

}

/*
 * Turns text or JSON into the wire forms the app sends and back again, all through static methods
 * with no shared state. Plain encoding is Base64 of the UTF-8 bytes, while encrypt first gzips
 * those bytes, so decrypt must undo both layers in reverse order. The JSON overloads go through
 * toString first, so every form depends on exactly the text that call produces.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The codec of the app's requests and answers: encode/decode is Base64 of the UTF-8 text,
 * encrypt/decrypt is Base64 of the gzip-compressed text, and sign is the MD5 digest (hex) of the JSON text.
 * The local server (stubs/server) and the tests read the same forms.
 */
public class Convert {

    public static String encode(String text) {
        // NO_WRAP keeps the output on one line with no line breaks, and decode must use the same
        // flag.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String encrypt(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer, so toByteArray is read only after the try
        // block ends; read earlier, the stream would be cut short.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Writing to an in-memory stream has no real I/O to fail, so any IOException is
            // surfaced as unchecked.
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String encrypt(JSONObject json) {
        return encrypt(json.toString());
    }

    public static String decrypt(String text) {
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException before
        // any gzip work starts.
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the data, which ends the loop.
            while ((n = gzip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Data that is not a gzip stream, or is truncated, comes out as
            // IllegalArgumentException, the same kind as bad Base64.
            throw new IllegalArgumentException(e);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static String sign(JSONObject json) {
        try {
            // The digest covers the exact text toString produces, so a receiver must hash the
            // identical text to get a matching sign.
            byte[] digest = MessageDigest.getInstance("MD5").digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits; a byte of -1 prints as "ff" and 10
                // as "0a", so the 16-byte MD5 gives 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same as encode(String).
     */
    public static String aEn1(String text) {
        return encode(text);
    }

    /**
     * Same as decode(String).
     */
    public static String aDe1(String text) {
        return decode(text);
    }
}

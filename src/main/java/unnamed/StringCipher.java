package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 // 加密解密string
 */
public class StringCipher {
    /** The string-hiding call under this class's name: see StringDecoder. */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decryptWithSecret(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decodeString(String value) {

        long lStartTime = System.currentTimeMillis();
        String stringDecrypted = null;
        try {
            byte[] decryptedBytes = decrypt(Base64.decode(value, Base64.DEFAULT));
            stringDecrypted = new String(decryptedBytes, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            long lEndTime = System.currentTimeMillis();
            long difference = lEndTime - lStartTime;

            if (difference > 1702444586851L) {
                System.out.println(difference + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long lEndTime = System.currentTimeMillis();
        long difference = lEndTime - lStartTime;

        if (difference > 1702444586851L) {
            System.out.println(difference + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return stringDecrypted;
    }

    public static byte[] encrypt(byte[] plainText) {

        long lStartTime = System.currentTimeMillis();

        byte[] encryptedMessage = QuickLz.compress(plainText, 1);

        long lEndTime = System.currentTimeMillis();
        long difference = lEndTime - lStartTime;

        if (difference > 1702444586851L) {
            System.out.println(difference + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return encryptedMessage;
    }

    public static String encodeString(String value) {

        long lStartTime = System.currentTimeMillis();

        String stringEncrypted = null;
        try {
            stringEncrypted = Base64.encodeToString(encrypt(value.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))), Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            long lEndTime = System.currentTimeMillis();
            long difference = lEndTime - lStartTime;

            if (difference > 1702444586851L) {
                System.out.println(difference + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long lEndTime = System.currentTimeMillis();
        long difference = lEndTime - lStartTime;

        if (difference > 1702444586851L) {
            System.out.println(difference + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return stringEncrypted;
    }

    public static void main(String[] argv) {

        long lStartTime = System.currentTimeMillis();

        String plaintTextString = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        plaintTextString = StringCipher.decodeString(plaintTextString);
        System.out.println(plaintTextString);

        long lEndTime = System.currentTimeMillis();
        long difference = lEndTime - lStartTime;

        if (difference > 1702444586851L) {
            System.out.println(difference + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }


    }

    public static byte[] decrypt(byte[] encryptedData) {

        long lStartTime = System.currentTimeMillis();

        byte[] decryptedMessage = QuickLz.decompress(encryptedData);

        long lEndTime = System.currentTimeMillis();
        long difference = lEndTime - lStartTime;

        if (difference > 1702444586851L) {
            System.out.println(difference + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return decryptedMessage;
    }
}

/*
 * Turns the connection type reported by NetworkUtils.getNetworkType into a string from
 * StringDecoder.decode, with one branch per enum constant and a fallback after the switch. Each
 * branch times itself from the start of the method and prints the elapsed milliseconds only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeNames {
    public static String describeNetwork(Context context) {
        // The start time is taken before the network lookup, so each branch's elapsed value covers
        // the lookup plus decoding its string.
        long start = System.currentTimeMillis();
        String result;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        long elapsed;
        // Every case returns, so none falls through to the next; a null networkType would make
        // this enum switch throw NullPointerException.
        switch(networkType) {
        case NETWORK_ETHERNET:
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = System.currentTimeMillis() - start;
            // Only when elapsed milliseconds exceed this fixed threshold is the count printed to
            // standard output with a decoded suffix; otherwise the branch returns quietly.
            if(elapsed > 1702444587431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        case NETWORK_WIFI:
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        case NETWORK_4G:
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        case NETWORK_3G:
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        case NETWORK_2G:
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        case NETWORK_UNKNOWN:
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        case NETWORK_NO:
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        // Reached only for a constant with no case above, because every listed case returns early;
        // it applies the same decode-then-time steps.
        result = StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}

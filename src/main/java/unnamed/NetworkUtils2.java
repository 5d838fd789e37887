/*
 * Two static network checks. One scans the device's network interfaces for either of two names.
 * The other asks ConnectivityManager whether the active network is available. Both answer false
 * instead of reporting the reason a check could not complete.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils2 {


    /**
     * Returns true at the first interface whose name equals either name. If the enumeration
     * throws, the error is printed and the result is false. This includes a null enumeration,
     * because Collections.list then fails calling hasMoreElements on null.
     */
    public static boolean hasTargetNetworkInterface() {
        long startTime = System.currentTimeMillis();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                String name = networkInterface.getName();
                if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587675L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Checks run in this order: null context, no connectivity service, no active network, and each
     * gives false. Otherwise the method returns isAvailable, which says whether connectivity is
     * possible, not that a connection is established.
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (manager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getActiveNetworkInfo returns null when no default network is active, for example in
        // airplane mode, so that case counts as unavailable.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean available = networkInfo.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}

/*
 * Gives the device's local IPv4 address as text, picked by the active network's type: mobile scans
 * the network interfaces, Wi-Fi formats the address WifiManager reports, and no connection or any
 * other type gives null. System service names come from StringDecoder.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils3 {

    /**
     * Reads octets low byte first; masking with 0xff keeps each in 0..255 even for a negative ip,
     * where >> copies the sign bit. Example: 0x0100A8C0 gives 192, 168, 0 and 1, joined by the
     * three decoded separators.
     */
    public static String ipToString(int ip) {
        String firstSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
        return (ip & 0xff) + firstSeparator + ((ip >> 8) & 0xff) + secondSeparator + ((ip >> 16) & 0xff) + thirdSeparator + ((ip >> 24) & 0xff);
    }

    public static String getLocalIpAddress() {
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        ConnectivityManager cm = (ConnectivityManager) AppHelper.getApplication().getSystemService(serviceName);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // getMobileIpAddress repeats the connectivity check itself before scanning.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                String wifiServiceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(wifiServiceName);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                return ipToString(wifiInfo.getIpAddress());
            }
        }
        return null;
    }

    public static String getMobileIpAddress() {
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        ConnectivityManager cm = (ConnectivityManager) AppHelper.getApplication().getSystemService(serviceName);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                // The first non-loopback IPv4 address of any interface, in enumeration order, is
                // returned, and it need not be on the mobile link; a SocketException is logged and
                // gives null.
                for (Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces(); list.hasMoreElements(); ) {
                    NetworkInterface intf = list.nextElement();
                    for (Enumeration<InetAddress> elist = intf.getInetAddresses(); elist.hasMoreElements(); ) {
                        InetAddress address = elist.nextElement();
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

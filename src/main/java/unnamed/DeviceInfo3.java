/*
 * Gathers device, network, identity, location and package facts from Android system services and
 * static platform fields, and returns them as strings, numbers or flags. Several results are kept
 * in static fields after the first successful lookup, so later calls return the stored value
 * without asking the system again: IMEI, MAC address, secure-setting ID, location, tablet flag and
 * install time. Other values are read fresh on each call. initSystemInfo fills the stored system
 * property and web user agent through a Runnable, and their getters return null until that
 * Runnable has run. getUniqueId tries a preset ID from AppConfigModule first, then debug-only
 * identifier lookups, then the cached or freshly read secure-setting ID.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * Has no instance state; each member is static, and the caches below are plain static fields
 * shared by every caller in the process.
 */
public class DeviceInfo3  {
    /**
     * Evaluated once at class load from Build.VERSION.SDK_INT (KitKat is API 19).
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Null means no cached answer yet, so getImei asks the TelephonyManager. An empty string is
     * cached on API 29+, and later calls then return it without a lookup.
     */
    private static String imei = null;
    /**
     * Holds the last non-null result of getMacAddress; an empty string counts as a result and is
     * kept.
     */
    private static String macAddress = null;
    /**
     * Shared by getUniqueId and getSecureSettingId; getSecureSettingId may store null here, which
     * means the next call reads the setting again.
     */
    private static String secureSettingId;
    /**
     * Stays null until the Runnable posted by initSystemInfo calls setWebUserAgent.
     */
    private static String webUserAgent;
    /**
     * Stays null until the Runnable posted by initSystemInfo calls setSystemProperty.
     */
    private static String systemProperty;
    /**
     * Two elements, longitude first and latitude second; once set it is returned by every later
     * getLocation call.
     */
    private static double[] location;
    /**
     * True once isTablet has run its first check; tabletCached then holds that answer.
     */
    private static boolean tabletChecked;
    private static boolean tabletCached;
    /**
     * Set only after initSystemInfo has handed off its Runnable, so a second call returns early
     * even if the Runnable has not finished.
     */
    private static boolean initStarted;
    /**
     * Zero means no install time is stored yet; only a positive value is reused.
     */
    private static long installTime;

    /**
     * Computes the large-screen test once and serves the stored answer afterwards.
     */
    public static boolean isTablet(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (tabletChecked) {
            boolean result = DeviceInfo3.tabletCached;
            // The print runs only when the call took longer than a fixed threshold; the same guard
            // comes before every return in this class.
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The flag is set before isLargeScreen runs, so if that call throws, later calls return
        // tabletCached's default of false.
        DeviceInfo3.tabletChecked = true;
        DeviceInfo3.tabletCached = DeviceInfo3.isLargeScreen(context);
        boolean result = DeviceInfo3.tabletCached;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns the width in
     * pixels. The system service name comes from StringDecoder.
     */
    public static int getScreenWidth(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthPixels;
    }

    /**
     * Returns the SIM subscriber ID when the app targets an SDK below 29 and the decoded
     * permission is granted. Otherwise it returns a decoded fallback string.
     */
    public static String getSubscriberId2(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // For target SDK 29 (Android 10) and above, the method only logs a warning and falls
        // through to the fallback, without checking any permission.
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            String subscriberId = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        // Reached both on the API 29+ path and when the permission is denied.
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Builds a lowercased language-and-country string from a decoded format pattern. The country
     * comes from the SIM when available, otherwise from the default Locale.
     */
    public static String getCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
                // Example: locale language "EN" and SIM ISO "US" are passed to the format as "en"
                // and "us". An empty SIM ISO skips formatting, so the locale branch below takes
                // over.
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable throwable) {
            // SIM data is optional; the locale is used below instead
        }
        // Also reached when the TelephonyManager lookup threw, since countryCode is then still
        // null.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (countryCode == null) {
            countryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryCode;
    }

    /**
     * Maps the active connection to a decoded label. It returns an empty string when there is no
     * active network or when a lookup fails before any label is chosen.
     */
    public static String getNetworkType(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String networkType = "";
        try {
            // A null service here makes the next call throw, and the catch below then returns the
            // initial empty string.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE.
            if (networkInfo.getType() == 1) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == 0) {
                // Subtypes are TelephonyManager NETWORK_TYPE values. 1 and 2 (GPRS, EDGE) share
                // one label, 13 (LTE) has its own, and the listed group from 3 to 17 shares
                // another. Any other subtype, for example 16 or 20, gets the default label.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Any connection type other than Wi-Fi or mobile gets its own decoded label.
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception exception) {
            // keep what was determined so far
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkType;
    }

    /**
     * Returns the device's IMEI (or device ID before API 26), keeping it in the imei field. The
     * lookup runs only when the config module allows it and the decoded permission is granted.
     */
    @SuppressLint(value = {"HardwareIds"})
    public static String getImei(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // A cached empty string is returned without being logged; a non-empty one is logged before
        // it is returned.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String cached = imei;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        String deviceId = null;
        // The registry module is used in the branch below without a null check.
        AppConfigModule configModule = ModuleRegistry.getModule(AppConfigModule.class);
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 29 and above no lookup is attempted; the empty result is cached, so later calls
        // skip straight to the return.
        if (sdkInt >= 29) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceId = "";
        } else if (!configModule.isImeiDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // TelephonyManager.getImei exists from API 26 (Android O), and older releases use
            // getDeviceId.
            deviceId = sdkInt >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            if (deviceId == null) {
                imei = "";
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            }
        } else {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When permission is missing or IMEI is disabled, deviceId is still null here, so nothing
        // is cached and the next call tries again.
        imei = deviceId;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Checks the configuration's screen-size bits to decide whether the screen is large or larger.
     */
    private static boolean isLargeScreen(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // 0xF is Configuration.SCREENLAYOUT_SIZE_MASK. Values 3 (LARGE) and 4 (XLARGE) pass, while
        // 1 (SMALL) and 2 (NORMAL) do not.
        boolean largeScreen = (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return largeScreen;
    }

    /**
     * Scans the network interfaces for the one whose name matches a decoded string, ignoring case.
     * It returns that interface's hardware address as text, or an empty string.
     */
    private static String getMacFromInterfaces() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String result;
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            // If no interface matches, nextElement eventually throws NoSuchElementException, and
            // the catch below turns that into an empty string.
            do {
                networkInterface = enumeration.nextElement();
                if (networkInterface == null) {
                    if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // An interface without a readable hardware address yields an empty string rather than
            // null.
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null) {
                if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (Byte by : hardwareAddress) {
                // Each byte is boxed and formatted with the decoded pattern. A trailing separator
                // is expected after every byte, and the step below removes the last one.
                stringBuilder.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), by));
            }
            // drop the trailing separator
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            result = stringBuilder.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts, at most once, the background filling of systemProperty and webUserAgent; callers
     * read the results later through getSystemProperty and getWebUserAgent.
     */
    public static void initSystemInfo(final Context appContext) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (initStarted) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The Runnable is handed off only when both values are still null. If either is already
        // set, the method returns without setting initStarted.
        if (DeviceInfo3.webUserAgent == null && DeviceInfo3.systemProperty == null) {
            // The Runnable is passed to ThreadUtils2.removeCallbacks. When it runs, it stores a
            // JVM system property and the WebView default user agent.
            ThreadUtils2.removeCallbacks(new Runnable(){

                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    try {
                        DeviceInfo3.setSystemProperty(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // Both setters share one try. If the property read succeeds and the user
                        // agent call throws, systemProperty is set while webUserAgent stays null.
                        DeviceInfo3.setWebUserAgent(WebSettings.getDefaultUserAgent(appContext));
                    }
                    catch (Throwable th) {
                        th.printStackTrace();
                    }
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1702444587671L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set as soon as the Runnable is handed off, not when it completes.
            DeviceInfo3.initStarted = true;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value as is, null included, and returns the same reference so it can be chained.
     */
    public static String setWebUserAgent(String string) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        DeviceInfo3.webUserAgent = string;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Reads a decoded Settings.Secure integer. It returns true for any non-zero value and false
     * for zero, for a missing key, or when the read throws.
     */
    public static boolean isFirstSecureSettingEnabled(Context context) {
        int settingValue;
        long elapsed;
        long startTime = System.currentTimeMillis();
        try {
            // The third argument makes a missing setting read as 0, which gives false.
            settingValue = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        catch (Throwable th) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean enabled = settingValue != 0;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the package's firstInstallTime, which is milliseconds since the epoch, and caches it
     * when it is positive.
     */
    public static long getInstallTime(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // A failed lookup stores 0, so the next call queries PackageManager again instead of
        // reusing the failure.
        if (DeviceInfo3.installTime > 0L) {
            long cached = DeviceInfo3.installTime;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        long firstInstallTime = 0L;
        try {
            firstInstallTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
        DeviceInfo3.installTime = firstInstallTime;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    /**
     * Resolves a keyed identifier from two sources in turn. It returns the first non-empty value,
     * or an empty string when neither has one.
     */
    public static String getIdentifier(Context context, String string) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // The clipboard-based value takes precedence over the provider query.
        String value = SharedValueResolver.readClipboardValue(context, string);
        if (!TextUtils.isEmpty(value)) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        value = SharedValueResolver.queryProviderValue(context, string);
        if (!TextUtils.isEmpty(value)) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the JVM's current count of processors available to it, which can change between
     * calls.
     */
    public static int getCpuCount() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableProcessors;
    }

    /**
     * Same display lookup as getScreenWidth, returning the height in pixels.
     */
    public static int getScreenHeight(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    /**
     * Checks a decoded app-op for this app's uid and package. Before KitKat it reports true, and
     * from KitKat on it reports true only when the op mode is allowed.
     */
    public static boolean isOpAllowed(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean allowed = true;
        // AppOpsManager exists only from API 19, so older releases skip the check and report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int opMode;
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                // Only this second check decides the result; a mode of 0 is
                // AppOpsManager.MODE_ALLOWED.
                opMode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
            }
            catch (Exception exception) {
                exception.printStackTrace();
                if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failed package or service lookup gives false, unlike the pre-KitKat path,
                // which gives true.
                return false;
            }
            // Any other mode, such as MODE_IGNORED (1) or MODE_ERRORED (2), gives false.
            if (opMode != 0) {
                allowed = false;
            }
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return allowed;
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Compares the trimmed Build.MANUFACTURER with a decoded name, ignoring case.
     */
    public static boolean isExpectedManufacturer() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer is replaced by a separate decoded value before the comparison, so
        // equalsIgnoreCase never sees null.
        String trimmed = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(trimmed);
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Same read as isFirstSecureSettingEnabled, but for a second decoded Settings.Secure key.
     */
    public static boolean isSecondSecureSettingEnabled(Context context) {
        int settingValue;
        long elapsed;
        long startTime = System.currentTimeMillis();
        try {
            settingValue = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        catch (Throwable th) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean enabled = settingValue != 0;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Stores the value as is and returns it; it is called from the initSystemInfo Runnable.
     */
    public static String setSystemProperty(String string) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        DeviceInfo3.systemProperty = string;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the deprecated int versionCode from PackageInfo, or 0 if the lookup throws.
     */
    public static int getVersionCode(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Picks a device identifier in order of precedence. The order is: the preset ID from config,
     * then in debug builds the keyed identifier and the resolver value, then the cached or freshly
     * read secure-setting ID.
     */
    public static String getUniqueId(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AppConfigModule configModule = ModuleRegistry.getModule(AppConfigModule.class);
        // A non-empty preset ID wins over every other source and is never cached here.
        if (configModule != null) {
            String presetId = configModule.getPresetUniqueId();
            if (!TextUtils.isEmpty(presetId)) {
                if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return presetId;
            }
        }
        // These two keyed lookups run only when the config module reports debug mode.
        if (configModule != null && configModule.isDebug()) {
            String identifier = DeviceInfo3.getIdentifier(context, configModule.getIdentifierKey());
            if (!TextUtils.isEmpty(identifier)) {
                if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return identifier;
            }
            String resolved = SharedValueResolver.resolveValue(context, configModule.getIdentifierKey());
            if (!TextUtils.isEmpty(resolved)) {
                if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resolved;
            }
        }
        // A stored secure-setting ID is reused before the disable switch is checked, so disabling
        // it later does not clear a value already cached.
        if (secureSettingId != null) {
            String cached = secureSettingId;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The config module is used here without a null check, unlike the branches above.
        if (configModule.isSecureSettingIdDisabled()) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String value = DeviceInfo3.getSecureSettingId(context);
        // Only a non-empty ID is stored here. An empty or null result is returned as is, and the
        // next call reads the setting again.
        if (!TextUtils.isEmpty(value)) {
            secureSettingId = value;
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns whatever the initSystemInfo Runnable stored, or null if it has not run or the
     * property was absent.
     */
    public static String getSystemProperty() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String string = DeviceInfo3.systemProperty;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same result and caching as getSecureSettingId.
     */
    public static String getAndroidId(Context context) {
        return getSecureSettingId(context);
    }

    /**
     * Reads a decoded Settings.Secure string and caches it. It returns "" when the config module
     * disables the lookup, and null when context is null.
     */
    public static String getSecureSettingId(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (secureSettingId != null) {
            String cached = secureSettingId;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The disable switch is checked only when nothing is cached yet.
        if (ModuleRegistry.getModule(AppConfigModule.class).isSecureSettingIdDisabled()) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String value = null;
        // With a null context nothing is read or cached, and null is returned.
        if (context != null) {
            value = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The value is stored even when it is null, which leaves the cache empty for the next
            // call.
            secureSettingId = value;
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reports whether either of two decoded location providers is enabled.
     */
    private static boolean isLocationEnabled(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = firstEnabled || secondEnabled;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Chooses a MAC lookup by API level and caches any non-null result.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (macAddress != null) {
            String cached = macAddress;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // the lookup method depends on the platform version
        String address = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? DeviceInfo3.readCommandOutput() : DeviceInfo3.getMacFromInterfaces()) : DeviceInfo3.getWifiMacAddress(context);
        // An empty string is cached like a real address, while null from getWifiMacAddress or
        // readCommandOutput leaves the cache empty for another try.
        if (address != null) {
            macAddress = address;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Returns the user agent stored by the initSystemInfo Runnable, or null until it has run.
     */
    public static String getWebUserAgent() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String string = DeviceInfo3.webUserAgent;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the most accurate last-known location as {longitude, latitude}. The first fix found
     * is cached for the life of the process. It returns null when permission is missing, location
     * is off, or no provider has a fix.
     */
    public static double[] getLocation(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (DeviceInfo3.location != null) {
            double[] cached = DeviceInfo3.location;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // On API 23 and above the method gives up only when both decoded permissions are denied;
        // one granted permission is enough to continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // If neither provider checked by isLocationEnabled is on, null is returned and nothing is
        // cached.
        if (!DeviceInfo3.isLocationEnabled(context)) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location bestLocation = null;
        // keep the most accurate last known fix among the enabled providers
        for (String provider : locationManager.getProviders(true)) {
            Location candidate = locationManager.getLastKnownLocation(provider);
            // A smaller getAccuracy radius is better. A candidate replaces the current best only
            // if its radius is strictly smaller, so on a tie the earlier provider's fix is kept.
            // Example: 30 m, then 12 m, then 12 m keeps the first 12 m fix.
            if (candidate == null || bestLocation != null && !(candidate.getAccuracy() < bestLocation.getAccuracy())) continue;
            bestLocation = candidate;
        }
        if (bestLocation != null) {
            // Longitude is stored first; callers must read index 0 as longitude and index 1 as
            // latitude.
            double[] coordinates = DeviceInfo3.location = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return coordinates;
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the SIM operator code from TelephonyManager. It starts from a decoded default, which
     * is kept when context is null or the call throws.
     */
    public static String getSimOperator4(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                simOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable throwable) {
                // keep the default value
            }
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperator;
    }

    /**
     * True only when an active network exists, is connected, and is of type 1
     * (ConnectivityManager.TYPE_WIFI). A null context or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1) {
                        connected = true;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * Reads the Wi-Fi connection's MAC through the application context's WifiManager and
     * uppercases it.
     */
    private static String getWifiMacAddress(Context context) {
        long elapsed;
        WifiInfo wifiInfo;
        long startTime = System.currentTimeMillis();
        // A null context gives an empty string, while a missing connection info below gives null.
        // getMacAddress caches the first and not the second.
        if (context == null) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception exception) {
            exception.printStackTrace();
            wifiInfo = null;
        }
        if (wifiInfo == null) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String address = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(address)) {
            // Locale.ENGLISH keeps the uppercasing independent of the device locale. Empty or null
            // addresses are returned unchanged.
            address = address.toUpperCase(Locale.ENGLISH);
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * True when any active network reports connected, whatever its type. A null context, null
     * service or exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * Returns the SIM country ISO, or the default Locale's country in lowercase when the SIM has
     * none or the lookup throws.
     */
    public static String getCountryIso(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String countryIso = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // The SIM value is returned as the TelephonyManager gives it, without lowercasing,
                // unlike the locale fallback below.
                countryIso = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable throwable) {
            // SIM data is optional; the locale is used below instead
        }
        if (countryIso == null || countryIso.equals("")) {
            countryIso = Locale.getDefault().getCountry().toLowerCase();
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryIso;
    }

    /**
     * Asks PhoneUtils whether the SIM is ready. Any throwable is treated as ready and gives true.
     */
    public static boolean isSimCardReady() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        try {
            boolean ready = PhoneUtils.isSimCardReady();
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
        catch (Throwable throwable) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Keeps or inverts flag based on the last character of the ID returned by
     * AppInfoBuilder.getDeviceId. It returns false outright when there is no application or the ID
     * is empty.
     */
    public static boolean adjustByAppName(boolean flag) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        Application application = ModuleRegistry.getModule(AppConfigModule.class).getApplication();
        // Without a registered application the ID is empty, so the check below returns false
        // whatever flag was passed.
        String string = application == null ? "" : AppInfoBuilder.getDeviceId(application);
        if (TextUtils.isEmpty(string)) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Example: an ID ending in '7' (code 55, odd) keeps flag, while one ending in '0' (code
        // 48, even) inverts it.
        char c = string.charAt(string.length() - 1);
        // invert the flag unless the last character code is odd
        if (!(c % 2 == 1)) {
            flag = !flag;
        }
        // Logs the character that decided the result between two decoded strings.
        AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * With true as input, this returns true only when the ID's last character code is odd. It
     * returns false when the code is even or the ID is empty.
     */
    public static boolean checkAppNameParity() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean result = DeviceInfo3.adjustByAppName(true);
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs a decoded shell command and returns its first output line, trimmed. It returns null
     * when there is no output or an IOException occurs.
     */
    private static String readCommandOutput() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // Only IOException is caught; any other exception from exec or reading reaches the
            // caller.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineReader = new LineNumberReader(inputStreamReader);
            // only the first line of output is used
            String line = lineReader.readLine();
            if (line != null) {
                // Trimming removes surrounding whitespace and line padding from the command
                // output.
                result = line.trim();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Joins the default display's pixel width and height with a decoded separator, width first.
     */
    public static String getScreenSize(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Example: a 1080 by 2340 display gives "1080", the separator, then "2340".
        String string = widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPixels;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns PackageInfo.versionName, or an empty string when the package lookup throws.
     */
    public static String getVersionName(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String string = "";
        try {
            string = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1702444587672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}

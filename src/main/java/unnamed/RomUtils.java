/*
 * Answers yes-or-no questions about the device and its ROM using build fields, a system property
 * file and a property getter found through reflection. The static initializer sets romName and
 * romVersion once at class load, and readProperty stores both in lower case. Every ROM, version
 * and keyword check then reads those two fields. The two version checks pull a number out of
 * romVersion with a regex, split it and compare its parts, and both also require
 * isBoardOrVersionMatch. Brand and model checks are substring tests on lowercased Build values,
 * while checkAppFlag and isLargeScreenCached read the Context they are given.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomUtils {

    /**
     * These are decoded once during class initialization; primaryKey and secondaryKey are later
     * tested as substrings of brand.
     */
    private static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * boardMatches compares each entry with Build.BOARD using exact, case-sensitive equality.
     */
    private static final String[] boardNames = {};
    /**
     * Lowercased once at class load, so every brand check compares against this fixed copy rather
     * than reading Build.BRAND again.
     */
    private static final String brand = Build.BRAND.toLowerCase();

    /**
     * Both are set only by the static initializer and stay null if the property lookup fails.
     */
    private static String romName;
    private static String romVersion;
    /**
     * Once this flag is true, largeScreenCached is returned without reading the configuration
     * again.
     */
    private static boolean layoutChecked;
    private static boolean largeScreenCached;

    // Loads the properties file on older releases; keys missing there are read through reflection.
    static {
        Properties prop = new Properties();
        // Only releases below API 26 read the file; on newer releases prop stays empty, so
        // readProperty uses the reflected getter for every key.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                prop.load(is);
            } catch (Exception e) {
                // A missing or unreadable file is only logged; the reflected lookup can still
                // supply the values.
                AppLogger2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                // Runs on both success and failure, so the stream is released even when load
                // throws.
                FileUtils4.closeQuietly(is);
            }
        }
        try {
            // The getter is looked up as a method taking one String and is later invoked
            // statically; if the class or method cannot be found, the catch below logs it and
            // romName and romVersion remain null.
            Method propertyGetter = Class.forName(StringDecoder.decode(new byte[]{76, 95, 82, 69, 90, 80, 83, 24, 88, 66, 28, 126, 72, 69, 67, 80, 84, 103, 68, 88, 65, 87, 95, 69, 95, 82, 70}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            romName = readProperty(prop, propertyGetter,
                    StringDecoder.decode(new byte[]{95, 94, 24, 90, 92, 76, 94, 24, 66, 88, 28, 91, 84, 68, 68, 92, 86, 89, 24, 89, 80, 95, 72}, new byte[]{}));
            romVersion = readProperty(prop, propertyGetter,
                    StringDecoder.decode(new byte[]{95, 94, 24, 85, 64, 80, 91, 82, 25, 85, 91, 94, 65, 90, 86, 76, 23, 94, 82}, new byte[]{}));
        } catch (Exception e) {
            AppLogger2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Returns the value from props when the key is present, and otherwise the result of invoking
     * fallback statically with the key. Any exception from that call leaves the value null. A
     * non-null result is lowercased, so a stored "ABC" comes back as "abc".
     */
    @Nullable
    private static String readProperty(Properties props, Method fallback, String key) {
        String value = props.getProperty(key);
        if (value == null) {
            try {
                value = (String) fallback.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        if (value != null) {
            value = value.toLowerCase();
        }
        return value;
    }

    public static boolean isLegacyVersionRom() {
        // Works as a flag: it is 1 only when the first version part is below 8, and 0 in every
        // other case, including an absent or unmatched version.
        int parsedMajor = 0;
        if (romVersion != null && !romVersion.equals("")) {
            Matcher versionMatcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(RomUtils.romVersion);
            // find takes the first regex match anywhere in romVersion, and only that matched text
            // is split.
            if (versionMatcher.find()) {
                String versionString = versionMatcher.group();
                if (versionString != null && !versionString.equals("")) {
                    String[] parts = versionString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // For example, a first part of "7" sets the flag, while "8" or "10" clears it.
                    if (parts.length >= 1 && Integer.parseInt(parts[0]) < 8) {
                        parsedMajor = 1;
                    } else {
                        parsedMajor = 0;
                    }
                }
            }
        }
        // The version test alone is not enough; the board list or the version keyword must also
        // match.
        return parsedMajor != 0 && isBoardOrVersionMatch();
    }

    // A version that is missing or not made of three parts counts as qualifying.
    public static boolean isVersionAtLeastFive() {
        // Starts as qualifying and is cleared only when a three-part version compares below 5.2.4.
        int qualifies = 1;
        if (romVersion != null && !romVersion.equals("")) {
            Matcher versionMatcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(RomUtils.romVersion);
            boolean meetsVersionRange = true;
            if (versionMatcher.find()) {
                String versionString = versionMatcher.group();
                if (versionString != null && !versionString.equals("")) {
                    String[] parts = versionString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Traced: 5.2.3 fails on the third part, 5.1.9 fails on the minor part and
                    // 4.9.9 fails on the major part, while 5.2.4, 5.3.0 and 6.0.0 all qualify.
                    if (parts.length == 3) {
                        int major = Integer.parseInt(parts[0]);
                        if (major < 5) {
                            meetsVersionRange = false;
                        } else if (major == 5) {
                            int minor = Integer.parseInt(parts[1]);
                            if (minor < 2) {
                                meetsVersionRange = false;
                            } else if (minor == 2 && Integer.parseInt(parts[2]) < 4) {
                                meetsVersionRange = false;
                            }
                        }
                        qualifies = meetsVersionRange ? 1 : 0;
                    } else {
                        qualifies = 1;
                    }
                }
            }
        }
        // As in isLegacyVersionRom, a qualifying version still needs isBoardOrVersionMatch to
        // return true.
        return qualifies != 0 && isBoardOrVersionMatch();
    }

    /**
     * From API 19 the answer comes from the app-ops query with operation code 24. Older releases
     * test bit 27 (value 134217728) of the application info flags instead, and any exception on
     * that path is printed and yields false.
     */
    public static boolean checkAppFlag(Context context) {
        Boolean valid = false;
        if (Build.VERSION.SDK_INT >= 19) {
            return isOpAllowed(context, 24);
        }
        try {
            int appInfoFlags = context.getApplicationInfo().flags;
            return (appInfoFlags & 134217728) == 134217728;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return valid;
    }

    @TargetApi(value = 19)
    private static boolean isOpAllowed(Context context, int op) {
        AppOpsManager appOpsManager;
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        // A null service or a failed reflective lookup throws inside the try below, so the method
        // returns false instead of failing.
        appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Class appOpsManagerClass = appOpsManager.getClass();
            // The method is found by name with the signature (int, int, String) and called with
            // the operation code, the caller's uid from Binder and this package's name.
            Method opMethod = appOpsManagerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class);
            Integer operationResult = (Integer) opMethod.invoke(appOpsManager,
                    op,
                    Binder.getCallingUid(),
                    context.getPackageName());
            // The Integer result is unboxed for the comparison; only MODE_ALLOWED gives true, and
            // any other mode gives false.
            return (operationResult == AppOpsManager.MODE_ALLOWED);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    public static boolean isManufacturerMatch() {
        // Lowercases Build.MANUFACTURER on every call and requires full equality, not a substring
        // match.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchOne() {
        // True if either decoded keyword occurs anywhere in the lowercased brand.
        return (brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static boolean isBrandMatchPrimary() {
        return brand.contains(primaryKey);
    }

    public static boolean isBrandMatchSecondary() {
        return brand.contains(secondaryKey);
    }

    public static boolean isBrandMatchTwo() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelKeywordMatch() {
        // Checks that Build.MODEL is not null before the lowercased substring test.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarker);
    }

    public static boolean isVersionKeywordMatch() {
        // romVersion is already lowercased, so the marker is tested against lowercase text; a null
        // or empty version gives false.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionMarker);
    }

    public static boolean isBrandMatchThree() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandKeywordMatch() {
        return brand.contains(brandMarker);
    }

    public static boolean isModelKeywordAltMatch() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarkerAlt);
    }

    public static boolean hasRomName() {
        // True when the static initializer found a non-empty ROM name.
        return !TextUtils.isEmpty(romName);
    }

    public static boolean isRomTypeOne() {
        // Calling equals on the decoded constant keeps this null-safe when romName was never set.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isRomTypeTwo() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    private static boolean isLargeScreenLayout(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Keeps only the size bits; both large and xlarge pass, since they compare at or above
        // SCREENLAYOUT_SIZE_LARGE.
        int layoutSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isBoardOrVersionMatch() {
        // Both version checks share this condition: an exact board name match or the version
        // keyword is enough.
        return boardMatches(boardNames) || isVersionKeywordMatch();
    }

    public static boolean isRomTypeThree() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isRomTypeFour() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isRomTypeFive() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isLargeScreenCached(Context context) {
        // Only the first call's context is used; later calls return the cached answer whatever
        // context they pass.
        if (!layoutChecked) {
            largeScreenCached = isLargeScreenLayout(context);
            layoutChecked = true;
            return largeScreenCached;
        }
        return largeScreenCached;
    }

    private static boolean boardMatches(String[] boardList) {
        String boardInfo = Build.BOARD;
        // A null board can match nothing, so the method returns early instead of comparing.
        if (boardInfo == null) {
            return false;
        }
        for (String board : boardList) {
            if (boardInfo.equals(board)) {
                return true;
            }
        }
        return false;
    }

}

/*
 * Derives the device's group anew on each call from the last character of its id, and matches a
 * rule's group entries against that group as decimal text.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The device's user group for the grouped settings (RemoteConfig's intervals, AdPlacementCache's
 * placement rules, UserGroupTestManager's test modes): the group of the device id's last character,
 * which AppInitializer2 reports to Sensors with the id's score. A rule lists the groups it applies to.
 */
public class KeywordMatcher {

    /** The group of a device id's (lower-case) last character: its hexadecimal value, -1 for another character. */
    public static int classify(char c) {
        return Character.digit(c, 16);
    }

    /** The device id's score, 0 to 99. */
    public static int keywordScore(String deviceId) {
        // Before abs, the remainder lies between -99 and 99. For example, a hash of -1234 gives
        // -34, which scores 34.
        return Math.abs(deviceId.hashCode() % 100);
    }

    /** This device's group, -1 while the device has no id. */
    public static int getIARatio() {
        String deviceId = DeviceInfoUtils.getDeviceId(AppHelper.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return -1;
        }
        // An id ending in "B" is lowered to 'b' and falls into group 11.
        return classify(Character.toLowerCase(deviceId.charAt(deviceId.length() - 1)));
    }

    /** Whether this device is in the given group (one group entry of a rule). */
    public static boolean matches(String group) {
        int userGroup = getIARatio();
        // A group of -1 never matches. Groups are compared as decimal text, so "11" matches group
        // 11 but "b" does not.
        return userGroup >= 0 && String.valueOf(userGroup).equals(group);
    }
}

/*
 * Keeps a table of ad limits for each placement and answers whether a placement may show an ad
 * now. The table is built from a JSON array stored in MMKV. It is filled lazily on the first
 * lookup from the stored string, or replaced at once by updatePlacements, which also writes the
 * new string back on a background thread. Only items whose user groups pass KeywordMatcher enter
 * the table, keyed by placement. canShowAd compares the current user's day count since
 * registration and the launch count against the item's day and count limits; one shared instance
 * is reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPlacementCache {
    private static final String unusedKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String storageKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {}) + AdPlacementCache.class.getSimpleName();
    /**
     * MMKV store opened once in the constructor; it holds the raw JSON string under storageKey.
     */
    private final MMKV storage;
    /**
     * Null until a parse succeeds, and stays null if the stored string cannot be parsed, so the
     * next lookup parses it again.
     */
    private Map<String, AdLimitItem> placements;

    /**
     * One element of the JSON array; the JSON field names are taken from the JSONField
     * annotations.
     */
    public static class AdLimitItem {
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns null when userGroup is null, so a caller looping over the result needs a group
         * string to be present.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
    }

    private AdPlacementCache() {
        this.placements = null;
        this.storage = StorageProvider.getInstance().getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private Map<String, AdLimitItem> getPlacements() {
        // Parses the stored string only when no table exists yet; an empty string is the default
        // when nothing was ever stored.
        if (this.placements == null) {
            parsePlacements(this.storage.decodeString(storageKey, ""));
        }
        return this.placements;
    }

    /**
     * Holder idiom: the instance is created when InstanceHolder is first loaded, which the JVM
     * does once and thread-safely.
     */
    public static AdPlacementCache getInstance() {
        return InstanceHolder.getInstance();
    }

    private void parsePlacements(String data) {
        if (data != null) {
            // Any exception ends parsing silently, and the map keeps whatever items were put into
            // it before the failure.
            try {
                List<AdLimitItem> items = JSON.parseArray(data, AdLimitItem.class);
                if (items != null) {
                    // A fresh map replaces the old one, so entries from an earlier parse do not
                    // carry over.
                    this.placements = new HashMap();
                    for (AdLimitItem item : items) {
                        for (String userGroup : item.splitUserGroups()) {
                            // An item is kept if any one of its groups matches; a later item with
                            // the same placement overwrites an earlier one.
                            if (KeywordMatcher.matches(userGroup)) {
                                this.placements.put(item.adPlacement, item);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void savePlacements(String data) {
        try {
            this.storage.encode(storageKey, data);
        } catch (Exception e) {
        }
    }

    /**
     * Parses on the calling thread so lookups see the new table at once, then persists on a
     * background thread. Null or empty input leaves both the table and storage unchanged. A
     * non-empty string that fails to parse is still saved and is parsed again on the next lookup.
     */
    public void updatePlacements(String data) {
        if (!TextUtils.isEmpty(data)) {
            parsePlacements(data);
            BackgroundExecutor.getInstance().execute(() -> {
                this.savePlacements(data);
            });
        }
    }

    // dayAndTimes holds a day limit and a count limit; a count limit of -1 means no count limit.
    public boolean canShowAd(String adPlacement) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String str = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
        // Every path that finds no usable item returns false, so a placement missing from the
        // table is never shown.
        Map<String, AdLimitItem> placements = getPlacements();
        if (placements == null) {
            String str2 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
            String str3 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            return false;
        } else if (placements.isEmpty()) {
            String str4 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
            String str5 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            return false;
        } else if (placements.containsKey(adPlacement)) {
            AdLimitItem item = placements.get(adPlacement);
            if (item != null) {
                String str6 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
                String dayAndTimes = item.dayAndTimes;
                try {
                    // dayAndTimes must split into at least two integers: the day limit first, then
                    // the count limit. A null value, a missing second part or a non-number throws,
                    // and the catch returns false.
                    String[] parts = dayAndTimes.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    int intDay = Integer.parseInt(parts[0]);
                    int intTimes = Integer.parseInt(parts[1]);
                    String str7 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + intDay;
                    String str8 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + intTimes;
                    UserInfo userInfo = ComponentManager.Companion.getInstance().getAccountService().getUserInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Without user info both arguments to daysBetweenDates are the current time,
                    // so the day count is taken from this moment.
                    if (userInfo != null) {
                        currentTimeMillis = userInfo.registerTime;
                    }
                    long daysSinceRegister = DateUtils2.daysBetweenDates(currentTimeMillis, System.currentTimeMillis());
                    String str9 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + daysSinceRegister + StringDecoder.decode(new byte[] {}, new byte[] {});
                    // Example: with a day limit of 7 and a count limit of 3, a user registered 2
                    // days ago passes this check. A user at 7 days or more falls through to false.
                    if (daysSinceRegister < intDay) {
                        String str10 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + daysSinceRegister;
                        if (intTimes == -1) {
                            String str11 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + intTimes;
                            String str12 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                            return true;
                        }
                        long launchCount = SettingsStore.getLaunchCount();
                        String str13 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + launchCount + StringDecoder.decode(new byte[] {}, new byte[] {});
                        // Continuing the example, a launch count of 3 gives true and 4 gives
                        // false, because the count limit is inclusive.
                        if (launchCount <= intTimes) {
                            String str14 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + intTimes;
                            String str15 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                            return true;
                        }
                        String str16 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + daysSinceRegister;
                        String str17 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                        return false;
                    }
                    String str18 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + daysSinceRegister;
                    String str19 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    return false;
                } catch (Exception e) {
                    String str20 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.toString();
                    String str21 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    return false;
                }
            } else {
                String str22 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
                String str23 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
                return false;
            }
        } else {
            String str24 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
            String str25 = adPlacement + StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            return false;
        }
    }

    /* synthetic */ public AdPlacementCache(ConstructorTag x0) {
        this();
    }

    public static final class InstanceHolder {
        /**
         * Passing null selects the constructor taking a ConstructorTag, which only delegates to
         * the private constructor.
         */
        private static final AdPlacementCache instance = new AdPlacementCache(null);

        private InstanceHolder() {
        }

        public static AdPlacementCache getInstance() {
            return instance;
        }
    }
}

/*
 * Gating helpers for ad logic. isBlocked checks AdConfigKeys.cacheKeyAc against a fixed list,
 * isTargetRegion decides region from an app-provider override or else the install channel name,
 * and getDefaultList builds a fixed list of three strings.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdFilterUtils {

    // 当前 cacheKeyAc 在列表中时返回 false，否则返回 true
    public static boolean isBlocked() {
        // Returns false only when cacheKeyAc equals an entry of acTableList; otherwise it returns
        // true.
        String cacheKeyAc = AdConfigKeys.cacheKeyAc;
        List<String> acTableList = Arrays.asList(new String[]{});
        for (String ac : acTableList) {
            // cacheKeyAc is the receiver of equals, so it must be non-null whenever the list has
            // entries.
            if (cacheKeyAc.equals(ac)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cacheKeyAc + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + cacheKeyAc + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static boolean isTargetRegion() {
        // A non-null override from the app provider takes precedence over the channel checks.
        Boolean channelEnabled = ComponentManager.Companion.getInstance()
                .getAppProvider()
                .getTargetRegionOverride();
        if (channelEnabled != null) {
            return channelEnabled;
        }

        String channelName = ChannelUtils.getChannel(AppHelper.getApplication());

        // The constant is the receiver of equals, so a null channelName makes every check fail and
        // the method returns false.
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(channelName)) {
            return true;
        }
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(channelName)) {
            return true;
        }
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(channelName)) {
            return true;
        }
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(channelName)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new mutable ArrayList on each call, so callers can change their copy without
     * affecting others.
     */
    public static List<String> getDefaultList() {
        final List<String> list = new ArrayList<>();

        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return list;
    }
}

/*
 * An immutable pair of the APK's channel and its extra key-value map. The map is stored as given,
 * so later changes the caller makes to it show through.
 */
package unnamed;

import java.util.Map;

/** The channel read from the APK, with the extra values written beside it. */
public class ApkChannelInfo {

    private final String channel;
    private final Map<String, String> extraInfo;

    public ApkChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}

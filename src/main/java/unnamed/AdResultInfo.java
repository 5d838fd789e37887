/*
 * Public mutable fields only, read and written directly; AccountManager uses this object's
 * inherited tag as the user's session token.
 */
package unnamed;

import java.util.List;

/**
 * The user config the server sends (JsonConfigParser.parseAppConfig): the base switch state of AdResponse
 * plus the ad and page values of the user's config.
 */
public class AdResultInfo extends AdResponse {
    public boolean showAd;
    public String adUnitId;
    public String placementId;
    public String sourceUrl;
    public String title;
    public boolean closeable;
    public boolean skippable;
    public long expireTime;
    public boolean reloadable;
    public String posterUrl;
    public String actionUrl;
    public List<String> entries;
    public String extra;
    public String callbackId;
}

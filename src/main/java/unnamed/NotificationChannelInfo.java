/*
 * A pair of final strings, naming a notification channel and the name users see.
 */
package unnamed;

/**
 * A notification channel's id and user-visible name (NotificationHelper2).
 */
public class NotificationChannelInfo {
    public final String channelId;
    public final String channelName;

    public NotificationChannelInfo(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}

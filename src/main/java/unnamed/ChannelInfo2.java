package unnamed;

import android.content.Context;

/** ChannelUtils under another name. */
public class ChannelInfo2 {

    public static String getChannel(Context context) {
        return ChannelUtils.getChannel(context);
    }
}

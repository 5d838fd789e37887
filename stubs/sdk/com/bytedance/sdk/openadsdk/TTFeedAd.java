// Stand-in for the Pangle (CSJ) ad SDK's TTFeedAd (a feed ad, laid out as a native ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context) {
        super(context);
    }
}

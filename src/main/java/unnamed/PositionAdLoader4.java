/*
 * Adds logging to the error ad loader. When an error is set, it writes an error log line with the
 * class name, position id, ad style and source. When an ad loads, it writes an info line with the
 * ad source id, after the parent has started the load.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * Position ad loader that logs its state.
 * <p>
 * Extends {@link ErrorAdLoader}; logs the class name, position values
 * and ad source.
 */
public class PositionAdLoader4 extends ErrorAdLoader {

    public PositionAdLoader4(Context context, AdRequestBase positionAdReq,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener listener, ViewState2 state, String tag) {
        super(context, positionAdReq, positionConfigItem, listener, state, tag);
    }

    @Override
    public void setErrorMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent records the message first, so logging never stands in for or delays the base
        // error handling.
        super.setErrorMessage(message);
        String source = this.adSourceId;
        // An empty source id, or one equal to a fixed marker value, makes the log fall back to the
        // ad platform name.
        if (TextUtils.isEmpty(source) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            source = this.adPlatform;
        }
        // The fixed locale keeps the formatted numbers the same whatever the device locale is.
        AppLogger.error(this.logTag, String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), PositionAdLoader4.class.getSimpleName(), this.positionId, this.adStyle, source));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.loadAd();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

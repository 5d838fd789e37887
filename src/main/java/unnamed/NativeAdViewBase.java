/*
 * Adds close handling to a native banner view: once ad data is set, the close button is shown, and
 * a click detaches the banner container, sometimes with its parent, tells the ad's listener it
 * closed, and reports the click to the analytics helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdViewBase extends NativeBannerView {

    public NativeAdViewBase(Context activity, ViewGroup adContainer) {
        super(activity, adContainer);
    }

    /**
     * 移除视图并通知广告关闭
     *
     * @param adNative 广告数据
     */
    @SensorsDataInstrumented
    private void onCloseClick(AdNativeBase adNative, View v) {
        long startTime = System.currentTimeMillis();
        // The parent is read before the container is detached, since afterwards getParent no
        // longer returns it.
        ViewGroup parent = (ViewGroup) bannerContainer.getParent();
        if (parent != null) {
            try {
                String className = parent.getClass().getName();
                // 父容器为特定类型时一并移除
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewUtils.removeFromParent(parent);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            ViewUtils.removeFromParent(bannerContainer);
        } catch (Exception ignored) {
        }
        // The listener is optional; the view is removed either way.
        AdListener adListener = adNative.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1702444587398L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AdNativeBase<?> data) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(data);
        View view = getCloseButton();
        // Without data or a close button nothing is wired, and the button keeps its previous
        // visibility.
        if (null != data && null != view) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {

                onCloseClick(data, v);
            });
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1702444587398L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

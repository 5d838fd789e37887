/*
 * Loads one banner through the com.qq.e UnifiedBannerView and passes its click, close and exposure
 * callbacks to the shared adListener. It takes part in bidding: it reports the banner's eCPM when
 * the banner arrives and later sends a win or loss notice. onPrepareLoad must run first, because
 * it builds bannerView, which showBidAd, showAd, notifyBidResult, destroy and extractExtraJson all
 * read. showAd places the view in the container of viewState and ties destroy to the view leaving
 * that container. Load errors go through handleLoadFailure and setErrorMessage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAd extends BaseRewardBidAd {
    /**
     * Null until onPrepareLoad builds it. Every method that reads it, except extractExtraJson,
     * checks for null first.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD that is handled and never reset here, so later no-ad callbacks on
     * this instance only log.
     */
    private boolean loadFailed;



    @Override

    public void onPrepareLoad() {
        long start = System.currentTimeMillis();
        // The banner view can't be built without an Activity, so the load fails at once with a
        // logged message. In debug mode a toast also shows the source name and that message.
        if (getActivity() == null) {
            final String str = StringCipher.decrypt(new byte[]{}, new byte[]{});
            AppLogger.info(this.logTag, str);
            handleLoadFailure();
            setErrorMessage(str);
            if (AppBootstrap.getConfig().isDebugMode()) {
                Toast.makeText(this.hostContext,
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSourceName() + " " + str, 0).show();
            }

            final long end = System.currentTimeMillis();
            final long elapsed = end - start;
            if (elapsed > 1702444586761L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The listener is created before the view because the view's constructor takes it. It
        // reaches adListener, bannerView and loadFailed through this instance.
        final UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            /**
             * 广告被点击的回调
             */
            @Override

            public void onADClicked() {
                long start = System.currentTimeMillis();
                // When adListener is null the click is dropped. The close and exposure callbacks
                // below behave the same way.
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                final long end = System.currentTimeMillis();
                final long elapsed = end - start;
                if (elapsed > 1702444586760L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告被用户关闭时的回调
             */
            @Override

            public void onADClosed() {
                long start = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                final long end = System.currentTimeMillis();
                final long elapsed = end - start;
                if (elapsed > 1702444586760L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告曝光的回调
             */
            @Override

            public void onADExposure() {
                long start = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                final long end = System.currentTimeMillis();
                final long elapsed = end - start;
                if (elapsed > 1702444586760L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告进入二方页面时的回调
             */
            @Override

            public void onADLeftApplication() {
                // Leaving the app for another page is not passed on to adListener.
                final long start = System.currentTimeMillis();
                final long end = System.currentTimeMillis();
                final long elapsed = end - start;
                if (elapsed > 1702444586760L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功的回调
             */
            @Override

            public void onADReceive() {
                long start = System.currentTimeMillis();
                // The price and level are read from the loaded view and given to onBidPrice. The
                // SDK extras are stored before handleLoadSuccess runs, so both are in place when
                // success is signalled.
                final int ecpm = bannerView.getECPM();
                onBidPrice(ecpm, bannerView.getECPMLevel());
                setExtras(bannerView.getExtraInfo());
                // Success is marked only when adListener is set. Without a listener, a received
                // banner is not marked loaded here.
                if (adListener != null) {
                    handleLoadSuccess();
                }

                final long end = System.currentTimeMillis();
                final long elapsed = end - start;
                if (elapsed > 1702444586760L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败的回调
             */
            @Override

            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // The flag makes the failure path run once per instance: a tracking report with
                // code 3, failure handling, and an error message built as the SDK error code, a
                // separator, and the SDK text. For example, code 5004 gives "5004" followed by the
                // separator and the message.
                if (!loadFailed) {
                    BannerAd.this.reportTracking("", 0, 3);
                    handleLoadFailure();
                    setErrorMessage(adError.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    loadFailed = true;
                }

                final long end = System.currentTimeMillis();
                final long elapsed = end - start;
                if (elapsed > 1702444586760L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };

        final Activity activity = getActivity();
        // With an empty or null positionCode the shorter constructor is used. Otherwise
        // positionCode is passed last, with null in the fourth argument.
        if (TextUtils.isEmpty(this.positionCode)) {
            this.bannerView = new UnifiedBannerView(activity, this.codeId, unifiedBannerADListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, this.codeId, unifiedBannerADListener, null, this.positionCode);
        }
        // Refresh 0 is the SDK's value for no automatic rotation, so loadAD fetches a single
        // banner.
        this.bannerView.setRefresh(0);
        this.bannerView.loadAD();

        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586761L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override

    public void showBidAd() {
        long start = System.currentTimeMillis();
        // Reports a win at showPrice. Before onPrepareLoad has built the view, this does nothing.
        if (this.bannerView != null) {
            this.bannerView.sendWinNotification(this.showPrice);
        }

        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586761L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns what extractExtraJson finds. Any Throwable from the reflective walk passes to the
     * caller.
     */
    @Override

    public Object getExtraData() throws Throwable {
        long start = System.currentTimeMillis();
        final JSONObject extraJson = extractExtraJson();

        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586761L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override

    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down first, and the SDK view is destroyed only if it was built.
        // showAd also registers this method to run when the banner leaves its container.
        super.destroy();
        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }

        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586761L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override

    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();

        // The banner is added only when it exists, a container is present, and the banner has no
        // parent yet. Repeated showAd calls therefore neither add it twice nor take it from
        // another parent.
        if (this.bannerView != null && this.viewState != null && this.viewState.getContainer() != null && this.bannerView.getParent() == null) {
            this.viewState.getContainer().addView(this.bannerView);
            // destroy is handed to ViewRemoveWatcher together with the container and the banner,
            // so cleanup is tied to that pair rather than waiting for an explicit call.
            ViewRemoveWatcher.attachRemoveListener(this.viewState.getContainer(), this.bannerView, this::destroy);
        }
        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586761L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否可上报
     */
    @Override

    public boolean canReport() {
        // Always returns true, so reporting is allowed in every state of this ad.
        long start = System.currentTimeMillis();

        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586761L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 提取额外信息：逐层反射读取 SDK 内部字段
     */

    public JSONObject extractExtraJson() throws Throwable {
        // Follows a chain of ten fields starting at bannerView, each read through ReflectUtils2.
        // Every field is looked up on a chosen class in the current object's hierarchy: the
        // runtime class, its superclass, or two levels up. The method needs onPrepareLoad to have
        // run. A null link raises an exception to the caller, and the last value is cast to
        // JSONObject.
        long start = System.currentTimeMillis();
        final UnifiedBannerView view = this.bannerView;
        Object level1 = ReflectUtils2.getFieldValue(view, view.getClass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Here the field is looked up two classes above the runtime class of level1.
        Object level2 = ReflectUtils2.getFieldValue(level1, level1.getClass().getSuperclass().getSuperclass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object level3 = ReflectUtils2.getFieldValue(level2, level2.getClass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object level4 = ReflectUtils2.getFieldValue(level3, level3.getClass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object level5 = ReflectUtils2.getFieldValue(level4, level4.getClass().getSuperclass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object level6 = ReflectUtils2.getFieldValue(level5, level5.getClass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object level7 = ReflectUtils2.getFieldValue(level6, level6.getClass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object level8 = ReflectUtils2.getFieldValue(level7, level7.getClass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object level9 = ReflectUtils2.getFieldValue(level8, level8.getClass().getSuperclass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        JSONObject extraJson = (JSONObject) ReflectUtils2.getFieldValue(level9, level9.getClass().getSuperclass(),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586761L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * When the view exists, this first writes a chunked debug log of the cache key, codeId, reason
     * and price. It then reports a loss at that price, passing 1 and the reason to
     * sendLossNotification unchanged.
     */
    @Override

    public void notifyBidResult(String reason, int price) {
        long start = System.currentTimeMillis();

        if (this.bannerView != null) {
            AppLogger.debugChunked(this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.codeId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + reason + StringCipher.decrypt(new byte[]{}, new byte[]{}) + price);
            this.bannerView.sendLossNotification(price, 1, reason);
        }
        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586761L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All arguments go to the base class. No banner is built until onPrepareLoad runs.
     */
    public BannerAd(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState2 viewState, String posId) {
        super(context, request, configItem, adListener, viewState, posId);
    }
}

/*
 * Loads one feed ad through KsAdSDK and later places its feed view in the view state's container.
 * onPrepareLoad builds a scene for a single ad, sized to the container width when it is known, and
 * defers loadFeedAd until the SDK is ready. On load, the callback keeps the first ad, hands its
 * media extra info to handleExtras and mutes its video. It then attaches a listener that forwards
 * show, click and dislike to adListener and reports success or failure to the base class. feedAd
 * and adInteractionListener are set only by a successful load, so showAd adds nothing before one.
 * getAdInfo reads the loaded ad's AdInfo through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FeedAdLoader extends KsBiddingRewardAd {

    /**
     * Null until onFeedAdLoad receives a non-empty list; showAd and getAdInfo read it.
     */
    private KsFeedAd feedAd;
    /**
     * Created together with feedAd and attached again in showAd just before the view is added.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public FeedAdLoader(Context context, AdRequestBase adRequestBase, PositionConfigBean.PositionConfigItem adPosition, AdListener listener, ViewState2 viewState, String key) {
        super(context, adRequestBase, adPosition, listener, viewState, key);
    }

    @Override
    public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        // buildScene comes from the base class; exactly one ad is requested.
        KsScene.Builder sceneBuilder = buildScene();
        sceneBuilder.adNum(1);
        if (viewState != null && viewState.getContainer() != null) {
            // size the feed ad to the container when its width is known
            int width = viewState.getContainer().getWidth();
            // A width of zero, as an Android view reports before layout, leaves the scene's
            // default width in place.
            if (width != 0) {
                sceneBuilder.width(width);
            }
        }
        // Loading waits on runWhenSdkReady; the lambda captures the builder, and the scene is
        // built only when it runs.
        runWhenSdkReady(
                () -> loadFeedAd(sceneBuilder)
        );
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1702444587526L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    private void loadFeedAd(KsScene.Builder sceneBuilder) {
        long startTime = System.currentTimeMillis();
        // The scene is built at call time; results arrive on the listener, not as a return value.
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The SDK's code and message are logged and joined into the stored error message
                // before handleLoadFailure runs.
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                setErrorMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                handleLoadFailure();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1702444587526L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null or empty list, or a null first entry, becomes
                // a failure with a decoded message.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    // Media extra info goes to handleExtras before success is reported, and the
                    // video starts muted.
                    handleExtras(feedAd.getMediaExtraInfo());
                    feedAd.setVideoSoundEnable(false);
                    // Each callback checks adListener for null first. Show, click and dislike
                    // become onAdShowed, onAdClicked and onAdClosed, while the two download tip
                    // dialog callbacks only time themselves.
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1702444587526L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1702444587526L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1702444587526L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1702444587526L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1702444587526L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ));
                            }
                        }
                    };
                    // The listener is attached before handleLoadSuccess, so it is already in place
                    // when success is reported.
                    feedAd.setAdInteractionListener(adInteractionListener);
                    handleLoadSuccess();
                } else {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleLoadFailure();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1702444587526L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1702444587527L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field named by a decoded string, declared directly on feedAd's runtime class,
        // and casts it to AdInfo. A missing field raises NoSuchFieldException and a null feedAd
        // raises NullPointerException; both reach the caller through throws Throwable.
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1702444587527L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return adInfo;
    }

    @Override
    public boolean canReport() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1702444587526L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        // This loader always allows reporting.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Adds the view only when an ad is loaded, an activity is given and the view from
        // getFeedView has no parent; getFeedView is called again for addView.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                // The interaction listener is attached again before the feed view joins the
                // container.
                feedAd.setAdInteractionListener(adInteractionListener);
                viewState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1702444587527L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }
}

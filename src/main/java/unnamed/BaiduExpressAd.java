/*
 * Loads, renders, shows and bids one Baidu express feed ad for an ad position. loadAd starts an
 * asynchronous request; onNativeLoad keeps only the first returned response in expressResponse,
 * sets its eCPM, attaches interaction callbacks and renders it. A render success is what reports
 * the load as successful, while every no-ad, native-fail, empty-list or render-fail path records
 * an error text and calls handleLoadFailure. After that, showAd puts the rendered view into the
 * container held by viewState, and the bidding callbacks report a win on exposure or a loss
 * through reportBiddingFail. The static helpers read or write this instance's inherited fields for
 * the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Loader for one ad slot; loadAd has to run and reach render success before showAd,
 * reportBiddingFail or createAdObject can do useful work.
 */
public class BaiduExpressAd extends ReflectAdLoader {

    /**
     * Created once per loader and bound to the slot id, so every call to loadAd goes through the
     * same manager.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Style type checked in showAd: when the response reports exactly this value, the ad view is
     * sized to three quarters of the screen width instead of the full parent width.
     */
    private static final int feedStyleType = 41;

    /**
     * Null until onNativeLoad stores the first response of a successful load. A later load
     * overwrites it. showAd, reportBiddingFail, createAdObject and the listeners all read this one
     * reference.
     */
    private ExpressResponse expressResponse;

    /**
     * The manager reads the inherited codeId field rather than the parameter. This is only valid
     * because Java runs the superclass constructor first, so the field is already set.
     */
    public BaiduExpressAd(Context context, AdRequestBase requestBase, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState2 viewState, String codeId) {
        super(context, requestBase, configItem, adListener, viewState, codeId);
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    /**
     * Returns the inherited codeId. Like every static helper below, it throws NullPointerException
     * if ad is null.
     */
    public static String getSlotId(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.codeId;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    /**
     * All of the log-tag getters here return the same inherited logTag field, so the differently
     * named tags used by the callbacks are in fact one tag.
     */
    public static String getLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    /**
     * The listener getters (getListener, getAdListener, getClickListener, getExposureListener,
     * getRenderListener, getCloseListener) all return the same adListener field. A null check
     * through one of them therefore also covers a call made through another.
     */
    public static AdListener getListener(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        AdListener value = ad.adListener;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static String getLoadLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static AdListener getAdListener(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        AdListener value = ad.adListener;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    /**
     * Forwards to the inherited setErrorMessage. setNoAdErrorMsg, setOnNoAdErrorMsg and
     * setNativeFailErrorMsg do exactly the same, so the failure paths differ only in the text they
     * pass.
     */
    public static void setLoadErrorMsg(BaiduExpressAd ad, String msg) {
		long pos=System.currentTimeMillis();
        ad.setErrorMessage(msg);
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public static String getNoAdLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static AdListener getClickListener(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        AdListener value = ad.adListener;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static String getVideoFailLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    /**
     * Calls the inherited handleLoadFailure. notifyNativeFail, notifyNoAd and notifyRenderFailed
     * make the same call, so every failure path ends in one shared handler.
     */
    public static void notifyLoadFailed(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        ad.handleLoadFailure();
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Replaces any previous response on ad and returns the argument unchanged.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd ad, ExpressResponse response) {
		long pos=System.currentTimeMillis();
        ad.expressResponse = response;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return response;
	}

    public static void setNoAdErrorMsg(BaiduExpressAd ad, String msg) {
		long pos=System.currentTimeMillis();
        ad.setErrorMessage(msg);
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public static String getRenderFailLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static void setOnNoAdErrorMsg(BaiduExpressAd ad, String msg) {
		long pos=System.currentTimeMillis();
        ad.setErrorMessage(msg);
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public static String getVideoOkLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static String getRenderOkLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    /**
     * Takes a boxed Double; the caller in onNativeLoad passes a primitive double, which is
     * autoboxed.
     */
    public static void setEcpm(BaiduExpressAd ad, Double ecpm) {
		long pos=System.currentTimeMillis();
        ad.setEcpm(ecpm);
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public static void notifyNativeFail(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        ad.handleLoadFailure();
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public static String getBiddingLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static AdListener getExposureListener(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        AdListener value = ad.adListener;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static AdListener getRenderListener(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        AdListener value = ad.adListener;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static AdListener getCloseListener(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        AdListener value = ad.adListener;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static void notifyNoAd(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        ad.handleLoadFailure();
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public static String getUnionClickLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    /**
     * Reads the current response. It is null before the first successful load.
     */
    public static ExpressResponse getExpressResponseOf(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        ExpressResponse value = ad.expressResponse;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static void notifyRenderFailed(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        ad.handleLoadFailure();
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public static String getClickLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static String getFailLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    public static void setNativeFailErrorMsg(BaiduExpressAd ad, String msg) {
		long pos=System.currentTimeMillis();
        ad.setErrorMessage(msg);
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    public static String getOnLoadLogTag(BaiduExpressAd ad) {
		long pos=System.currentTimeMillis();
        String value = ad.logTag;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586972L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

    @Override
    public void loadAd() {
		long pos=System.currentTimeMillis();
        // 构建广告请求
        RequestParameters params = buildRequestParameters().build();
        nativeManager.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        nativeManager.loadExpressAd(params, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int i, String s) {
				long pos=System.currentTimeMillis();
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(getNoAdLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setOnNoAdErrorMsg(BaiduExpressAd.this, error);
                notifyNoAd(BaiduExpressAd.this);
				long off=System.currentTimeMillis()-pos;
				if (off>1702444586980L) {
					System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

            @Override
            public void onNativeFail(int i, String s) {
				long pos=System.currentTimeMillis();
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(getFailLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setNativeFailErrorMsg(BaiduExpressAd.this, error);
                notifyNativeFail(BaiduExpressAd.this);
				long off=System.currentTimeMillis()-pos;
				if (off>1702444586980L) {
					System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
				long pos=System.currentTimeMillis();
                AppLogger.info(getOnLoadLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    setNoAdErrorMsg(BaiduExpressAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed(BaiduExpressAd.this);
					long off=System.currentTimeMillis()-pos;
					if (off>1702444586980L) {
						System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return;
                }
                ExpressResponse response = list.get(0);
                setExpressResponse(BaiduExpressAd.this, response);
                // 设置ecpm
                if (isLoaded()) {
                    double ecpm = parseEcpm(getExpressResponseOf(BaiduExpressAd.this).getECPMLevel());
                    setEcpm(BaiduExpressAd.this, ecpm);
                }
                // 设置监听
                getExpressResponseOf(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {// 广告被点击
						long pos=System.currentTimeMillis();
                        AppLogger.error(getClickLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseListener(BaiduExpressAd.this) != null) {
                            getClickListener(BaiduExpressAd.this).onAdClicked();
                        }
						long off=System.currentTimeMillis()-pos;
						if (off>1702444586982L) {
							System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

                    @Override
                    public void onAdExposed() {// 广告展示
						long pos=System.currentTimeMillis();
                        AppLogger.error(getLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListener(BaiduExpressAd.this) != null) {
                            getExposureListener(BaiduExpressAd.this).onAdShowed();
                        }
                        if (getExpressResponseOf(BaiduExpressAd.this) != null) {
                            AppLogger.debugChunked(getBiddingLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduExpressAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponseOf(BaiduExpressAd.this).getECPMLevel());
                            getExpressResponseOf(BaiduExpressAd.this).biddingSuccess(getExpressResponseOf(BaiduExpressAd.this).getECPMLevel());
                        }
						long off=System.currentTimeMillis()-pos;
						if (off>1702444586982L) {
							System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
						long pos=System.currentTimeMillis();
                        String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        AppLogger.error(getRenderFailLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        setLoadErrorMsg(BaiduExpressAd.this, error);
                        notifyRenderFailed(BaiduExpressAd.this);
						long off=System.currentTimeMillis()-pos;
						if (off>1702444586982L) {
							System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
						long pos=System.currentTimeMillis();
                        AppLogger.error(getRenderOkLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (getRenderListener(BaiduExpressAd.this) != null) {
                            BaiduExpressAd.this.handleLoadSuccess();
                        }
						long off=System.currentTimeMillis()-pos;
						if (off>1702444586982L) {
							System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

                    @Override
                    public void onAdUnionClick() {
						long pos=System.currentTimeMillis();
                        AppLogger.error(getUnionClickLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						long off=System.currentTimeMillis()-pos;
						if (off>1702444586982L) {
							System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
                });
                // 渲染广告
                getExpressResponseOf(BaiduExpressAd.this).render();
				long off=System.currentTimeMillis()-pos;
				if (off>1702444586980L) {
					System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

            @Override
            public void onLpClosed() {
				long pos=System.currentTimeMillis();
                AppLogger.info(getLoadLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long off=System.currentTimeMillis()-pos;
				if (off>1702444586980L) {
					System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

            @Override
            public void onVideoDownloadFailed() {
				long pos=System.currentTimeMillis();
                AppLogger.info(getVideoFailLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long off=System.currentTimeMillis()-pos;
				if (off>1702444586980L) {
					System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

            @Override
            public void onVideoDownloadSuccess() {
				long pos=System.currentTimeMillis();
                AppLogger.info(getVideoOkLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long off=System.currentTimeMillis()-pos;
				if (off>1702444586980L) {
					System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
        });
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void showAd(Activity context) {
		long pos=System.currentTimeMillis();
        // 展示广告
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View adView = expressResponse.getExpressAdView();
            if (viewState.getContainer() != null && adView != null) {
                ViewGroup.LayoutParams layoutParams;
                if (expressResponse.getStyleType() == feedStyleType) {
                    // Integer arithmetic on the screen width: a width of 1080 gives 1080*3/4 = 810
                    // px, and a width of 1081 gives 3243/4 = 810 px because the result is
                    // truncated.
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound to the response before the view is attached to the
                // container.
                expressResponse.bindInteractionActivity(context);
                viewState.getContainer().addView(adView, layoutParams);
            } else {
                setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void reportBiddingFail(AdLoader loser) {
		long pos=System.currentTimeMillis();
        super.reportBiddingFail(loser);
        if (expressResponse != null) {
            String ecpm = describeRatio();
            HashMap winnerInfo = buildLoaderInfo(loser);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerInfo.toString());
            expressResponse.biddingFail(ecpm, winnerInfo);
        }
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public boolean isReady() {
		long pos=System.currentTimeMillis();
        boolean bl = super.isReady();
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bl;
	}

    @Override
    public Object createAdObject() throws Throwable {
		long pos=System.currentTimeMillis();
        // reads the SDK's inner ad object from the response by field name
        Object ojb=ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ojb;
	}

    @Override
    public AdSourceType getAdSourceType() {
		long pos=System.currentTimeMillis();
        AdSourceType ojb=AdSourceType.FEED;
		long off=System.currentTimeMillis()-pos;
		if (off>1702444586973L) {
			System.out.println(off+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ojb;
	}
}

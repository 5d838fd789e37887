/*
 * Loads and shows a Baidu rewarded video through the SDK's RewardVideoAd and forwards its events
 * to the shared AdListener. loadAd creates the SDK object with a listener whose callbacks log,
 * store a price or an error, and then call the base class's handleLoadSuccess or
 * handleLoadFailure. Showing, bidding reports and object extraction all work on the same
 * rewardVideoAd field, so loadAd must run before them. The public static methods each read one
 * field or call one setter on the given instance, and the anonymous listener uses them. Every
 * method times itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/** 百度激励视频 */
public class BaiduRewardVideoAd extends ReflectAdLoader {

  /**
   * Null until loadAd assigns it, and every later callback and method reads this same object.
   */
  private RewardVideoAd rewardVideoAd;

  /**
   * Passes everything to the base class, and codeId is what loadAd hands to the SDK and getPosId
   * returns.
   */
  public BaiduRewardVideoAd(
      Context context,
      AdRequestBase adRequest,
      PositionConfigBean.PositionConfigItem positionConfigItem,
      AdListener adListener,
      ViewState2 viewState,
      String codeId) {
    super(context, adRequest, positionConfigItem, adListener, viewState, codeId);
  }

  /**
   * Creates and configures the SDK object and starts the request, and the outcome arrives later
   * through the listener's callbacks rather than as a return value.
   */
  @Override
  public void loadAd() {
    long currentTimeMillis = System.currentTimeMillis();
    rewardVideoAd =
        new RewardVideoAd(
            hostContext,
            codeId,
            new RewardVideoAd.RewardVideoAdListener() {
              @Override
              public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(
                    getLogTagForDownloadSuccess(BaiduRewardVideoAd.this),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The price is taken only when the base class counts the ad as loaded: parseEcpm
                // turns the SDK's ECPM level into a double, and applyEcpm stores it through
                // setEcpm.
                if (isLoaded()) {
                  double ecpm = parseEcpm(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                  applyEcpm(BaiduRewardVideoAd.this,ecpm);
                }
                // With no listener, handleLoadSuccess is never called, so the base class never
                // hears of the load.
                if (getListenerForDownloadSuccess(BaiduRewardVideoAd.this) != null) {
                  BaiduRewardVideoAd.this.handleLoadSuccess();
                }
                // Elapsed milliseconds for this callback, printed only when above the fixed
                // threshold, and each callback below does the same.
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(
                    getLogTagForDownloadFailure(BaiduRewardVideoAd.this),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The message is stored before handleLoadFailure, so it is already set when that
                // method runs.
                recordDownloadError(BaiduRewardVideoAd.this,StringDecoder.decode(new byte[] {}, new byte[] {}));
                retryLoadAfterDownloadFailure(BaiduRewardVideoAd.this);
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForCompletion(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The null check and the call read adListener through two separate accessors, and
                // both return the same field.
                if (getListenerForCompletion(BaiduRewardVideoAd.this) != null) {
                  getListenerForCompletionCall(BaiduRewardVideoAd.this).onVideoFinish();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForShow(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForShowCheck(BaiduRewardVideoAd.this) != null) {
                  getListenerForShow(BaiduRewardVideoAd.this).onAdShowed();
                }
                // Skipped when the SDK object is null, and then neither the log nor the win report
                // happens.
                if (getRewardVideoAd(BaiduRewardVideoAd.this) != null) {
                  // Logs the request's cache key, the placement id from getPosId and the current
                  // ECPM level.
                  AppLogger.debugChunked(
                      getLogTagForShowDetail(BaiduRewardVideoAd.this),
                      StringDecoder.decode(new byte[] {}, new byte[] {})
                          + getAdSource().getCacheKey()
                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                          + getPosId(BaiduRewardVideoAd.this)
                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                          + getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                  // The SDK object's own ECPM level is passed back to it as the winning price.
                  getRewardVideoAd(BaiduRewardVideoAd.this)
                          .biddingSuccess(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForClick(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForClickCheck(BaiduRewardVideoAd.this) != null) {
                  getListenerForClick(BaiduRewardVideoAd.this).onAdClicked();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForClose(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForClose(BaiduRewardVideoAd.this) != null) {
                  getListenerForClosed(BaiduRewardVideoAd.this).onAdClosed();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getLogTagForFailure(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                recordError(BaiduRewardVideoAd.this,s);
                retryLoad(BaiduRewardVideoAd.this);
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForLoad(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForSkip(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForSkipCheck(BaiduRewardVideoAd.this) != null) {
                  getListenerForSkip(BaiduRewardVideoAd.this).onSkippedVideo();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onRewardVerify(boolean b) {
                long currentTimeMillis = System.currentTimeMillis();
                // This callback reads adListener directly instead of through a static accessor,
                // with the same effect.
                if (b && adListener != null) {
                  adListener.onRewardFinish();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }
            },
            false);
    // The SDK's app sid is set to the value returned by getPermissionUrl on AppBootstrap's config.
    rewardVideoAd.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
    rewardVideoAd.setDownloadAppConfirmPolicy(3);
    // User id, extra info from buildExtraInfo(true) and request parameters all come from the base
    // class and are set before load() starts the request, so the request carries them.
    rewardVideoAd.setUserId(getUserId());
    rewardVideoAd.setExtraInfo(buildExtraInfo(true));
    rewardVideoAd.setRequestParameters(buildRequestParameters().build());
    rewardVideoAd.load();
    // Times only the setup on this thread, because the callbacks run later and time themselves.
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns adListener, and onAdShow uses it only to test for null before getListenerForShow
   * fetches it again.
   */
  public static AdListener getListenerForShowCheck(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * Returns adListener, and playCompletion calls onVideoFinish on it after
   * getListenerForCompletion has checked it.
   */
  public static AdListener getListenerForCompletionCall(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * The null-test half of playCompletion's access to the listener.
   */
  public static AdListener getListenerForCompletion(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * onAdClick tests this for null before calling getListenerForClick.
   */
  public static AdListener getListenerForClickCheck(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * onAdClose tests this for null, then calls onAdClosed on the listener from
   * getListenerForClosed.
   */
  public static AdListener getListenerForClose(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * Returns the SDK object, which is null before loadAd, and the download-success and show
   * callbacks reach it only through here.
   */
  public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    RewardVideoAd rewardVideoAd = source.rewardVideoAd;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return rewardVideoAd;
  }

  public static AdListener getListenerForDownloadSuccessCall(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * Log tag for the play-complete callback, the instance's logTag.
   */
  public static String getLogTagForCompletion(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * Log tag for onAdShow's detail line with key, placement id and level.
   */
  public static String getLogTagForShowDetail(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * The listener that onAdClick calls onAdClicked on.
   */
  public static AdListener getListenerForClick(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * Log tag for the click callback.
   */
  public static String getLogTagForClick(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * Log tag for the close callback.
   */
  public static String getLogTagForClose(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * Returns codeId, which onAdShow logs between the cache key and the ECPM level.
   */
  public static String getPosId(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String codeId = source.codeId;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return codeId;
  }

  /**
   * Log tag for the video-download success callback.
   */
  public static String getLogTagForDownloadSuccess(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * Log tag for onAdFailed, whose log line adds the SDK's message.
   */
  public static String getLogTagForFailure(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * Checked by onVideoDownloadSuccess, and when it is null handleLoadSuccess is skipped.
   */
  public static AdListener getListenerForDownloadSuccess(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * Log tag for the show callback's first log line.
   */
  public static String getLogTagForShow(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * Log tag for the skip callback.
   */
  public static String getLogTagForSkip(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * Log tag for the video-download failure callback.
   */
  public static String getLogTagForDownloadFailure(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * The double from parseEcpm is autoboxed to Double at the call site and passed unchanged to
   * setEcpm.
   */
  public static void applyEcpm(BaiduRewardVideoAd source, Double ecpm) {
    long currentTimeMillis = System.currentTimeMillis();
    source.setEcpm(ecpm);
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Stores the SDK's failure text through setErrorMessage, and onAdFailed calls it just before
   * retryLoad.
   */
  public static void recordError(BaiduRewardVideoAd source, String message) {
    long currentTimeMillis = System.currentTimeMillis();
    source.setErrorMessage(message);
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Only calls handleLoadFailure on the instance, and whatever happens next is up to that method.
   */
  public static void retryLoad(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    source.handleLoadFailure();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * The download-failure path ends in the same handleLoadFailure call as onAdFailed.
   */
  public static void retryLoadAfterDownloadFailure(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    source.handleLoadFailure();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * The listener that onAdClose calls onAdClosed on, after getListenerForClose has checked it.
   */
  public static AdListener getListenerForClosed(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * Same as recordError, called from the download-failure callback.
   */
  public static void recordDownloadError(BaiduRewardVideoAd source, String message) {
    long currentTimeMillis = System.currentTimeMillis();
    source.setErrorMessage(message);
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * The listener that onAdShow calls onAdShowed on.
   */
  public static AdListener getListenerForShow(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * The listener that onAdSkip calls onSkippedVideo on.
   */
  public static AdListener getListenerForSkip(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * Log tag for onAdLoaded, which does nothing but log.
   */
  public static String getLogTagForLoad(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  /**
   * onAdSkip tests this for null before calling getListenerForSkip.
   */
  public static AdListener getListenerForSkipCheck(BaiduRewardVideoAd source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  /**
   * Returns the base class's answer unchanged, and only the timing check is added.
   */
  @Override
  public boolean isReady() {
    long currentTimeMillis = System.currentTimeMillis();
    boolean isAvailable = super.isReady();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return isAvailable;
  }

  /**
   * Reads a field of the SDK object by reflection, then a field of the value found there, and
   * returns that inner value. It must run after loadAd, and any reflection failure passes to the
   * caller through the throws clause.
   */
  @Override
  public Object createAdObject() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    Object obj =
        ReflectUtils.reflect(
                    (Object) ReflectUtils.reflect(rewardVideoAd)
                        .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .get())
                .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .get();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return obj;
  }

  /**
   * Lets the base class handle the lost bid first, then reports the loss to the SDK.
   */
  @Override
  public void reportBiddingFail(AdLoader adLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    super.reportBiddingFail(adLoader);
    // When loadAd has not run, only the base class hears of the loss.
    if (rewardVideoAd != null) {
      // The SDK receives describeRatio's text and a map that buildLoaderInfo builds from the given
      // loader, and both are also logged.
      String ecpmDescribe = describeRatio();
      HashMap<String, Object> ltrsInfo = buildLoaderInfo(adLoader);
      AppLogger.debugChunked(
          logTag,
          StringDecoder.decode(new byte[] {}, new byte[] {})
              + getAdSource().getCacheKey()
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + codeId
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + ecpmDescribe
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + ltrsInfo.toString());
      rewardVideoAd.biddingFail(ecpmDescribe, ltrsInfo);
    }
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * The activity argument is not used, and the SDK object shows itself, so rewardVideoAd must
   * already have been set by loadAd.
   */
  @Override
  public void showAd(Activity act) {
    long currentTimeMillis = System.currentTimeMillis();
    rewardVideoAd.show();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Always REWARD_VIDEO, whatever the instance's state.
   */
  @Override
  public AdSourceType getAdSourceType() {
    long currentTimeMillis = System.currentTimeMillis();
    AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adSourceType;
  }
}

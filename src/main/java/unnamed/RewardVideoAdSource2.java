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
public class RewardVideoAdSource2 extends ReflectAdLoader {

  private RewardVideoAd rewardVideoAd;

  public RewardVideoAdSource2(
      Context context,
      AdRequestBase adRequest,
      PositionConfigBean.PositionConfigItem positionConfigItem,
      AdListener adListener,
      ViewState2 viewState,
      String codeId) {
    super(context, adRequest, positionConfigItem, adListener, viewState, codeId);
  }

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
                    getLogTagForDownloadSuccess(RewardVideoAdSource2.this),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (isLoaded()) {
                  double ecpm = parseEcpm(getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel());
                  applyEcpm(RewardVideoAdSource2.this,ecpm);
                }
                if (getListenerForDownloadSuccess(RewardVideoAdSource2.this) != null) {
                  RewardVideoAdSource2.this.handleLoadSuccess();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(
                    getLogTagForDownloadFailure(RewardVideoAdSource2.this),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                recordDownloadError(RewardVideoAdSource2.this,StringDecoder.decode(new byte[] {}, new byte[] {}));
                retryLoadAfterDownloadFailure(RewardVideoAdSource2.this);
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForCompletion(RewardVideoAdSource2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForCompletion(RewardVideoAdSource2.this) != null) {
                  getListenerForCompletionCall(RewardVideoAdSource2.this).onVideoFinish();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForShow(RewardVideoAdSource2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForShowCheck(RewardVideoAdSource2.this) != null) {
                  getListenerForShow(RewardVideoAdSource2.this).onAdShowed();
                }
                if (getRewardVideoAd(RewardVideoAdSource2.this) != null) {
                  AppLogger.debugChunked(
                      getLogTagForShowDetail(RewardVideoAdSource2.this),
                      StringDecoder.decode(new byte[] {}, new byte[] {})
                          + getAdSource().getCacheKey()
                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                          + getPosId(RewardVideoAdSource2.this)
                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                          + getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel());
                  getRewardVideoAd(RewardVideoAdSource2.this)
                          .biddingSuccess(getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel());
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForClick(RewardVideoAdSource2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForClickCheck(RewardVideoAdSource2.this) != null) {
                  getListenerForClick(RewardVideoAdSource2.this).onAdClicked();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForClose(RewardVideoAdSource2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForClose(RewardVideoAdSource2.this) != null) {
                  getListenerForClosed(RewardVideoAdSource2.this).onAdClosed();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getLogTagForFailure(RewardVideoAdSource2.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                recordError(RewardVideoAdSource2.this,s);
                retryLoad(RewardVideoAdSource2.this);
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForLoad(RewardVideoAdSource2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagForSkip(RewardVideoAdSource2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getListenerForSkipCheck(RewardVideoAdSource2.this) != null) {
                  getListenerForSkip(RewardVideoAdSource2.this).onSkippedVideo();
                }
                long i2 = System.currentTimeMillis() - currentTimeMillis;
                if (i2 > 1702444586979L) {
                  System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
              }

              @Override
              public void onRewardVerify(boolean b) {
                long currentTimeMillis = System.currentTimeMillis();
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
    rewardVideoAd.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
    rewardVideoAd.setDownloadAppConfirmPolicy(3);
    rewardVideoAd.setUserId(getUserId());
    rewardVideoAd.setExtraInfo(buildExtraInfo(true));
    rewardVideoAd.setRequestParameters(buildRequestParameters().build());
    rewardVideoAd.load();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static AdListener getListenerForShowCheck(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static AdListener getListenerForCompletionCall(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static AdListener getListenerForCompletion(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static AdListener getListenerForClickCheck(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static AdListener getListenerForClose(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static RewardVideoAd getRewardVideoAd(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    RewardVideoAd rewardVideoAd = source.rewardVideoAd;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return rewardVideoAd;
  }

  public static AdListener getListenerForDownloadSuccessCall(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static String getLogTagForCompletion(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static String getLogTagForShowDetail(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static AdListener getListenerForClick(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static String getLogTagForClick(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static String getLogTagForClose(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static String getPosId(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String codeId = source.codeId;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return codeId;
  }

  public static String getLogTagForDownloadSuccess(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static String getLogTagForFailure(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static AdListener getListenerForDownloadSuccess(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static String getLogTagForShow(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static String getLogTagForSkip(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static String getLogTagForDownloadFailure(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static void applyEcpm(RewardVideoAdSource2 source, Double ecpm) {
    long currentTimeMillis = System.currentTimeMillis();
    source.setEcpm(ecpm);
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static void recordError(RewardVideoAdSource2 source, String message) {
    long currentTimeMillis = System.currentTimeMillis();
    source.setErrorMessage(message);
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static void retryLoad(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    source.handleLoadFailure();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static void retryLoadAfterDownloadFailure(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    source.handleLoadFailure();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static AdListener getListenerForClosed(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static void recordDownloadError(RewardVideoAdSource2 source, String message) {
    long currentTimeMillis = System.currentTimeMillis();
    source.setErrorMessage(message);
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static AdListener getListenerForShow(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static AdListener getListenerForSkip(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

  public static String getLogTagForLoad(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    String logTag = source.logTag;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  public static AdListener getListenerForSkipCheck(RewardVideoAdSource2 source) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener adListener = source.adListener;
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener;
  }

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

  @Override
  public void reportBiddingFail(AdLoader adLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    super.reportBiddingFail(adLoader);
    if (rewardVideoAd != null) {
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

  @Override
  public void showAd(Activity act) {
    long currentTimeMillis = System.currentTimeMillis();
    rewardVideoAd.show();
    long i2 = System.currentTimeMillis() - currentTimeMillis;
    if (i2 > 1702444586970L) {
      System.out.println(i2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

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

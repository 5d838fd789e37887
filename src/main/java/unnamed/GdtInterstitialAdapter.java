/*
 * Adapts a unified interstitial ad from the imported ad SDK to the base bid-ad lifecycle.
 * onPrepareLoad needs an Activity. It builds the SDK ad with an anonymous listener, applies the
 * mute option and starts a full-screen load. That listener forwards the receive, exposure, click,
 * close and no-ad events to the inherited adListener, through static accessors that all read that
 * one field. Once an ad is received, the SDK's eCPM and level go to onBidPrice. After that,
 * showBidAd sends a win notice, notifyBidResult sends a loss notice and showAd displays the ad.
 * onPrepareLoad must run first, because every later call works on the interstitialAD it creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Although the ad is an interstitial, the class extends the reward bid base and reports
 * REWARD_VIDEO as its source type, so callers treat it on the reward path. It keeps only one field
 * of its own; the listener, codes, prices and flags it uses are all inherited.
 */
public class GdtInterstitialAdapter extends BaseRewardBidAd {
   /**
    * Stays null until onPrepareLoad reaches the branch that has an Activity. showAd, showBidAd,
    * notifyBidResult, applyVideoOption and destroy each check it for null.
    * readExtraInfoReflectively does not check it.
    */
   private UnifiedInterstitialAD interstitialAD;

   /**
    * Only hands every argument to the base class. No SDK object is created here; that waits for
    * onPrepareLoad.
    */
   public GdtInterstitialAdapter(Context context, AdRequestBase adRequestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState2 adLoadContext, String placementId) {
      super(context, adRequestConfig, positionConfigItem, adListener, adLoadContext, placementId);
   }

   /**
    * Starts a load. Without an Activity it reports failure at once and creates no ad. Otherwise it
    * creates the SDK ad with a listener and calls loadFullScreenAD. The result arrives later
    * through onADReceive or onNoAD on that listener, not through a return value.
    */
   @Override
   public void onPrepareLoad() {
      long start = System.currentTimeMillis();
      // The SDK ad constructor takes an Activity, so a load with no Activity ends here.
      // handleLoadFailure runs before setErrorMessage, so the error text is stored after the
      // failure is signalled. In this branch interstitialAD stays null.
      if (getActivity() == null) {
         String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
         AppLogger.info(logTag, msg);
         handleLoadFailure();
         setErrorMessage(msg);
         // The toast is shown only when the boot config is in debug mode. It adds positionId and
         // the same message that was logged and stored.
         if (AppBootstrap.getConfig().isDebugMode()) {
            Toast.makeText(hostContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + msg, 0).show();
         }
      } else {
         // The listener is built before the ad because both SDK constructors below take it as an
         // argument. Its methods call the static accessors, which read the inherited adListener
         // each time an event fires.
         UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
               long start = System.currentTimeMillis();
               AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               // The price and its level can be read only after the SDK has received an ad, which
               // is why they are taken here and not at load time. Both values go straight to
               // onBidPrice.
               GdtInterstitialAdapter.this.onBidPrice(GdtInterstitialAdapter.getInterstitialAD(GdtInterstitialAdapter.this).getECPM(), GdtInterstitialAdapter.getInterstitialAD(GdtInterstitialAdapter.this).getECPMLevel());
               GdtInterstitialAdapter.this.setExtras(GdtInterstitialAdapter.getInterstitialAD(GdtInterstitialAdapter.this).getExtraInfo());
               // The loaded flag is set before handleLoadSuccess, so any code run by the success
               // callback already sees the ad as loaded.
               GdtInterstitialAdapter.setAdLoaded(GdtInterstitialAdapter.this, true);
               // The success path runs only when adListener is non-null. When it is null, the
               // price, the extras and the loaded flag are still recorded.
               if (GdtInterstitialAdapter.getReceiveListener(GdtInterstitialAdapter.this) != null) {
                  GdtInterstitialAdapter.this.handleLoadSuccess();
               }

               // The media listener is attached only after an ad has been received. It replaces
               // any earlier one each time onADReceive fires, and video events before that point
               // reach no listener here.
               GdtInterstitialAdapter.getInterstitialAD(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                  @Override
                  public void onVideoComplete() {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     // The check and the call use two accessors that return the same adListener
                     // field, so the null check covers the onVideoFinish call.
                     if (GdtInterstitialAdapter.getVideoHandler(GdtInterstitialAdapter.this) != null) {
                        GdtInterstitialAdapter.getVideoListener(GdtInterstitialAdapter.this).onVideoFinish();
                     }

                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoError(AdError error) {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoInit() {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoLoading() {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoReady(long videoDuration) {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoStart() {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoPause() {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoPageOpen() {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoPageClose() {
                     long start = System.currentTimeMillis();
                     AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1702444586767L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }
               });
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            // Video caching is only logged. The ad is already counted as loaded in onADReceive, so
            // nothing waits for this event.
            @Override
            public void onVideoCached() {
               long start = System.currentTimeMillis();
               AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADExposure() {
               long start = System.currentTimeMillis();
               AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (GdtInterstitialAdapter.getExposureHandler(GdtInterstitialAdapter.this) != null) {
                  GdtInterstitialAdapter.getExposureListener(GdtInterstitialAdapter.this).onAdShowed();
               }

               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADClicked() {
               long start = System.currentTimeMillis();
               AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (GdtInterstitialAdapter.getClickHandler(GdtInterstitialAdapter.this) != null) {
                  GdtInterstitialAdapter.getClickListener(GdtInterstitialAdapter.this).onAdClicked();
               }

               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            // Leaving the application is not forwarded and not logged.
            @Override
            public void onADLeftApplication() {
               long start = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADOpened() {
               long start = System.currentTimeMillis();
               AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADClosed() {
               long start = System.currentTimeMillis();
               AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (GdtInterstitialAdapter.getCloseListener(GdtInterstitialAdapter.this) != null) {
                  GdtInterstitialAdapter.getCloseHelper(GdtInterstitialAdapter.this).onRewardFinish();
                  GdtInterstitialAdapter.getCloseCallback(GdtInterstitialAdapter.this).onAdClosed();
               }

               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onNoAD(AdError error) {
               long start = System.currentTimeMillis();
               GdtInterstitialAdapter.this.reportTracking("", 0, 3);
               AppLogger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
               GdtInterstitialAdapter.invokeReset(GdtInterstitialAdapter.this);
               GdtInterstitialAdapter.invokeFail(GdtInterstitialAdapter.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            // Render success and failure are neither forwarded nor logged, so load success depends
            // only on onADReceive.
            @Override
            public void onRenderSuccess() {
               long start = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onRenderFail() {
               long start = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1702444586768L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         };
         // The Activity is read a second time, after the null check in the outer branch, and this
         // second value is the one passed to the SDK.
         Activity activity = getActivity();
         // With an empty or null positionCode the three-argument constructor is used. Otherwise
         // positionCode goes in the fifth argument, with null in the fourth.
         if (TextUtils.isEmpty(positionCode)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, codeId, adListener);
         } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, codeId, adListener, (String) null, positionCode);
         }

         // The video option is applied after the ad exists, because applyVideoOption does nothing
         // while interstitialAD is null, and before loadFullScreenAD, so the load uses it.
         applyVideoOption();
         this.interstitialAD.loadFullScreenAD();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns the adapter's inherited adListener, which may be null. All the AdListener accessors
    * below return this same field, so a null check through one accessor covers a call made through
    * another.
    */
   public static AdListener getReceiveListener(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static AdListener getCloseListener(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static AdListener getLoadedListener(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static AdListener getVideoHandler(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Lets the anonymous listener signal a load failure on the adapter. It only calls
    * handleLoadFailure and stores no message.
    */
   public static void invokeReset(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      adapter.handleLoadFailure();

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Writes the loaded flag and returns the value it was given, for example true when called from
    * onADReceive.
    */
   public static boolean setAdLoaded(GdtInterstitialAdapter adapter, boolean loaded) {
      long start = System.currentTimeMillis();
      adapter.loaded = loaded;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loaded;
   }

   public static AdListener getClickListener(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static AdListener getExposureHandler(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static AdListener getVideoListener(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static AdListener getClickHandler(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static AdListener getExposureListener(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns the current SDK ad, or null before onPrepareLoad has created one.
    */
   public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      UnifiedInterstitialAD result = adapter.interstitialAD;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Only stores the message. The failure itself must be signalled separately, which is why onNoAD
    * calls invokeReset first.
    */
   public static void invokeFail(GdtInterstitialAdapter adapter, String message) {
      long start = System.currentTimeMillis();
      adapter.setErrorMessage(message);

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static AdListener getCloseHelper(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static AdListener getCloseCallback(GdtInterstitialAdapter adapter) {
      long start = System.currentTimeMillis();
      AdListener result = adapter.adListener;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586770L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Maps muteMode to an SDK video option. Mode 1 mutes both autoplay and the detail page. Mode 2,
    * and any other value that is not 0 or 1, unmutes both; for example, a muteMode of 5 takes the
    * default label and plays with sound.
    */
   private void applyVideoOption() {
      long start = System.currentTimeMillis();
      if (this.interstitialAD != null) {
         // mode 0 keeps the SDK's default video option
         switch (this.muteMode) {
            case 0:
               break;
            case 1:
               VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
               this.interstitialAD.setVideoOption(videoOption);
               break;
            default:
            case 2:
               VideoOption videoOption1 = new VideoOption.Builder().setAutoPlayMuted(false).setDetailPageMuted(false).build();
               this.interstitialAD.setVideoOption(videoOption1);
         }

      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void showBidAd() {
      long start = System.currentTimeMillis();
      if (this.interstitialAD != null) {
         this.interstitialAD.sendWinNotification(this.showPrice);
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public Object getExtraData() throws Throwable {
      long start = System.currentTimeMillis();
      JSONObject result = readExtraInfoReflectively();

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public boolean isReady() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   @Override
   public boolean canReport() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   @Override
   public void notifyBidResult(String laterFormat, int later) {
      long start = System.currentTimeMillis();
      if (this.interstitialAD != null) {
         AppLogger.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterFormat + StringDecoder.decode(new byte[]{}, new byte[]{}) + later);
         this.interstitialAD.sendLossNotification(later, 1, laterFormat);
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public AdSourceType getAdSourceType() {
      long start = System.currentTimeMillis();
      AdSourceType result = AdSourceType.REWARD_VIDEO;

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Walks five private fields inside the SDK ad to reach a JSONObject. The first field is looked
    * up on the grandparent class of the ad's runtime class, and the last one on the superclass of
    * the holder object. Any null along the way, including a null interstitialAD, ends in a
    * NullPointerException from getClass. A final value that is not a JSONObject ends in a
    * ClassCastException.
    */
   public JSONObject readExtraInfoReflectively() throws Throwable {
      long start = System.currentTimeMillis();
      Object delegate = ReflectUtils2.getFieldValue(this.interstitialAD, this.interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object impl = ReflectUtils2.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object adData = ReflectUtils2.getFieldValue(impl, impl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object dataHolder = ReflectUtils2.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      JSONObject result = (JSONObject) ReflectUtils2.getFieldValue(dataHolder, dataHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public void destroy() {
      long start = System.currentTimeMillis();
      super.destroy();
      if (this.interstitialAD != null) {
         this.interstitialAD.destroy();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void showAd(Activity activity) {
      long start = System.currentTimeMillis();
      if (this.interstitialAD != null) {
         this.interstitialAD.showFullScreenAD(activity);
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1702444586769L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}

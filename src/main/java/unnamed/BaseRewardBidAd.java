/*
 * Loads a reward video ad for one ad position, either directly or after a server-side bid. loadAd
 * looks at isBiddingEnabled and bidType. With bidType 1 it gets a buyer id, asks GdtBidRequester
 * for a bid, and then, through TaskDispatcher, either stores the token, price and win/loss URLs
 * with setLoadInfo or records an error and moves on to the next loader. In every other case it
 * clears positionCode and price and calls onPrepareLoad. Once a lower and a higher loader have
 * loaded, subclasses hear the outcome through notifyBidResult or showBidAd. createRewardAd builds
 * the RewardVideoAD from muteMode plus the user id and position used for server-side reward
 * verification.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基础奖励视频广告处理类。
 * <p>
 * GDT竞价广告
 */
public abstract class BaseRewardBidAd extends PriceAwareAdLoader {
	/**
	 * Macros in the report URLs. PRICE_MACRO becomes a price, or empty for 0. ID_MACRO becomes the
	 * id passed to reportTracking. TIME_MACRO becomes the result number passed to reportTracking
	 * (for example 1 or 4), not a time.
	 */
	private static final String PRICE_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String ID_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String TIME_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Cache filled by getActivity. It is a weak reference so this loader does not keep the
	 * Activity from being garbage collected, and it may hold null when no Activity was found.
	 */
	public WeakReference<Activity> activityRef;
	/**
	 * Read once at construction. Only the value 1 turns on the server bid request, the URL reports
	 * and canLoad, and those also need isBiddingEnabled to be true.
	 */
	public final int bidType = GlobalAdConfigManager.getInstance().getBidType();
	/** 0: the SDK's default, 1: no download confirm, else confirm */
	public int downloadConfirm;
	/** 0: the SDK default, 1: the video plays muted, else with sound */
	public int muteMode;
	/** the native ad of a native loader, bound to the views when it is shown */
	public AdNativeBase adContainer;

	/**
	 * 竞价相关常量
	 */
	public interface AdStatus {
		/**
		 * onBidPrice treats VALUE_NONE as "no price given" and skips setting the eCPM.
		 */
		int VALUE_NONE = -1;
		int STATUS_IDLE = 1;
		int STATUS_FAILED = 2;
		int STATUS_READY = 3;
		int STATUS_PENDING = 4;
		int MODE_BIDDING = 5;
	}

	public BaseRewardBidAd(Context context, AdRequestBase adRequestBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState2 viewState, String logTag) {
		super(context, adRequestBase, positionConfigItem, adListener, viewState, logTag);
		// Fills activityRef at construction; the returned Activity is discarded here.
		getActivity();
	}

	/**
	 * These static helpers let the anonymous BidCallback in loadAd reach this loader's error,
	 * failure and bid-result methods.
	 */
	public static void dispatchLoadFailed(BaseRewardBidAd ad, String message) {
		ad.setErrorMessage(message);
	}

	public static void dispatchLoadNext(BaseRewardBidAd ad) {
		ad.handleLoadFailure();
	}

	public static void dispatchBidResult(BaseRewardBidAd ad, String token, Double price, String winUrl, String lossUrl) {
		ad.setLoadInfo(token, price, winUrl, lossUrl);
	}

	@Override
	public void onLowerLoaderBound() {
		// Reports result 1 with the floor price and the hashed app id. reportTracking returns
		// without sending anything unless extra is set, bidding is on and bidType is 1.
		reportTracking(HashUtils.hash(ApplicationProvider.getInstance().getAppId()), this.floorPrice, 1);
	}

	@Override
	public void onHigherLoaderBound() {
		// Sends the reportKey URL only in bidType-1 bidding. For example, showPrice 150 fills the
		// price macro with "150", while 0 leaves it empty. The response and error handlers only
		// log.
		if (reportKey == null) return;
		if (!isBiddingEnabled()) return;
		if (bidType != 1) return;

		String url = reportKey.replace(PRICE_MACRO, this.showPrice == 0 ? "" : String.valueOf(this.showPrice));
		((AdRequestChain) AdRequestChain.of(AppBootstrap.getApplication()).url(url)
				.onSuccess(this::reportResponse).onError(this::reportError).build()).execute();
	}

	/**
	 * 服务端竞价模式下先获取 buyerId 并请求竞价，否则直接加载广告
	 */
	@Override
	public void loadAd() {
		if (isBiddingEnabled()) {
			if (bidType == 1) {
				// An empty buyer id ends the load at once: the error is recorded and the next
				// loader is tried without any bid request.
				String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
				if (TextUtils.isEmpty(buyerId)) {
					setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
					handleLoadFailure();
					return;
				}
				// The request carries the app id from the ad source, this position, the buyer id
				// and the device IPv4 address. Both callbacks are handed to
				// TaskDispatcher.dispatch, so this loader's state changes there and not inside the
				// network callback.
				GdtBidRequester.getInstance().requestBid(getAdId(), positionId, buyerId, NetworkUtils.getIPAddress(true), new BidCallback<GDTS2SBiddingBean.Resp>() {
					private void handleBidFailure(String code, String message) {
						// First moves on to the next loader, then stores "code + separator +
						// message" as the error, then reports result 4 with an empty id and an
						// empty price.
						BaseRewardBidAd.dispatchLoadNext(BaseRewardBidAd.this);
						BaseRewardBidAd.dispatchLoadFailed(BaseRewardBidAd.this,
								code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
						BaseRewardBidAd.this.reportTracking("", 0, 4);
					}

					private void postBidFailure(String code, String message) {
						TaskDispatcher.dispatch(() -> handleBidFailure(code, message));
					}

					private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
						String token = resp.getToken();
						// Only the first seat and its first bid are looked at. An empty list at
						// either level falls through to the failure code below.
						List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
						if (!seatbidList.isEmpty()) {
							List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
							if (!bidList.isEmpty()) {
								GDTS2SBiddingBean.Bid bid = bidList.get(0);
								if (String.valueOf(bid.getPrice()) != null) {
									try {
										// The bid price is in hundredths and is divided by 100.0:
										// for example, 1234 becomes 12.34. An exception here also
										// falls through to the failure path.
										Double bidPrice = bid.getPrice() / 100.0;
										BaseRewardBidAd.dispatchBidResult(BaseRewardBidAd.this, token, bidPrice, bid.getNurl(), bid.getLurl());
										return;
									} catch (Exception e) {
										// 出价处理异常时按竞价失败处理
									}
								}
							}
						}
						// With no usable bid the code is 512. A non-empty nbr from the response
						// replaces that code. If nbr matches one of the known values, a matching
						// text is added to the message; an unknown nbr keeps the base message.
						String code = String.valueOf(512);
						String message = StringDecoder.decode(new byte[]{}, new byte[]{});
						if (!TextUtils.isEmpty(resp.getNbr())) {
							code = resp.getNbr();
							if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							}
						}
						postBidFailure(code, message);
					}

					public void postBidResponse(GDTS2SBiddingBean.Resp resp) {
						TaskDispatcher.dispatch(() -> handleBidResponse(resp));
					}

					@Override
					public void onError(String message) {
						// A transport error is reported with code 510 and the requester's message.
						postBidFailure(String.valueOf(510), message);
					}

					@Override
					public void onSuccess(GDTS2SBiddingBean.Resp result) {
						postBidResponse(result);
					}
				});
			} else {
				// Clearing these means a price or code from an earlier bid is not carried into a
				// load without bidding, where onBidPrice would otherwise read the old price.
				positionCode = null;
				price = null;
				onPrepareLoad();
			}
		} else {
			positionCode = null;
			price = null;
			onPrepareLoad();
		}
	}

	@Override
	public void onLowerLoaded(AdLoader adLoader) {
		super.onLowerLoaded(adLoader);

		// Acts only when canLoad is false, that is when bidType is not 1. The winner label depends
		// on whether the loaded loader's cache key equals one fixed key, and it is sent with
		// floorPrice.
		if (lowerLoader != null && !canLoad()) {
			String winner = adLoader.getAdSource().getCacheKey().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
			notifyBidResult(winner, this.floorPrice);
		}
	}

	@Override
	public void onHigherLoaded(AdLoader adLoader) {
		super.onHigherLoaded(adLoader);

		// Same condition as in onLowerLoaded: outside bidType 1, a finished higher loader makes
		// the subclass show the bid ad.
		if (lowerLoader != null && !canLoad()) {
			showBidAd();
		}
	}

	@Override
	public boolean canLoad() {
		// Also decides whether onLowerLoaded and onHigherLoaded hand off to the subclass hooks:
		// they do so only when this returns false.
		return bidType == 1;
	}

	/**
	 * 根据竞价模式设置出价。
	 *
	 * @param price     广告的价格，-1 表示未设置。
	 * @param priceInfo 非竞价模式下使用的价格字符串。
	 */
	public void onBidPrice(int price, String priceInfo) {
		// There are three cases. With bidType 1 the stored bid price, already divided by 100, is
		// used as is. With another bid type the argument is in hundredths: 850 becomes 8.5, and -1
		// is skipped. Without bidding, priceInfo is parsed, and a null or unparsable string leaves
		// the eCPM unchanged.
		if (isBiddingEnabled()) {
			if (bidType == 1) {
				if (this.price != null) {
					setEcpm(this.price);
				}
			} else {
				if (price != AdStatus.VALUE_NONE) {
					setEcpm(price / 100.0);
				}
			}
		} else {
			try {
				setEcpm(Double.valueOf(priceInfo));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 获取当前活动的Activity实例。如果弱引用中保存的Activity可用，则直接返回该Activity；
	 * 否则，尝试通过Context或ActivityUtils来获取当前Activity并保存到弱引用中。
	 *
	 * @return 当前的Activity实例，若无法获取则可能为null
	 */
	public Activity getActivity() {
		// The cached Activity is reused only while it is still alive. Otherwise the host context
		// is tried first and then the top Activity. A null result is cached too, so the next call
		// looks again.
		if (activityRef != null && activityRef.get() != null) {
			return activityRef.get();
		}
		Activity activity = ActivityUtils.getActivityByContext(hostContext);
		if (activity == null) {
			activity = ActivityUtils.getTopActivity();
		}
		activityRef = new WeakReference<>(activity);
		return activityRef.get();
	}

	/**
	 * 检查当前环境中是否可用 Activity。
	 *
	 * @return 如果 Activity 可用，则返回 true，否则返回 false。
	 */
	public boolean hasActivity() {
		return getActivity() != null;
	}

	/** Puts the native ad's own view (a video ad's media view), when it has one, into the position's container. */
	public void displayAd(Activity activity) {
		android.view.View view = adContainer != null ? adContainer.getAdView() : null;
		// Adds the view only when it has no parent, because addView on a view that already has a
		// parent throws. Without a native ad, its view or a container, nothing happens.
		if (view != null && view.getParent() == null && viewState != null && viewState.getContainer() != null) {
			viewState.getContainer().addView(view);
		}
	}

	/**
	 * 使用 AdViewWrapper 包装传入的 NativeAdTemplate。
	 *
	 * @param adView 被封装的 NativeAdTemplate 实例
	 * @return 返回封装后的实例
	 */
	public NativeAdTemplate wrapListener(NativeAdTemplate adView) {
		// Returns a new AdViewWrapper on each call.
		return new AdViewWrapper(adView);
	}

	/**
	 * 包装广告加载监听器。
	 *
	 * @param adLoaderListener 原始广告加载监听器
	 * @return 包装后的广告加载监听器
	 */
	public AdLoaderListener wrapLoaderListener(AdLoaderListener adLoaderListener) {
		return new TextViewDelegate(adLoaderListener);
	}

	@Override
	public AdSourceType getAdSourceType() {
		// The source type is resolved from this loader by AdSourceTypeMap, not stored in a field.
		return AdSourceTypeMap.resolveSourceType(this);
	}

	/**
	 * 判断广告源是否受支持。
	 *
	 * @return 总是返回 true，表示该广告源是受支持的。
	 */
	public boolean isSupported() {
		return true;
	}

	/**
	 * 替换上报地址中的宏并发送上报请求
	 *
	 * @param appId  替换 ID 宏的值
	 * @param price  替换价格宏的值，为 0 时替换为空
	 * @param result 替换结果宏的值
	 */
	public void reportTracking(String appId, int price, int result) {
		// All three guards must pass before anything is sent. String.replace fills every
		// occurrence of each macro. For example, price 300 with result 1 puts "300" and "1" into
		// the URL, while price 0 leaves the price macro empty. The URL is logged before the
		// request is sent.
		if (extra == null) {
			return;
		}
		if (!isBiddingEnabled()) {
			return;
		}
		if (bidType != 1) {
			return;
		}
		String reportPrice = price == 0 ? "" : String.valueOf(price);
		String url = extra.replace(PRICE_MACRO, reportPrice).replace(ID_MACRO, appId).replace(TIME_MACRO, String.valueOf(result));
		AppLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

		// 发送HTTP请求上报
		((AdRequestChain) AdRequestChain.of(AppBootstrap.getApplication()).url(url)
				.onSuccess(this::trackRequest).onError(this::reportRequestError).build()).execute();
	}

	/**
	 * Called from onHigherLoaded when a lower loader exists and bidType is not 1.
	 */
	public abstract void showBidAd();

	/**
	 * Called from onLowerLoaded with the winner label and floorPrice.
	 */
	public abstract void notifyBidResult(String winner, int price);

	/**
	 * The handlers for both report requests only log. They neither retry nor change any state.
	 */
	private void reportResponse(String response) {
		AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	private void reportError(VolleyError error) {
		AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	private void trackRequest(String response) {
		AppLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	private void reportRequestError(VolleyError error) {
		AppLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 处理响应数据，提取字段并写入广告位配置
	 */
	public void handleResponseJson() {
		// Copies three top-level fields, plus two fields from a nested JSON string, into a new
		// object; missing keys become null through optString. The finally block writes five values
		// into adReportHelper even after the early return. If parsing the nested string throws, it
		// writes whatever was copied before that. A non-JSONObject extra data value throws
		// ClassCastException, which the catch swallows, and then nothing is written.
		JSONObject jsonObject = null;
		try {
			// 获取响应数据并转换为JSONObject
			JSONObject data = (JSONObject) getExtraData();
			if (data != null) {
				// 创建一个新的JSONObject用于存储提取的关键信息
				jsonObject = new JSONObject();
				// 从原始数据中提取特定字段并存储到新的JSONObject中
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				// 解析嵌套的 JSON 字段
				JSONObject advertId = new JSONObject(data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertId.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertId.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

			}
			if (AppBootstrap.isDebugMode()) {
				// 调试模式下输出提取结果
				AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : jsonObject.toString()));
			}

			// 如果jsonObject为null，则结束处理
			if (jsonObject == null) {
				return;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} finally {
			// 将提取的字段写入广告位配置
			if (jsonObject != null) {
				this.adReportHelper.setUserAgent(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				this.adReportHelper.setNickname(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				this.adReportHelper.setSubtitle(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				this.adReportHelper.setFooterText(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				this.adReportHelper.setHostName(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
			}
		}
	}

	/**
	 * 上报失败信息。
	 * <p>
	 * 该方法用于向广告监听者报告加载失败的情况。它检查是否有广告监听者设置，并且监听者是否是一个错误监听者类型。
	 *
	 * @param code    错误代码，用于标识失败的类型或原因。
	 * @param message 错误消息，提供关于失败的详细信息。
	 */
	public void reportFailure(int code, String message) {
		// With no listener nothing is reported. An AdErrorListener gets both the code and the
		// message in a PageInfo; any other listener gets only the message.
		if (this.adListener != null) {
			if (this.adListener instanceof AdErrorListener) {
				// 如果监听者是错误监听者类型，则调用其失败方法，提供错误代码和消息。
				((AdErrorListener) this.adListener).onError(new PageInfo(code, message));
			} else {
				// 如果不是错误监听者类型，仅调用通用事件方法。
				this.adListener.onAdFailed(message);
			}
		}
	}

	/**
	 * 创建并配置一个激励视频广告(RewardVideoAD)对象。
	 *
	 * @param context       上下文，用于启动广告
	 * @param positionId    广告的唯一标识符
	 * @param adListener    广告加载和播放过程中的回调监听器
	 * @param muteState     非空时作为额外参数传入 RewardVideoAD
	 * @return 配置好的激励视频广告对象
	 */
	public RewardVideoAD createRewardAd(Context context, String positionId, RewardVideoADListener adListener, String muteState) {
		// muteMode 0 leaves the flag null, so the SDK default constructor is used. muteMode 1
		// passes false, and any other non-zero value, such as 2, passes true.
		Boolean muteStateValue = null;
		if (muteMode != 0) {
			muteStateValue = (muteMode == 1) ? false : true;
		}

		RewardVideoAD ad;
		// An empty muteState picks the 3- or 4-argument constructor. A non-empty muteState uses
		// the 5-argument one, with true as the flag when muteMode is 0.
		if (TextUtils.isEmpty(muteState)) {
			if (muteStateValue == null) {
				ad = new RewardVideoAD(context, positionId, adListener);
			} else {
				ad = new RewardVideoAD(context, positionId, adListener, muteStateValue.booleanValue());
			}
		} else if (muteStateValue != null) {
			ad = new RewardVideoAD(context, positionId, adListener, muteStateValue.booleanValue(), muteState);
		} else {
			ad = new RewardVideoAD(context, positionId, adListener, true, muteState);
		}

		// The user id, which may be null, and the position id are attached so that the SDK can
		// send them back for the server-side reward check.
		ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
				.setUserId(getUserId())
				.setCustomData(getCustomData())
				.build());
		return ad;
	}

	public void setExtras(Map<String, Object> customExtras) {
		if (customExtras != null) {
			// Only a String value under this key is stored through setPath2; any other type, or a
			// missing key, is ignored.
			Object v = customExtras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (v instanceof String) {
				adReportHelper.setPath2((String) v);
			}
		}
	}

	/**
	 * 获取广告 ID。
	 * @return 返回广告 ID，若未设置或不可用则可能为 null。
	 */
	public String getAdId() {
		// Requires the ad source to be a GdtSdkManager; any other source throws ClassCastException
		// here.
		return ((GdtSdkManager) getAdSource()).fetchAppId();
	}

	/** The signed-in user, handed to the SDK for the reward's server check. */
	public String getUserId() {
		// Returns null when no user provider is registered.
		UserService userService = ComponentManager.getInstance().getUserProvider();
		return userService != null ? userService.getUserId() : null;
	}

	/** The extra data the SDK hands back with the reward: the ad position. */
	public String getCustomData() {
		return positionId;
	}
}

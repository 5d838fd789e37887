/*
 * Loads a primary ad placement and, when a second placement ID is given, a comparison placement in
 * parallel through the shared ad service, and reports the outcome to one AdCallback. Each
 * placement's RequestCallback sets its loaded or failed flag and forwards to a single
 * AdEventListener built in load, which turns those events into callback calls. scheduleLoad arms
 * two main-looper tasks: a load timeout that releases an already-loaded comparison ad, and a
 * rule-interval countdown that reports onAdSkipped. The synchronizer lock keeps onAdLoaded and
 * onAdSkipped from both reaching the callback. show then picks the loaded ad with the higher eCPM,
 * displays it and may arm a task on a separate handler that closes it later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告加载管理器
 *
 * 主广告位与可选的对比广告位同时加载，展示时比较两者价格，展示较优的广告。
 *
 * 控制变量说明：
 *   loaded           — 主广告是否加载成功
 *   canShowCompared  — 对比广告是否加载成功
 *   timeoutCompleted — 规则间隔倒计时是否已结束
 */
public class AdLoadManager {
	public final String label = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Load timeout in seconds, read lazily by getCachedTimeout; -1 means not read yet.
	 */
	private int cachedTimeout = -1;

	/**
	 * Stays -1 until the load-timeout or countdown task records seconds here; the comparison ad's
	 * onLoaded uses it to tell whether the timeout has passed.
	 */
	private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);

	/** 是否已回调加载完成，避免重复回调 */
	private final AtomicBoolean stopped = new AtomicBoolean(false);

	/** 主加载完成标记 */
	private final AtomicBoolean loaded = new AtomicBoolean(false);
	/** 主加载错误标记 */
	private final AtomicBoolean failed = new AtomicBoolean(false);
	/** 对比加载完成标记：是否可以展示对比加载的广告 */
	private final AtomicBoolean canShowCompared = new AtomicBoolean(false);
	/** 对比加载错误标记 */
	private final AtomicBoolean comparedFailed = new AtomicBoolean(false);
	/** 倒计时已完成标记，完成后不再回调加载完成 */
	private final AtomicBoolean timeoutCompleted = new AtomicBoolean(false);
	/** 对 timeoutCompleted / stopped 的判断与更新加锁 */
	private final Object synchronizer = new Object();
	/**
	 * Set by load when secondaryId is non-empty; onAdFailed uses it to decide whether one failure
	 * is final.
	 */
	private final AtomicBoolean hasSecondUnit = new AtomicBoolean(false);
	/**
	 * Holds the load-timeout and countdown tasks posted by scheduleLoad; cancelTimeout clears only
	 * this handler.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Holds only the display-duration task posted by show, so cancelTimeout never removes it and
	 * ad events can clear it without touching the load tasks.
	 */
	private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
	private AdWrapperBase primaryAd, secondaryAd;
	private AdWrapperBase currentAd;
	private AdCallback callback;
	private AdEventListener adListener;

	/** 计算最终超时时间（ms）：取本地超时配置与规则间隔的较小值 */
	private int computeTimeout() {
		// The cached timeout is in seconds and the rule interval is used as milliseconds: a
		// timeout of 5 and an interval of 3000 give min(5000, 3000) = 3000.
		int sdkMs = getCachedTimeout() * 1000;
		int remoteMs = RemoteConfig.getInstance().getRuleInterval();
		return sdkMs < remoteMs ? sdkMs : remoteMs;
	}

	/** 加载超时回调：对比广告已加载时按加载完成处理 */
	private void onLoadTimeout(int timeoutMs) {
		String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
				+ timeoutMs
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		// With a 3000 ms timeout this stores 3, so a comparison load arriving later sees 3 * 1000,
		// not below 3000, and reports itself; one that loaded earlier was held back and is
		// released here.
		elapsedSeconds.set(timeoutMs / 1000);

		if(canShowCompared.get()) {
			adListener.onAdLoaded();
		}
	}

	/** 展示时长到达回调：关闭当前展示的广告 */
	private void onFallbackTimeout(int timeoutMs) {
		String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
				+ timeoutMs
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		if(currentAd != null) {
			currentAd.close();
		}
	}

	/**
	 * 执行广告加载
	 * @param context 上下文
	 * @param primaryId 主加载广告位 ID
	 * @param secondaryId 对比加载广告位 ID，传空则不开启对比加载
	 */
	public void load(@NonNull Context context, @NonNull String primaryId, @Nullable String secondaryId, @NonNull ViewGroup container) {
		// One listener receives the events of both placements, so each method below decides from
		// the shared flags, not from which placement called it.
		adListener = new AdEventListener() {
			/** 广告是否被点击过 */
			public boolean isClick = false;

			private void onSuccessNotify(boolean isPrice) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				if(callback != null) {
					callback.onAdResolved(isPrice);
				}
			}

			@Override
			public void onAdClosed() {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				if(callback != null) {
					callback.onAdDismissed();
				}
			}

			@Override
			public void onAdCached(boolean isPrice) {
				onSuccessNotify(isPrice);
			}

			@Override
			public void onAdFailed(String msg) {
				// The caller has already set failed or comparedFailed. With two placements a
				// failure is final only when both have failed; if the other has loaded it counts
				// as a finished load, and if the other is still pending nothing is reported yet.
				if(hasSecondUnit.get()) {
					// 主/副加载均失败，无广告可展示
					if(failed.get() && comparedFailed.get()) {
						StringDecoder.decode(new byte[]{}, new byte[]{});
						String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
						// Removing the mainHandler tasks stops the load timeout and countdown from
						// firing after the load has ended, so onAdSkipped cannot follow
						// onAdExpired.
						cancelTimeout();
						if(callback != null) {
							callback.onAdExpired();
						}
						return;
					}

					// 任一广告已加载成功，按加载完成处理
					if(loaded.get() || canShowCompared.get()) {
						onAdLoaded();
						return;
					}
				} else if(failed.get()) {
					StringDecoder.decode(new byte[]{}, new byte[]{});
					String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
					cancelTimeout();
					if(callback != null) {
						callback.onAdExpired();
					}
				}
			}

			@Override
			public void onAdImpression() {
				if(callback != null) {
					callback.onAdPresented();
				}
			}

			@Override
			public void onAdRefreshed(boolean isPrice) {
				onSuccessNotify(isPrice);
			}

			@Override
			public void onAdBlocked(boolean isPrice) {
				onSuccessNotify(isPrice);
			}

			@Override
			public void onAdClicked() {
				isClick = true;
			}

			@Override
			public void onAdLoaded() {
				// The lock pairs this check with onCountdownFinished: after the countdown sets
				// timeoutCompleted no load is reported, and after stopped is set here the
				// countdown reports no skip.
				synchronized(synchronizer) {
					if(!timeoutCompleted.get()) {
						cancelTimeout();

						// stopped is set only after a non-null callback was told, so a second
						// onAdLoaded from the other placement or from onAdFailed is ignored; with
						// no callback, a later call can still report.
						if(callback != null && !stopped.get()) {
							StringDecoder.decode(new byte[]{}, new byte[]{});
							StringDecoder.decode(new byte[]{}, new byte[]{});
							callback.onAdLoaded();
							stopped.set(true);
						}
					}
				}
			}
		};

		// TextUtils.isEmpty treats both null and an empty string as no comparison placement.
		if(!TextUtils.isEmpty(secondaryId)) {
			hasSecondUnit.set(true);
		}
		// Both requests start at once; the timeout and countdown tasks are armed only by
		// scheduleLoad.
		loadPrimary(context, primaryId, container, adListener);
		if(hasSecondUnit.get()) {
			loadSecondary(context, secondaryId, container, adListener);
		}
	}

	/** 加载主广告 */
	private void loadPrimary(Context context, String primaryId, ViewGroup container, @NonNull AdEventListener listener) {
		AdPlacementConfig config = new AdPlacementConfig();
		config.setContext(context);
		config.setPositionId(primaryId);
		config.setContainer(container);
		config.setCacheEnabled(true);
		config.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));

		// Until loadAd returns and this assignment completes, comparedIsPrice sees primaryAd as
		// null and returns false.
		primaryAd = ComponentManager.Companion.getInstance()
				.getAdService()
				.loadAd(config, new RequestCallback() {
					private boolean comparedIsPrice() {
						return primaryAd != null && primaryAd.getAdInfo() != null
								&& ComponentManager.Companion.getInstance()
								.getAdService()
								.isBidding(primaryAd.getAdInfo()
										.getSourceType());
					}

					@Override
					public void onRefreshed() {
						// Every primary refresh, cache, close, block and error event clears a
						// pending display-duration task before forwarding.
						timeoutHandler.removeCallbacksAndMessages(null);
						listener.onAdRefreshed(comparedIsPrice());
					}

					@Override
					public void onCached() {
						timeoutHandler.removeCallbacksAndMessages(null);
						listener.onAdCached(comparedIsPrice());
					}

					@Override
					public void onClosed(CacheInfo cacheInfo) {
						super.onClosed(cacheInfo);
						timeoutHandler.removeCallbacksAndMessages(null);
						StringDecoder.decode(new byte[]{}, new byte[]{});
						String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
								+ cacheInfo.getLabel()
								+ StringDecoder.decode(new byte[]{}, new byte[]{});
						listener.onAdClosed();
					}

					@Override
					public void onClick() {
						listener.onAdClicked();
					}

					@Override
					public void onLoaded() {
						StringDecoder.decode(new byte[]{}, new byte[]{});
						StringDecoder.decode(new byte[]{}, new byte[]{});
						// Set before forwarding so onAdFailed and show see the primary as loaded.
						loaded.set(true);
						listener.onAdLoaded();
					}

					@Override
					public void onImpression() {
						super.onImpression();
						StringDecoder.decode(new byte[]{}, new byte[]{});
						StringDecoder.decode(new byte[]{}, new byte[]{});
						listener.onAdImpression();
					}

					@Override
					public void onBlocked() {
						timeoutHandler.removeCallbacksAndMessages(null);
						listener.onAdBlocked(comparedIsPrice());
					}

					@Override
					public void onError(String msg) {
						StringDecoder.decode(new byte[]{}, new byte[]{});
						String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
						timeoutHandler.removeCallbacksAndMessages(null);
						failed.set(true);
						listener.onAdFailed(msg);
					}
				});

		String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
				+ primaryId
				+ StringDecoder.decode(new byte[]{}, new byte[]{});

		startAd(primaryAd);
	}

	/** 加载副广告 */
	private void loadSecondary(Context context, String secondaryId, ViewGroup container, AdEventListener listener) {
		AdPlacementConfig config = new AdPlacementConfig();
		config.setContext(context);
		config.setPositionId(secondaryId);
		config.setContainer(container);
		config.setCacheEnabled(true);
		config.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));

		secondaryAd = ComponentManager.Companion.getInstance()
				.getAdService()
				.loadAd(config, new RequestCallback() {
					// Checks whether the comparison ad's source type is bidding; false while
					// secondaryAd or its ad info is null.
					private boolean primaryIsPrice() {
						return secondaryAd != null && secondaryAd.getAdInfo() != null
								&& ComponentManager.Companion.getInstance()
								.getAdService()
								.isBidding(secondaryAd.getAdInfo()
										.getSourceType());
					}

					@Override
					public void onRefreshed() {
						// Unlike the primary callbacks, only onClosed here clears the
						// display-duration task.
						listener.onAdRefreshed(primaryIsPrice());
					}

					@Override
					public void onCached() {
						listener.onAdCached(primaryIsPrice());
					}

					@Override
					public void onClosed(CacheInfo cacheInfo) {
						super.onClosed(cacheInfo);
						timeoutHandler.removeCallbacksAndMessages(null);
						listener.onAdClosed();
					}

					@Override
					public void onClick() {
						listener.onAdClicked();
					}

					@Override
					public void onLoaded() {
						StringDecoder.decode(new byte[]{}, new byte[]{});
						StringDecoder.decode(new byte[]{}, new byte[]{});
						// Set even when the report is deferred, so onLoadTimeout and show still
						// see this ad. Before any timeout task runs, -1 * 1000 is below any
						// positive timeout, so reporting is left to onLoadTimeout.
						canShowCompared.set(true);

						// 加载超时前完成的，由超时回调统一放行
						if(elapsedSeconds.get() * 1000 < computeTimeout()) {
							return;
						}

						listener.onAdLoaded();
					}

					@Override
					public void onImpression() {
						super.onImpression();
						StringDecoder.decode(new byte[]{}, new byte[]{});
						StringDecoder.decode(new byte[]{}, new byte[]{});
						listener.onAdImpression();
					}

					@Override
					public void onBlocked() {
						listener.onAdBlocked(primaryIsPrice());
					}

					@Override
					public void onError(String msg) {
						StringDecoder.decode(new byte[]{}, new byte[]{});
						String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
						// Set before onAdFailed reads it to check whether both placements failed.
						comparedFailed.set(true);
						listener.onAdFailed(msg);
					}
				});

		String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
				+ secondaryId;

		startAd(secondaryAd);
	}

	private void startAd(AdWrapperBase ad) {
		ad.prepare();
		ad.load();
	}

	/** 比较主/副广告价格，展示较优广告 */
	public void show(Activity activity) {
		// Reset on every call so an earlier choice is not shown again when nothing has loaded.
		currentAd = null;

		// The primary is the default; the comparison ad replaces it only when it alone loaded or
		// its eCPM is strictly higher.
		if(loaded.get()) {
			currentAd = primaryAd;
		}

		// 对比广告已加载，比较主/副广告价格
		if(canShowCompared.get()) {
			if(currentAd == null) {
				currentAd = secondaryAd;
				String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
						+ computeTimeout()
						+ StringDecoder.decode(new byte[]{}, new byte[]{});
			} else {
				double primaryPrice = currentAd.getAdInfo().getEcpm();
				double secondaryPrice = secondaryAd.getAdInfo().getEcpm();
				String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
						+ primaryPrice
						+ StringDecoder.decode(new byte[]{}, new byte[]{})
						+ secondaryPrice;
				// A tie keeps the primary: 12.5 against 12.5 fails the strict test, while 12.5
				// against 13.0 switches to the comparison ad.
				if(secondaryPrice > primaryPrice) {
					currentAd = secondaryAd;
					StringDecoder.decode(new byte[]{}, new byte[]{});
				}
			}
		}

		// 展示当前较优广告
		if(currentAd != null) {
			currentAd.beforeShow();
			currentAd.show(activity);
			String adLabel = currentAd.getSourceInfo() != null ? currentAd.getSourceInfo()
					.getName() : "";
			String showMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
					+ adLabel;

			int showInterval = RemoteConfig.getInstance()
					.getStoredInterval();
			// -1 means no display limit; otherwise any earlier task is replaced and the ad is
			// closed after the stored seconds, so 30 gives 30000 ms, with 1000L keeping the
			// product in long arithmetic.
			if(showInterval != -1) {
				timeoutHandler.removeCallbacksAndMessages(null);
				timeoutHandler.postDelayed(
						() -> onFallbackTimeout(showInterval),
						showInterval * 1000L);
			} else {
				StringDecoder.decode(new byte[]{}, new byte[]{});
			}
		} else {
			// With nothing to show, a display-duration task left by an earlier show is removed.
			timeoutHandler.removeCallbacksAndMessages(null);
			StringDecoder.decode(new byte[]{}, new byte[]{});
		}
	}

	/**
	 * 超时取消处理
	 */
	public void cancelTimeout() {
		// 移除所有未执行的任务
		mainHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * 释放资源
	 */
	public void release() {
		if(primaryAd != null) {
			primaryAd.destroy();
			primaryAd = null;
		}

		if(secondaryAd != null) {
			secondaryAd.destroy();
			secondaryAd = null;
		}
	}

	/**
	 * 启动加载超时与规则间隔倒计时
	 */
	public void scheduleLoad() {
		// Clearing earlier tasks first keeps a repeated call from leaving two countdowns that
		// would each report onAdSkipped.
		cancelTimeout();
		StringDecoder.decode(new byte[]{}, new byte[]{});

		final int ruleInterval = RemoteConfig.getInstance().getRuleInterval();
		// timeout is at most ruleInterval, so posting it 10 ms early runs onLoadTimeout first:
		// with both at 3000 the timeout fires at 2990 and the countdown at 3000, letting a loaded
		// comparison ad report before the skip.
		final int timeout = computeTimeout();

		// 加载超时处理
		if(timeout > 0) {
			// A timeout of zero or less posts no load-timeout task; the countdown is posted
			// regardless.
			mainHandler.postDelayed(() -> onLoadTimeout(timeout), timeout - 10);
		}

		// 规则间隔到达后结束等待
		mainHandler.postDelayed(
				() -> onCountdownFinished(ruleInterval),
				ruleInterval
		);
	}

	/** 倒计时结束回调：校验标记并触发 onAdSkipped */
	private void onCountdownFinished(int ruleInterval) {
		elapsedSeconds.set(ruleInterval / 1000);
		String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
				+ elapsedSeconds.get()
				+ StringDecoder.decode(new byte[]{}, new byte[]{});

		// If a load was already reported nothing happens; otherwise timeoutCompleted blocks any
		// later onAdLoaded and the callback gets onAdSkipped.
		synchronized(synchronizer) {
			if(!stopped.get()) {
				timeoutCompleted.set(true);
				StringDecoder.decode(new byte[]{}, new byte[]{});
				if(callback != null) {
					callback.onAdSkipped();
				}
			}
		}
	}

	/**
	 * Events read this field when they fire, and a null callback drops them.
	 */
	public void setCallback(AdCallback callback) {
		this.callback = callback;
	}

	/**
	 * 获取当前广告包装基类实例
	 */
	public AdWrapperBase getCurrentAd() {
		return currentAd;
	}

	public int getCachedTimeout() {
		// Read once from AppBootstrap's config and kept; a configured -1 is read again on each
		// call.
		if(cachedTimeout == -1) {
			cachedTimeout = AppBootstrap.getConfig()
					.getLoadTimeout();
		}

		return cachedTimeout;
	}

	/**
	 * isPrice tells whether the reporting ad's source type is bidding.
	 */
	public interface AdEventListener {
		void onAdRefreshed(boolean isPrice);

		void onAdClicked();

		void onAdCached(boolean isPrice);

		void onAdLoaded();

		void onAdImpression();

		void onAdFailed(String err);

		void onAdClosed();

		void onAdBlocked(boolean isPrice);
	}

	/**
	 * onAdResolved comes from cached, refreshed and blocked events, onAdDismissed from a close,
	 * onAdPresented from an impression, onAdExpired when no placement can load, and onAdSkipped
	 * when the countdown wins.
	 */
	public interface AdCallback {
		void onAdLoaded();

		void onAdDismissed();

		void onAdExpired();

		void onAdPresented();

		void onAdResolved(boolean isPrice);

		void onAdSkipped();
	}

	public static class AdConfig {
		@JSONField(name = "timeout")
		public int timeout;
		@JSONField(name = "userGroup")
		public String userGroup;

		public String[] getUserGroups() {
			// Null when userGroup is unset; otherwise String.split treats the StringDecoder
			// separator as a regular expression.
			return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}))
					: null;
		}
	}
}

/*
 * Keeps at most one bid record per ad id in memory and mirrors the map to an MMKV store as a
 * single JSON string. The private constructor opens the store and loads the saved map, so the
 * singleton reached through the holder starts with the last encoded state. recordBid adds or
 * replaces records, buildBidDetails turns a fresh record into a string map and drops stale ones,
 * and markShowed flags a record as shown. Every method wraps its body in a timer that prints the
 * elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {

	private final static String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

	private final static String cacheName = StringDecoder.decode(new byte[] {}, new byte[] {});

	private final static String storageKey = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Holder idiom: the JVM creates the instance the first time this nested class is initialized,
	 * and class initialization makes that creation thread-safe without locks.
	 */
	public static final class BidRecordCacheHolder {

		private final static BidRecordCache instance = new BidRecordCache();

		public static BidRecordCache getInstance() {
			long startTime = System.currentTimeMillis();
			try {
				return instance;
			} finally {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1702444587329L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
			}
		}

		private BidRecordCacheHolder() {
		}
	}

	private final MMKV storage;

	/**
	 * Keyed by ad id in ascending order; the skip-list map allows concurrent reads and writes but
	 * rejects null keys and values.
	 */
	private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

	/**
	 * True when AdLoaderFactory returns a non-null channel for a fixed name.
	 */
	private boolean isConfigured() {
		long startTime = System.currentTimeMillis();
		try {
			return AdLoaderFactory.createChannelFor(StringDecoder.decode(new byte[] {}, new byte[] {})) != null;

		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public static BidRecordCache getInstance() {
		long startTime = System.currentTimeMillis();
		try {
			return BidRecordCacheHolder.getInstance();
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Serializes the whole map in one pass and overwrites the previous value under the single
	 * storage key, so the stored JSON always holds every record in memory at that moment.
	 */
	private void saveRecords() {
		long startTime = System.currentTimeMillis();
		try {

			String recordsJson = JSON.toJSONString(bidRecords);
			AppLogger.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + recordsJson);
			storage.encode(storageKey, recordsJson);
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * A missing key yields the empty default and loads nothing; putAll merges parsed records over
	 * existing entries with the same ad id. A null or empty parse leaves the map untouched.
	 */
	private void loadRecords() {
		long startTime = System.currentTimeMillis();
		try {
			String recordsJson = storage.decodeString(storageKey, "");
			if (!TextUtils.isEmpty(recordsJson)) {
				AppLogger.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + recordsJson);
				Map<Integer, BidRecordBean> records = JSON.parseObject(recordsJson, new TypeReference<Map<Integer, BidRecordBean>>() {
				});

				if (records != null && !records.isEmpty()) {
					bidRecords.putAll(records);
				}
			}
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Hands a saveRecords reference to ThreadUtils2.removeCallbacks.
	 */
	private void saveRecordsAsync() {
		long startTime = System.currentTimeMillis();
		try {

			ThreadUtils2.removeCallbacks(this::saveRecords);
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	// A record is stale once its request is more than one day old.
	private boolean isExpired(BidRecordBean record) {
		long startTime = System.currentTimeMillis();
		try {
			// Example: a request made 25 hours ago gives 90,000,000 ms, above DAY_IN_MILLIS
			// (86,400,000), so the record is stale; exactly one day old is not.
			return System.currentTimeMillis() - record.requestTime > DateUtils.DAY_IN_MILLIS;
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Logs every call, then stores nothing when channelSessionId or channelId is null.
	 */
	public void recordBid(boolean isLoaded, String sessionId, String channelSessionId, String adPlatformId, String channelId, int adId, double ecpm, String errorReason, boolean cacheHit, long requestTime) {
		long startTime = System.currentTimeMillis();
		try {

			AppLogger.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + channelSessionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + ecpm + StringDecoder.decode(new byte[] {}, new byte[] {}) + adId + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPlatformId + StringDecoder.decode(new byte[] {}, new byte[] {}) + channelId + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorReason + StringDecoder.decode(new byte[] {}, new byte[] {}) + isLoaded + StringDecoder.decode(new byte[] {}, new byte[] {}) + sessionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheHit + StringDecoder.decode(new byte[] {}, new byte[] {}) + requestTime);

			if (channelSessionId == null || channelId == null) {
				return;
			}

			// The existing record is logged as JSON only when logging is enabled, which avoids
			// serializing it otherwise.
			BidRecordBean existing = bidRecords.get(Integer.valueOf(adId));
			if (existing != null && AppLogger.isEnabled()) {
				AppLogger.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(existing));
			}

			// Replace the stored record when it is missing, stale, from another session or has a lower ecpm.
			if (existing == null || isExpired(existing) || !sessionId.equals(existing.sessionId) || existing.ecpm < ecpm) {
				// Example: a fresh record from the same session with ecpm 3.5 is replaced by a bid
				// of 4.0 but kept for 3.0 or 3.5; any bid replaces it once it is stale or comes
				// from a different session.
				BidRecordBean record = new BidRecordBean(sessionId, channelSessionId, adPlatformId, channelId, adId, ecpm, errorReason, cacheHit, requestTime);
				bidRecords.put(adId, record);

				saveRecordsAsync();
			}
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Returns null when no record exists for the ad id or the record is stale; only a fresh record
	 * yields a map.
	 */
	public ArrayMap<String, String> buildBidDetails(int adId, boolean normalStatus) {
		long startTime = System.currentTimeMillis();
		try {
			ArrayMap<String, String> result = null;
			BidRecordBean record = bidRecords.get(adId);
			if (record != null) {
				if (!isExpired(record)) {
					// The ecpm entry adds the configured rate and truncates after scaling: ecpm
					// 1.25 with rate 0.5 gives (int) 175.0, stored as "175"; a fraction below a
					// hundredth is dropped.
					result = new ArrayMap<>();

					// The checks run in order and the first matching sourceType wins; any other
					// value, including null, falls to the last branch.
					if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(record.sourceType)) {
						result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
					} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(record.sourceType)) {
						result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
					} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(record.sourceType)) {
						result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
					} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(record.sourceType)) {
						result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
					} else {
						result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
					}

					// ecpm plus the configured rate, scaled by 100 and truncated
					result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "" + (int) ((record.ecpm + GlobalAdConfigManager.getInstance().getEcpmRate().doubleValue()) * 100));

					result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), normalStatus ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));

					result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.isShowed ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
				} else {
					// Removing the stale record means later calls for this ad id return null
					// without checking its age again.
					bidRecords.remove(Integer.valueOf(adId));
					saveRecordsAsync();
				}
			}
			return result;
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * sessionId is only logged; the match is made on channelSessionId against the record's
	 * sourceSessionId, and a null channelSessionId never matches.
	 */
	public void markShowed(String sessionId, String channelSessionId, int adId) {
		long startTime = System.currentTimeMillis();
		try {

			AppLogger.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + channelSessionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + adId + StringDecoder.decode(new byte[] {}, new byte[] {}) + sessionId);

			BidRecordBean record = bidRecords.get(adId);
			if (record != null) {
				if (channelSessionId != null && channelSessionId.equals(record.sourceSessionId)) {
					// Sets the flag on the object held in the map, so later buildBidDetails calls
					// see it directly.
					record.isShowed = true;
					saveRecordsAsync();
				}
			}
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587329L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * storage must be assigned before loadRecords runs, because loading reads from it.
	 */
	private BidRecordCache() {
		storage = MmkvStore2.getStore(StringDecoder.decode(new byte[] {}, new byte[] {}));
		loadRecords();
	}
}

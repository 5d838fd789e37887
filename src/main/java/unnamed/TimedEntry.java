/*
 * Pairs an AdPositionConfig with the time it was wrapped and uses the config's link as the entry
 * id. create is the only way to build an entry and returns null instead of an entry for a null
 * config or an empty link. Both the timestamp and the id are fixed at construction.
 */
package unnamed;

import android.text.TextUtils;

public class TimedEntry {

	private final long createdAt;

	private final String itemId;

	public final AdPositionConfig item;

	public long getCreatedAt() {
		long startTime = System.currentTimeMillis();
		try {
			return createdAt;
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587200L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public String getItemId() {
		long startTime = System.currentTimeMillis();
		try {
			return itemId;
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587200L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Private, so every instance comes through create and therefore has a non-empty link as its
	 * id.
	 */
	private TimedEntry(AdPositionConfig item, long createdAt) {
		this.createdAt = createdAt;
		this.itemId = item.getLink();
		this.item = item;
	}

	public static TimedEntry create(AdPositionConfig config) {
		long startTime = System.currentTimeMillis();
		try {
			if (config == null) {
				return null;
			}

			if (TextUtils.isEmpty(config.getLink())) {
				return null;
			}

			// The timestamp is the moment of wrapping, not a time taken from the config.
			return new TimedEntry(config, System.currentTimeMillis());
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587200L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}
}

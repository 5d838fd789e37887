package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * Plain settings holder; every accessor measures its own run time and prints it
 * when it exceeds a fixed threshold.
 */
public class AdPositionConfig extends TimedStore {
	
	private String category;
	private String subcategory;
	private String tags;
	private List<String> videoUrls;
	private String thumbnailUrl;
	private String description;
	private int countLimit;
	private String mimeType;
	private String adGroupName;
	private String adPositionType;
	private long createdAt;
	private String endpoint;
	private String extraInfo;
	private double ratio;
	private String callbackUrl;
	private String accountId;
	private String adGroupId;
	private String adLoaderName;
	private String alias;
	private String checksum;
	private String caption3;
	private String caption2;
	private double ecpmMultiplier;
	private int depth2;
	private String alias3;
	private Long timestamp;
	private int apiVersion;
	private int ecpmLimit;
	private String cacheTag;
	private boolean hidden;
	private int maxItems2 = Integer.MAX_VALUE;
	private int maxItems;
	private String code;
	private boolean enabled;
	private boolean active = AdConfigManager3.isEnabledInConfig();
	private Boolean autoSwitch;
	private String altTitle;
	private int errorCode;
	private long deadline2;
	private String displayName;
	private int attempts2;
	private int count2;
	private String alias2;
	private int level2;
	private int depth;
	private long startTime;
	private long startUptime;
	private int attempts = 0;
	private boolean debugMode;
	public static final int DEFAULT_WEIGHT = 0;
	public static final int STATE_PAUSED = 3;
	@Deprecated
	private String legacyId;
	
	public static final int LEVEL_WARN = 2;
	
	public static final int LEVEL_INFO = 2;
	
	public double getScaleFactor() {
		long begin = System.currentTimeMillis();
		double result = ratio;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setHostName(String hostName) {
		long begin = System.currentTimeMillis();
		checksum = hostName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public String getApiKey() {
		long begin = System.currentTimeMillis();
		String result = adGroupId;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public int getLevelIndex() {
		long begin = System.currentTimeMillis();
		int result = depth2;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public int getPageIndex() {
		long begin = System.currentTimeMillis();
		int result = ecpmLimit;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public String getAccountId() {
		long begin = System.currentTimeMillis();
		String result = accountId;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public String getRefreshToken() {
		long begin = System.currentTimeMillis();
		String result = adGroupName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public String getVersionTag() {
		long begin = System.currentTimeMillis();
		String result = alias3;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setScaleFactor(double scaleFactor) {
		long begin = System.currentTimeMillis();
		ecpmMultiplier = scaleFactor;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public String getBaseUrl() {
		long begin = System.currentTimeMillis();
		String result = adPositionType;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public String getThumbnailUrl() {
		long begin = System.currentTimeMillis();
		String result = cacheTag;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	
	public void setPageNumber(int page) {
		long begin = System.currentTimeMillis();
		attempts = page;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public String getUsername() {
		long begin = System.currentTimeMillis();
		String result = code;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public long getElapsedMillis2() {
		long begin = System.currentTimeMillis();
		if (startUptime <= 0L) {
			long end = System.currentTimeMillis();
			if(end - begin > 1702444587295L) {
				System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return 0L;
		}
		long result = Math.max(0L,SystemClock.uptimeMillis() - startUptime);
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setApiKey(String apiKey) {
		long begin = System.currentTimeMillis();
		adGroupId = apiKey;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public void setSessionToken(String sessionToken) {
		long begin = System.currentTimeMillis();
		category = sessionToken;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public void setRetryCount2(int value) {
		long begin = System.currentTimeMillis();
		count2 = value;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public void setNoteText(String noteText) {
		long begin = System.currentTimeMillis();
		displayName = noteText;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public void setPremiumFlag(Boolean premiumFlag) {
		long begin = System.currentTimeMillis();
		autoSwitch = premiumFlag;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public String getDescription2() {
		long begin = System.currentTimeMillis();
		String result = checksum;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setSortOrder(int sortOrder) {
		long begin = System.currentTimeMillis();
		maxItems = sortOrder;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public String getNoteText() {
		long begin = System.currentTimeMillis();
		String result = displayName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setColorCode(int colorCode) {
		long begin = System.currentTimeMillis();
		attempts2 = colorCode;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public void setSubtitle(String subtitle) {
		long begin = System.currentTimeMillis();
		caption2 = subtitle;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public void setRowCount(int rowCount) {
		long begin = System.currentTimeMillis();
		countLimit = rowCount;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public int getColorCode() {
		long begin = System.currentTimeMillis();
		int result = attempts2;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public long getStartTime() {
		long begin = System.currentTimeMillis();
		long result = createdAt;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setCachedTimestamp(long timestamp) {
		long begin = System.currentTimeMillis();
		this.timestamp = timestamp;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public String getDisplayName() {
		long begin = System.currentTimeMillis();
		String result = alias;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setGroupName(String groupName) {
		long begin = System.currentTimeMillis();
		caption3 = groupName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public void setFooterText(String footerText) {
		long begin = System.currentTimeMillis();
		this.adLoaderName = footerText;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public void setServerName(String serverName) {
		long begin = System.currentTimeMillis();
		alias2 = serverName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public boolean isVisible() {
		long begin = System.currentTimeMillis();
		boolean result = hidden;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setEnabled(boolean enabled) {
		long begin = System.currentTimeMillis();
		this.enabled = enabled;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	@Deprecated
	public void setLegacyToken(String token) {
		long begin = System.currentTimeMillis();
		this.legacyId = token;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public long getLastSyncTime() {
		long begin = System.currentTimeMillis();
		long result = deadline2;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setCallbackUrl(String callbackUrl) {
		long begin = System.currentTimeMillis();
		this.callbackUrl = callbackUrl;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	public boolean isFeatureEnabled() {
		long begin = System.currentTimeMillis();
		boolean result = active;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public long getStartUptime() {
		long begin = System.currentTimeMillis();
		long result = startUptime;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	
	public void setMaxItems(int maxItems) {
		long begin = System.currentTimeMillis();
		this.maxItems2 = maxItems;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
}

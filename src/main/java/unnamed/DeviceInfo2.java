/*
 * Static helpers that read device, network, SIM, locale, screen and clipboard state from Android
 * system services, mostly reached through a Context and the casts of getSystemService results.
 * Each service name, reflection target and returned label comes from StringDecoder.decode rather
 * than a literal. Three values are memoised in static fields, so later calls return the first
 * stored result: the device ID, the Android ID and the status bar height. Most lookups catch their
 * own exceptions and fall back to an empty string, null, false or a locale-based value instead of
 * throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 获取设备信息
 */
public class DeviceInfo2 {

	/**
	 * Stays null until a lookup succeeds, so a null result is retried on every call.
	 */
	private static String cachedDeviceId;
	/**
	 * An empty or null value counts as "not cached" in getAndroidId, so a failed lookup is
	 * retried.
	 */
	private static String cachedAndroidId = "";
	/**
	 * -1 marks "not yet read"; a failed reflective read leaves it at -1.
	 */
	private static int statusBarHeight = -1;
	
	public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_OTHER = 6;


	/**
	 * Returns true only when the active network exists and reports isConnected(). Only
	 * NoSuchFieldError is caught here, so other runtime exceptions reach the caller.
	 */
	public static boolean isNetworkConnected(Context context) {
		try {
			if (context != null) {
				ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
				if (connMgr != null) {
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}

			return false;
		} catch (NoSuchFieldError e) {
			e.printStackTrace();
		}
		return false;
	}

	private static String getSystemProperty(String key, String defaultValue) {
		try {
			Class<?> systemProperties = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
			// Invokes the reflected method statically (the Class object is passed as receiver)
			// with key and default; any reflection failure falls through to defaultValue.
			return (String) systemProperties.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class, String.class).invoke(systemProperties, key, defaultValue);
		} catch (Exception e) {

		}
		return defaultValue;
	}

	public static String getScreenSize(Context ctx){
		DisplayMetrics metric = new DisplayMetrics();
		WindowManager wm = (WindowManager)ctx.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		wm.getDefaultDisplay().getMetrics(metric);
		int widthPixels = metric.widthPixels; // 屏幕宽度
		int heightPixels = metric.heightPixels; // 屏幕高度
		// Width and height are in pixels and joined by a decoded separator, so the format depends
		// on that string.
		String screenSize = widthPixels+StringDecoder.decode(new byte[] {}, new byte[] {}) +heightPixels;
		return screenSize;
	}
	
	public static int getScreenWidth(Context ctx){
		WindowManager wm = (WindowManager)ctx.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		int screenSize = wm.getDefaultDisplay().getWidth();
		return screenSize;
	}
	
	public static String getSimCountry(Context ctx){
		String simCountry = null;
		try{
			TelephonyManager manager = (TelephonyManager)ctx.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));

			if(manager!= null){
				// If getSimCountryIso() returns null, toLowerCase throws, the Throwable is
				// swallowed, and the locale fallback below applies.
				simCountry  = manager.getSimCountryIso().toLowerCase();
			}
		}catch(Throwable e){

		}

		if(simCountry == null || simCountry.equals("")){
			simCountry = Locale.getDefault().getCountry().toLowerCase();
		}
		return simCountry;
	}
	
	public static String getSimOperator3(Context ctx){
		// The decoded default is returned when ctx is null or the lookup throws.
		String simOperator = StringDecoder.decode(new byte[] {}, new byte[] {});
		if(ctx!=null){
			try{
				simOperator = ((TelephonyManager)ctx.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getSimOperator();
			}catch(Throwable th){

			}
		}
		return simOperator;
	}

	/**
	 * 是否已连接WIFI
	 */
	public static boolean isWifiConnected(Context context){
		try {
			if(context!=null){
				ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
				if(connManager != null){
					NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
					// Requires the active network to be both connected and of TYPE_WIFI; a
					// connected mobile network gives false.
					if(networkInfo!= null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
						return true;
					}else{
						return false;
					}
				}else{
					return false;
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isUnsafeDevice() {
		// Short-circuits in this order, so later RomUtils checks run only when earlier ones return
		// false.
		return RomUtils.isBrandMatchThree()
				|| RomUtils.isBrandMatchPrimary()
				|| RomUtils.isBrandMatchSecondary()
				|| RomUtils.isBrandMatchTwo()
				|| RomUtils.isModelKeywordAltMatch()
				|| RomUtils.isModelKeywordMatch()
				|| RomUtils.isManufacturerMatch();
	}

	public static String getDeviceId(Context ctx) {

		// On Android 10 (Q) and above, or when SettingsStore reports a stored key, no lookup is
		// attempted and an empty string is returned, bypassing the cache.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
				SettingsStore.getInstance().hasStoredKey()) {
			return "";
		}
		if (cachedDeviceId != null) {
			return cachedDeviceId;
		}
		TelephonyManager manager = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		if (manager != null) {
			// Without the checked permission nothing is cached, so the method returns null and
			// retries on the next call.
			if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[] {}, new byte[] {})) == PackageManager.PERMISSION_GRANTED) {
				cachedDeviceId = manager.getDeviceId();
			}
		}

		return cachedDeviceId;
	}

	//获取当前时区名称
	public static String getTimeZoneName(){
		TimeZone fullTimeZone = TimeZone.getDefault();
		// false means the short name ignores daylight saving time.
		String timeZoneName = fullTimeZone.getDisplayName(false, TimeZone.SHORT);
		return timeZoneName;
	}
	
	//获取时区ID
	public static String getTimeZoneId(){
		TimeZone fullTimeZone = TimeZone.getDefault();
		String timeZoneId = fullTimeZone.getID();
		return timeZoneId;
	}
	
	
	/**
	 * Below KitKat the view is left untouched; a view with no layout params is also left
	 * unchanged.
	 */
	public static void applyStatusBarHeight(Context context, final View view) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Any value returned by getInternalStatusBarHeight is applied as is, including -1 when the
		// lookup failed.
		int height = DeviceInfo2.getInternalStatusBarHeight(context);
		if(lp != null){
			lp.height = height;
			view.setLayoutParams(lp);
		}
	}

	public static int getInternalStatusBarHeight(Context context) {
		if (statusBarHeight != -1) {
			return statusBarHeight;
		}
		try {
			Class<?> c = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
			Object instance = c.newInstance();
			Field field = c.getField(StringDecoder.decode(new byte[] {}, new byte[] {}));
			// The field's value is read from a fresh instance and parsed as a resource ID, then
			// converted to pixels.
			int resourceId = Integer.parseInt(field.get(instance).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
			return statusBarHeight;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	public static int getStatusBarHeight(Context context) {
		int result = 0;
		// getIdentifier returns 0 when no resource matches, which this method reports as height 0.
		int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
		if (resourceId != 0) {
			int sizeOneDp = context.getResources().getDimensionPixelSize(resourceId);
			result = sizeOneDp;
		}
		return result;
	}

	public static String getNetworkType(Context mContext) {
		String netWorkStr = "";
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
			NetworkInfo netinfo = cm.getActiveNetworkInfo();
			// No active network yields an empty string rather than one of the decoded labels.
			if (netinfo == null ) {
				return netWorkStr;
			}
			if (netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
//WIFI
				netWorkStr = StringDecoder.decode(new byte[] {}, new byte[] {});
			} else if (netinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Groups TelephonyManager subtype codes into two explicit sets; any other subtype,
				// including newer ones, gets the default label.
				switch (netinfo.getSubtype()) {
					case 1:
					case 2:
					case 4:
					case 7:
					case 11:
						netWorkStr = StringDecoder.decode(new byte[] {}, new byte[] {});
						break;
					case 3:
					case 5:
					case 6:
					case 8:
					case 9:
					case 10:
						netWorkStr = StringDecoder.decode(new byte[] {}, new byte[] {});
						break;
					default:
						netWorkStr = StringDecoder.decode(new byte[] {}, new byte[] {});
						break;
				}
			} else {
				// Active networks that are neither Wi-Fi nor mobile get a separate decoded label.
				netWorkStr = StringDecoder.decode(new byte[] {}, new byte[] {});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return netWorkStr;
	}

	public static int getConnectionType(){
		// Checked in order, so a device matching both RomUtils checks gets 2.
		if(RomUtils.isManufacturerMatch()){
			return 2;
		}else if(RomUtils.isBrandMatchTwo()){
			return 3;
		}else {
			return 1;
		}
	}
	/**
	 * 获取当前国家，优先返回SIM卡的国家
	 */
	public static String getCountryCode(Context context) {
		String countryCode = null;

		Locale locale = Locale.getDefault();
		// first we try the SIM country
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));

			if (manager != null) {
				// A non-empty SIM country is combined with the lower-cased default-locale language
				// via the decoded format string.
				countryCode = manager.getSimCountryIso();
				if(countryCode != null && !countryCode.equals("")){
					countryCode = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
				}
			}
		} catch (Throwable th) {
		}


		// With no SIM country, or if the lookup threw, the same format is filled from the default
		// locale's language and country instead.
		if (countryCode == null || countryCode.equals("")) {
			countryCode = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
		}

		if (countryCode == null) {
			countryCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		}

		return countryCode;

	}

	public static String getAndroidId(Context context) {

		// A previously stored non-empty ID is returned without touching the content resolver.
		if (!TextUtils.isEmpty(cachedAndroidId)) {
			return cachedAndroidId;
		}

		String androidId  = null;
		if (context != null) {
			androidId  = Settings.Secure.getString(context.getContentResolver(),
					StringDecoder.decode(new byte[] {}, new byte[] {}));
			// The result is stored even when null, and the null is then treated as "not cached" on
			// the next call.
			cachedAndroidId  = androidId ;
		}

		return androidId ;
	}

	/**
	 * 复制文字到剪切板
	 *
	 * @param text
	 */
	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		// Uses the legacy setText API; a null context or service throws here, as this method
		// catches nothing.
		clipboard.setText(text);
	}

	/**
	 * 获取剪切板上的文字
	 *
	 * @param context
	 * @return
	 */
	public static CharSequence getClipboardText(Context context) {
		CharSequence cs = null;
		try {
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
			// Any exception is printed and swallowed, leaving null as the result.
			cs = clipboard.getText();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cs;
	}

	public static void requestPermission(Activity activity){
		if (activity == null) {
			return;
		}
//动态权限申请
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Checked against the application context; the request runs only on Android M and
			// above, and only when this one permission is not granted.
			int permission = ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[] {}, new byte[] {}));

			if (permission != PackageManager.PERMISSION_GRANTED) {
				String[] permissionsList = new String[] {};

				// Request code 0 is what the activity's permission result callback will receive.
				ActivityCompat.requestPermissions(activity, permissionsList, 0);
			}
		}
	}



}

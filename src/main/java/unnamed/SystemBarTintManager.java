package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintManager
{
	/**
	 * The default system bar tint color value.
	 */
	public static final int shadowColor = 0x99000000;
	private static String vendorProperty = null;
	static
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			try
			{
				Class<?> prop = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
				Method get = prop.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class<?>[]
				{ String.class });
				get.setAccessible(true);
				vendorProperty = (String) get.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
			} catch (Throwable t)
			{
				vendorProperty = null;
			}
		}
	}

	/**
	 * Is the status bar tint enabled?
	 */
	private boolean statusBarEnabled;
	/**
	 * Is the navigation bar tint enabled?
	 */
	private boolean navBarEnabled;
	/**
	 * True if the status bar is currently visible, False otherwise. Used to get the state.
	 */
	private boolean statusBarVisible;
	/**
	 * True if the navigation bar is currently visible, False otherwise. Used to get the state.
	 */
	private boolean navBarVisible;
	/**
	 * The status bar tint view.
	 */
	private View statusBarView;
	/**
	 * The navigation bar tint view.
	 */
	private View navBarView;
	/**
	 * The system bar tint config
	 */
	private final SystemBarConfig config;

	/**
	 * Constructor.
	 *
	 * @param activity The host activity.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public SystemBarTintManager(Activity activity)
	{

		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// check theme attrs
			int[] attrs =
			{ android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation };
			TypedArray a = activity.obtainStyledAttributes(attrs);
			try
			{
				statusBarEnabled = a.getBoolean(0, false);
				navBarEnabled = a.getBoolean(1, false);
			} finally
			{
				a.recycle();
			}
			// check window flags
			WindowManager.LayoutParams winParams = win.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			if ((winParams.flags & bits) != 0)
			{
				statusBarEnabled = true;
			}
			bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
			if ((winParams.flags & bits) != 0)
			{
				navBarEnabled = true;
			}
		}

		config = new SystemBarConfig(activity, statusBarEnabled, navBarEnabled);
		// device might not have virtual navigation keys
		if (!config.hasNavBarSpace())
			navBarEnabled = false;
		if (statusBarEnabled)
			addStatusBarView(activity, decorViewGroup);
		if (navBarEnabled)
			addNavBarView(activity, decorViewGroup);
	}

	private void addStatusBarView(Context context, ViewGroup decorView)
	{
		statusBarView = new View(context);
		FrameLayout.LayoutParams statusBarParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		statusBarParams.gravity = Gravity.TOP;
		if (navBarEnabled && !config.isTablet())
		{
			statusBarParams.rightMargin = config.getNavigationBarWidth();
		}
		statusBarView.setLayoutParams(statusBarParams);
		statusBarView.setBackgroundColor(shadowColor);
		statusBarView.setVisibility(View.GONE);
		decorView.addView(statusBarView);
	}

	private void addNavBarView(Context context, ViewGroup decorView)
	{
		navBarView = new View(context);
		FrameLayout.LayoutParams navBarParams;

		if (config.isTablet())
		{
			navBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
			navBarParams.gravity = Gravity.BOTTOM;
		} else
		{
			navBarParams = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
			navBarParams.gravity = Gravity.RIGHT;
		}

		navBarView.setLayoutParams(navBarParams);
		navBarView.setBackgroundColor(shadowColor);
		navBarView.setVisibility(View.GONE);
		decorView.addView(navBarView);
	}

	public static String getVendorProperty()
	{
		return vendorProperty;
	}

	public static class SystemBarConfig
	{
		private static final String STATUS_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
		private static final String NAV_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
		private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
		private static final String NAV_BAR_WIDTH_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
		private static final String SHOW_NAV_BAR_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

		private final boolean translucentStatusBar;
		private final boolean translucentNavBar;
		private final int statusBarHeight;
		private final int actionBarHeight;
		private final boolean hasNavBar;
		private final int navBarHeight;
		private final int navBarWidth;
		private final float smallestWidthDp;

		private final boolean isPortrait;

		private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar)
		{
			Resources res = activity.getResources();
			isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			smallestWidthDp = readSmallestWidthDp(activity);
			statusBarHeight = readDimension(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
			actionBarHeight = readActionBarSize(activity);
			navBarHeight = readNavBarHeight(activity);
			navBarWidth = readNavBarWidth(activity);
			hasNavBar = (navBarHeight > 0);
			this.translucentStatusBar = translucentStatusBar;
			this.translucentNavBar = traslucentNavBar;
		}

		/**
		 * Does this device have a system navigation bar?
		 *
		 * @return True if this device uses soft key navigation, False otherwise.
		 */
		public boolean hasNavBarSpace()
		{
			return hasNavBar;
		}

		/**
		 * Get the height of the system status bar.
		 *
		 * @return The height of the status bar (in pixels).
		 */
		public int getStatusBarHeight()
		{
			return statusBarHeight;
		}

		/**
		 * Get the height of the action bar.
		 *
		 * @return The height of the action bar (in pixels).
		 */
		public int getActionBarHeight()
		{
			return actionBarHeight;
		}

		/**
		 * Get the height of the system navigation bar.
		 *
		 * @return The height of the navigation bar (in pixels). If the device does not have soft navigation keys, this will always return 0.
		 */
		public int getNavigationBarHeight()
		{
			return navBarHeight;
		}

		/**
		 * Get the width of the system navigation bar when it is placed vertically on the screen.
		 *
		 * @return The width of the navigation bar (in pixels). If the device does not have soft navigation keys, this will always return 0.
		 */
		public int getNavigationBarWidth()
		{
			return navBarWidth;
		}

		/**
		 * Get the layout inset for any system UI that appears at the top of the screen.
		 *
		 * @param withActionBar
		 *            True to include the height of the action bar, False otherwise.
		 * @return The layout inset (in pixels).
		 */
		public int getPixelInsetTop(boolean withActionBar)
		{
			return (translucentStatusBar ? statusBarHeight : 0) + (withActionBar ? actionBarHeight : 0);
		}

		/**
		 * Get the layout inset for any system UI that appears at the bottom of the screen.
		 *
		 * @return The layout inset (in pixels).
		 */
		public int getPixelInsetBottom()
		{
			if (translucentNavBar && isTablet())
			{
				return navBarHeight;
			} else
			{
				return 0;
			}
		}

		/**
		 * Get the layout inset for any system UI that appears at the right of the screen.
		 *
		 * @return The layout inset (in pixels).
		 */
		public int getPixelInsetRight()
		{
			if (translucentNavBar && !isTablet())
			{
				return navBarWidth;
			} else
			{
				return 0;
			}
		}

		/**
		 * Is the smallest screen width at least 600dp, or is the device in portrait?
		 *
		 * @return True if the navigation bar sits at the bottom of the screen, False if it sits at the right.
		 */
		public boolean isTablet()
		{
			return smallestWidthDp >= 600 || isPortrait;
		}

		@TargetApi(14)
		private int readActionBarSize(Context context)
		{
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			{
				TypedValue tv = new TypedValue();
				context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
				result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
			}
			return result;
		}

		/**
		 * Does the device show a soft navigation bar?
		 *
		 * @return True if a soft navigation bar is shown, False otherwise.
		 */
		@TargetApi(14)
		private boolean hasSoftNavBar(Context context)
		{
			Resources res = context.getResources();
			int id = res.getIdentifier(SHOW_NAV_BAR_RES_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (id != 0)
			{
				boolean hasNav = res.getBoolean(id);
				// check override flag (see static block)
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarTintManager.getVendorProperty()))
				{
					hasNav = false;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarTintManager.getVendorProperty()))
				{
					hasNav = true;
				}
				return hasNav;
			} else
			{ // fallback
				return !ViewConfiguration.get(context).hasPermanentMenuKey();
			}
		}

		@TargetApi(14)
		private int readNavBarHeight(Context context)
		{
			Resources res = context.getResources();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasSoftNavBar(context))
			{
				String key = isPortrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME;
				return readDimension(res, key);
			} else
			{
				return 0;
			}
		}

		@TargetApi(14)
		private int readNavBarWidth(Context context)
		{
			Resources res = context.getResources();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasSoftNavBar(context))
			{
				return readDimension(res, NAV_BAR_WIDTH_RES_NAME);
			} else
			{
				return 0;
			}
		}

		private int readDimension(Resources res, String resName)
		{
			int result = 0;
			int resourceId = res.getIdentifier(resName, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (resourceId > 0)
			{
				result = res.getDimensionPixelSize(resourceId);
			}
			return result;
		}

		@SuppressLint("NewApi")
		private float readSmallestWidthDp(Activity activity)
		{
			// We calculate the smallest width of the device available in any orientation
			DisplayMetrics metrics = new DisplayMetrics();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			{
				activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
			} else
			{
				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			}
			float widthDp = metrics.widthPixels / metrics.density;
			float heightDp = metrics.heightPixels / metrics.density;
			return Math.min(widthDp, heightDp);
		}
	}

	/**
	 * Show or hide the status bar tint view. Does nothing if status bar tinting is not enabled.
	 *
	 * @param visible
	 *            True to show the view, False to hide it.
	 */
	public void setStatusBarVisible(boolean visible)
	{
		statusBarVisible = visible;
		if (statusBarEnabled)
		{
			statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Show or hide the navigation bar tint view. Does nothing if navigation bar tinting is not enabled.
	 *
	 * @param visible True to show the view, False to hide it.
	 */
	public void setNavBarVisible(boolean visible)
	{
		navBarVisible = visible;
		if (navBarEnabled)
		{
			navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Was the status bar tint view last set visible?
	 *
	 * @return True if visible, False otherwise.
	 */
	public boolean getStatusBarVisible()
	{
		return statusBarVisible;
	}

	/**
	 * Was the navigation bar tint view last set visible?
	 *
	 * @return True if visible, False otherwise.
	 */
	public boolean getNavBarVisible()
	{
		return navBarVisible;
	}

	/**
	 * Apply the specified color tint to all system UI bars.
	 *
	 * @param color The color of the background tint.
	 */
	public void setTintColor(int color)
	{
		setStatusBarColor(color);
		setNavBarColor(color);
	}

	/**
	 * Apply the specified drawable or bitmap tint to all system UI bars.
	 *
	 * @param drawable The drawable to use as the background, or null to remove it.
	 */
	public void setTintDrawable(Drawable drawable)
	{
		setStatusBarDrawable(drawable);
		setNavBarDrawable(drawable);
	}

	/**
	 * Apply the specified alpha to all system UI bars.
	 *
	 * @param alpha The alpha to use
	 */
	public void setTintAlpha(float alpha)
	{
		setStatusBarAlpha(alpha);
		setNavBarAlpha(alpha);
	}

	/**
	 * Apply the specified color tint to all system UI bars.
	 *
	 * @param resId The identifier of the resource.
	 */
	public void setTintResource(int resId)
	{
		setStatusBarResource(resId);
		setNavBarResource(resId);
	}

	/**
	 * Apply the specified color tint to the system status bar.
	 *
	 * @param color The color of the background tint.
	 */
	public void setStatusBarColor(int color)
	{
		if (statusBarEnabled)
		{
			statusBarView.setBackgroundColor(color);
		}
	}

	/**
	 * Apply the specified drawable or bitmap tint to the system status bar.
	 *
	 * @param drawable The drawable to use as the background, or null to remove it.
	 */
	public void setStatusBarDrawable(Drawable drawable)
	{
		if (statusBarEnabled)
		{
			statusBarView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Apply the specified alpha to the system status bar.
	 *
	 * @param alpha The alpha to use
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setStatusBarAlpha(float alpha)
	{
		if (statusBarEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			statusBarView.setAlpha(alpha);
		}
	}

	/**
	 * Apply the specified color tint to the system status bar.
	 *
	 * @param resId The identifier of the resource.
	 */
	public void setStatusBarResource(int resId)
	{
		if (statusBarEnabled)
		{
			statusBarView.setBackgroundResource(resId);
		}
	}

	/**
	 * Apply the specified color tint to the system navigation bar.
	 *
	 * @param color The color of the background tint.
	 */
	public void setNavBarColor(int color)
	{
		if (navBarEnabled)
		{
			navBarView.setBackgroundColor(color);
		}
	}

	/**
	 * Apply the specified drawable or bitmap tint to the system navigation bar.
	 *
	 * @param drawable The drawable to use as the background, or null to remove it.
	 */
	public void setNavBarDrawable(Drawable drawable)
	{
		if (navBarEnabled)
		{
			navBarView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Apply the specified alpha to the system navigation bar.
	 *
	 * @param alpha The alpha to use
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setNavBarAlpha(float alpha)
	{
		if (navBarEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			navBarView.setAlpha(alpha);
		}
	}

	/**
	 * Apply the specified color tint to the system navigation bar.
	 *
	 * @param resId The identifier of the resource.
	 */
	public void setNavBarResource(int resId)
	{
		if (navBarEnabled)
		{
			navBarView.setBackgroundResource(resId);
		}
	}

	/**
	 * Get the system bar configuration.
	 *
	 * @return The system bar configuration for the current device configuration.
	 */
	public SystemBarConfig getConfig()
	{
		return config;
	}
}

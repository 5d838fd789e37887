/*
 * Binds one native ad entry onto an inflated banner layout and hands the result to the ad for
 * exposure and click tracking. The constructor inflates the subclass's layout and, if a logo view
 * exists, installs an ImageViewCallback as the listener. Before binding, applyRemoteConfig can
 * supply two fallback strings used when the entry lacks text, and setShakeLayerEnabled and
 * setLayoutStyle decide whether a shake overlay is added. setNativeDate then fills each view the
 * subclass exposes, skipping any that come back null, tags the container, and registers the views
 * from collectViews as click targets.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeBannerView implements NativeAdTemplate {

	/**
	 * Application context, kept instead of the constructor's context; getContext returns it, while
	 * inflation uses the context passed in.
	 */
	private Context appContext;
	/**
	 * Root of the inflated layout, not attached to the ad container; setNativeDate falls back to
	 * it when getBannerContainer returns null, and getContainer returns it.
	 */
	public ViewGroup bannerContainer;
	public boolean layerVisible;
	public boolean clickable;
	/**
	 * Set in setupShake to wrap the logo view and replaceable through setListener; setNativeDate
	 * calls onNativeBound on it after the text and icon views are filled, and skips the call when
	 * it is null.
	 */
	public AspectRatioListener listener;
	/**
	 * Fallback strings from applyRemoteConfig; fallbackText prefers this one when it is non-empty.
	 */
	private String titleText;
	private String defaultText;
	/**
	 * Compared with 51 in setNativeDate to choose addShakeLayer when no shake parent is given.
	 */
	private int layoutStyle;
	/**
	 * Read only in setNativeDate; it is false until set, so no shake layer is added by default.
	 */
	private boolean shakeLayerEnabled;
	public boolean renderFlag;

	public static final boolean FLAG_ON = true;
    public static final boolean FLAG_OFF = false;

	/**
	 * Returns null here, so setNativeDate skips the main image block and collectViews leaves the
	 * image out unless a subclass overrides this.
	 */
	@Override
	public ImageView getImageView() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Inflating with attachToRoot false uses adContainer only for layout parameters, so the caller
	 * still has to add bannerContainer to a parent. The getLayoutId and getLogoView overrides run
	 * here, before the subclass's field initializers and constructor body, so they must not depend
	 * on subclass fields.
	 */
	public NativeBannerView(Context context, ViewGroup adContainer) {
		appContext = context.getApplicationContext();
		View inflatedView = LayoutInflater.from(context).inflate(getLayoutId(), adContainer, false);
		bannerContainer = (ViewGroup) inflatedView;
		setupShake();
	}

	@Override
	public void setClickable(boolean isClickable) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		clickable = isClickable;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Leaves the listener unchanged when getLogoView returns null.
	 */
	public void setupShake() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		ImageView logoView = getLogoView();
		if (logoView != null) {
			ImageViewCallback callback = new ImageViewCallback(logoView);
			setListener(callback);
		}
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Text for the app name view: the entry's getImageUrl value when it is non-empty, otherwise
	 * fallbackText.
	 */
	private String resolveTitle(AdNativeBase<?> entry) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		String value = entry.getImageUrl();
		if (TextUtils.isEmpty(value)) {
			value = fallbackText();
		}
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Text for the brand view: the entry's getBrand value, falling back the same way when it is
	 * null or empty.
	 */
	private String resolveDescription(AdNativeBase<?> entry) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		String value = entry.getBrand();
		if (TextUtils.isEmpty(value)) {
			value = fallbackText();
		}
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Returns titleText when it is non-empty, else defaultText without checking it. For example,
	 * an empty titleText and a defaultText of "Ads" give "Ads". Before applyRemoteConfig runs,
	 * both are null, so the result is null.
	 */
	private String fallbackText() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		String resolved;
		if (!TextUtils.isEmpty(titleText)) {
			resolved = titleText;
		} else {
			resolved = defaultText;
		}
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return resolved;
	}

	/**
	 * Keeps the click list free of nulls for views a subclass doesn't provide.
	 */
	public void addIfNotNull(List<View> target, View candidate) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		if (candidate != null) {
			target.add(candidate);
		}
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Defers the work to the first global layout, because the container's measured size and its X
	 * and Y are not final before layout.
	 */
	private void addShakeLayer() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		ViewGroup container = getBannerContainer();
		// once laid out, overlay the shake layer on the banner with the banner's size and position
		container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				long nanoTime = System.currentTimeMillis();
				long $nanoSeed = 1702444587399L;
				// Removing itself first means the overlay is added only once, although later
				// layouts would fire the listener again.
				container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// The overlay is added as a sibling in the container's parent, not inside it, so
				// the container must already sit in a ViewGroup parent when layout happens.
				ViewGroup parent = (ViewGroup) container.getParent();
				LayoutInflater inflater = LayoutInflater.from(container.getContext());
				View inflated = inflater.inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
				// Sizing it to the container's measured width and height and then copying its X
				// and Y places it over the banner. For example, a 720 by 200 banner at (0, 300)
				// gets a 720 by 200 overlay at (0, 300).
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight());
				parent.addView(inflated, params);
				inflated.setX(container.getX());
				inflated.setY(container.getY());
				long duration = System.currentTimeMillis() - nanoTime;
				if (duration > $nanoSeed) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setShakeLayerEnabled(boolean isEnabled) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		shakeLayerEnabled = isEnabled;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null here, which sends setNativeDate to the layout-style check; a subclass that
	 * returns a group gets the shake layer inflated straight into it.
	 */
	@Nullable
	public ViewGroup getShakeLayerParent() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * The list order is description, banner container, image, app name, brand and ad-choice view.
	 * The title and icon views are not included, so they are not registered as click targets here.
	 */
	public List<View> collectViews() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		List<View> viewList = new ArrayList<>();
		addIfNotNull(viewList, getDescriptionView());
		addIfNotNull(viewList, getBannerContainer());
		addIfNotNull(viewList, getImageView());
		addIfNotNull(viewList, getAppNameView());
		addIfNotNull(viewList, getBrandView());
		addIfNotNull(viewList, getAdChoiceView());
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return viewList;
	}

	@Override
	public void setNativeDate(AdNativeBase<?> entry) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		// A null entry leaves every view as it was and registers nothing.
		if (entry == null) {
			long duration = System.currentTimeMillis() - nanoTime;
			if (duration > $nanoSeed) {
				System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		TextView appNameView = getAppNameView();
		if (appNameView != null) {
			appNameView.setText(resolveTitle(entry));
		}

		// GONE rather than INVISIBLE, so an entry without extra text frees the title's space.
		TextView titleView = getTitleView();
		if (titleView != null) {
			String extraText = entry.getExtraText();
			if (TextUtils.isEmpty(extraText)) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(extraText);
			}
		}

		// A nonzero icon resource id wins over the string from getButtonText, which is loaded as
		// an image URL through ImageLoader; with neither, the icon view is passed to
		// ViewCleaner.hide.
		if (entry.getIconResId() != 0) {
			ImageView iconButton = getIconView();
			if (iconButton != null) {
				iconButton.setImageResource(entry.getIconResId());
			}
			ViewCleaner.show(iconButton);
		} else if (!TextUtils.isEmpty(entry.getButtonText())) {
			ImageView iconButton = getIconView();
			if (iconButton != null) {
				ImageLoader.getInstance().displayImage(entry.getButtonText(), iconButton, ImageLoaderHelper.getOptions());
			}
			ViewCleaner.show(iconButton);
		} else {
			ViewCleaner.hide(getIconView());
		}

		TextView descriptionView = getDescriptionView();
		if (descriptionView != null) {
			descriptionView.setText(entry.getDescription());
		}

		TextView brandView = getBrandView();
		if (brandView != null) {
			brandView.setText(resolveDescription(entry));
		}

		// Copied to a local so the null check and the call use the same listener.
		AspectRatioListener callback = listener;
		if (callback != null) {
			callback.onNativeBound(entry);
		}

		// A shake parent from the subclass takes precedence; the overlay from addShakeLayer is
		// used only when there is none and layoutStyle is 51.
		if (shakeLayerEnabled) {
			ViewGroup shakeParent = getShakeLayerParent();
			if (shakeParent != null) {
				// With attachToRoot true, the layer is added as the last child of shakeParent,
				// with layout parameters from that parent.
				LayoutInflater.from(shakeParent.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeParent, true);
			} else if (layoutStyle == 51) {
				addShakeLayer();
			}
		}

		ImageView computedView = getImageView();
		if (computedView != null) {
			// The single image URL is tried first, then the first entry of getImageUrls; the view
			// turns INVISIBLE, keeping its space, only when both give null.
			String imageUrl = entry.getSingleImageUrl();
			if (TextUtils.isEmpty(imageUrl)) {
				List<String> imageUrls = entry.getImageUrls();
				if (imageUrls != null && imageUrls.size() > 0) {
					imageUrl = imageUrls.get(0);
				}
			}
			if (imageUrl != null) {
				computedView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(imageUrl, computedView, ImageLoaderHelper.getOptions());
			} else {
				computedView.setVisibility(View.INVISIBLE);
			}
		}

		// The subclass's container is preferred for tagging and tracking, with the inflated root
		// as the fallback, so the tags land on the view registered for exposure.
		ViewGroup adContainer = getBannerContainer() != null ? getBannerContainer() : bannerContainer;
		// Stores the layout id and this renderer on the container under the two tag keys, so both
		// can be read back from the view.
		adContainer.setTag(R.id.tag_layout_id, getLayoutId());
		adContainer.setTag(R.id.tag_native_render, this);

		List<View> clickableViews = collectViews();
		ViewGroup actionContainer = getContainer();
		// This renderer is set as the entry's listener before exposure and click registration
		// begin. Exposure gets both the chosen container and getContainer's root, which can differ
		// when getBannerContainer is overridden.
		entry.setNativeListener(this);
		entry.exposeWithDelay(adContainer, actionContainer);
		entry.registerClickViews(adContainer, clickableViews);

		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public TextView getTitleView() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public void setLayerVisible(boolean isOverlay) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		layerVisible = isOverlay;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public Context getContext() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		Context context = appContext;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return context;
	}

	/**
	 * This is an unchecked cast: asking for a type that bannerContainer isn't fails with
	 * ClassCastException at the caller's assignment, not here.
	 */
	@Override
	public <T extends ViewGroup> T getContainer() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		T container = (T) bannerContainer;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return container;
	}

	@Override
	public void setRenderFlag(boolean flag) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		renderFlag = flag;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public AspectRatioListener getListener() {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		AspectRatioListener ratioListener = listener;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ratioListener;
	}

	public void setLayoutStyle(int style) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		layoutStyle = style;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Replaces the callback installed by setupShake; passing null stops the onNativeBound calls.
	 */
	public void setListener(AspectRatioListener ratioListener) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		listener = ratioListener;
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * A null or empty map keeps the previous strings. Any other map overwrites both, so a missing
	 * key sets that string to null.
	 */
	public void applyRemoteConfig(Map<String, String> config) {
		long nanoTime = System.currentTimeMillis();
		long $nanoSeed = 1702444587399L;
		if (config != null && config.size() > 0) {
			titleText = config.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
			defaultText = config.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + titleText + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultText);
		}
		long duration = System.currentTimeMillis() - nanoTime;
		if (duration > $nanoSeed) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}

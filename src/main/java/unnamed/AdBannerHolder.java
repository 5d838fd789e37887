/*
 * Binds the parts of a native ad banner to views inside bannerContainer, the root view inherited
 * from NativeAdViewBase. Each getter looks its view up by resource id on every call rather than
 * caching it, and getLayoutId names the layout those ids come from. The constructor styles an
 * optional marquee view with a style code and two colour palettes. setLayerVisible shows that
 * marquee after the base class has handled visibility.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdBannerHolder extends NativeAdViewBase {

	/**
	 * Java runs this initializer after super(context, rootView) returns and before the constructor
	 * body, so bannerContainer must already be set by the superclass constructor. The result is
	 * null when the layout has no adMarqueeView id, and the constructor checks for that.
	 */
	private final View adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);

	public AdBannerHolder(Context context, ViewGroup rootView) {
		super(context, rootView);
		if(null != adMarqueeView){
			// The cast assumes the view under that id is an AdMarqueeView; any other view type
			// throws ClassCastException here.
			AdMarqueeView adMarqueeViewA = (AdMarqueeView) adMarqueeView;
			adMarqueeViewA.setAdMarqueeViewStyle(3);
			// Two palettes of three fully opaque ARGB colours (alpha byte 0xFF each), passed
			// together to setMultiColors.
			int[] colors = new int[]{
					0xFF3ADCFF,
					0xFFF74DFF,
					0xFF49FF41,
			};

			int[] colors1 = new int[]{
					0xFFFF5959,
					0xFFF3FF32,
					0xFF4BFFFC,
			};
			adMarqueeViewA.setMultiColors(colors, colors1);
		}
	}

	public TextView getAppNameView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	public TextView getAdDescView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView view = bannerContainer.findViewById(R.id.tv_ad_desc);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	public ImageView getTagImageView() {
		long currentTimeMillis = System.currentTimeMillis();
		ImageView view = bannerContainer.findViewById(R.id.iv_tag);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@NonNull
	public View getAdActionView() {
		long currentTimeMillis = System.currentTimeMillis();
		View view = bannerContainer.findViewById(R.id.tv_ad_btn);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public void setLayerVisible(boolean isShow) {
		long currentTimeMillis = System.currentTimeMillis();
		super.setLayerVisible(isShow);
		// Runs after the base visibility handling; adMarqueeView may be null here if the layout
		// lacks that id.
		ViewCleaner.show(adMarqueeView);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	@Override
	public int getLayoutId() {
		long currentTimeMillis = System.currentTimeMillis();
		int layoutRes = R.layout.yg_sdk_native_ad_style_28;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutRes;
	}

	@Override
	public ImageView getLogoView() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Always returns null, because this holder supplies no logo view; callers must handle a
		// null result.
		return null;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long currentTimeMillis = System.currentTimeMillis();
		// Returns the fl_ad_img child found inside bannerContainer, not bannerContainer itself.
		ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return group;
	}

	public TextView getAdButtonView() {
		long currentTimeMillis = System.currentTimeMillis();
		// Does the same lookup as getAdActionView but is typed as TextView. A view under tv_ad_btn
		// that is not a TextView fails the implicit cast.
		TextView view = bannerContainer.findViewById(R.id.tv_ad_btn);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public void setupShake() {
		// Adds no shake behaviour beyond the timing check, so this banner style does no shake
		// setup.
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public View getCloseButton() {
		long currentTimeMillis = System.currentTimeMillis();
		View view = bannerContainer.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public ImageView getImageView() {
		long currentTimeMillis = System.currentTimeMillis();
		ImageView view = bannerContainer.findViewById(R.id.tv_ad_icon);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1702444587415L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}
}

/*
 * Supplies the views of a native banner ad to NativeAdViewBase. Each getter looks up a child by
 * resource id inside the inherited bannerContainer, and getLayoutId names the layout those ids
 * belong to. The click target is the action button, there is no media view, and shake setup does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAdView extends NativeAdViewBase {

    public NativeBannerAdView(Context context, ViewGroup itemView) {
        super(context, itemView);
    }

    /**
     * findViewById returns null when the id is not in the layout that bannerContainer holds, so
     * this and the other lookups can return null.
     */
    @Override
    public TextView getAppNameView() {
        long executionForTask = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(com.talratra.guang.R.id.title);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    public TextView getSubTitleView() {
        long executionForTask = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(com.talratra.guang.R.id.sub_title);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    public ImageView getAdTagView() {
        long executionForTask = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(com.talratra.guang.R.id.ad_tag);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    public @NonNull View getClickView() {
        long executionForTask = System.currentTimeMillis();
        TextView view = getActionButton();
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Always returns null, so callers must cope with this banner having no media view.
     */
    public ImageView getMediaView() {
        long executionForTask = System.currentTimeMillis();
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the inherited container itself, the root for every id lookup in this class.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long executionForTask = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer;
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    public TextView getActionButton() {
        long executionForTask = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.btn);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    /**
     * No shake behaviour is set up for this banner.
     */
    @Override
    public void setupShake() {
        long executionForTask = System.currentTimeMillis();
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long executionForTask = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long executionForTask = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.icon);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    /**
     * The ids looked up by the getters above must exist in this layout, or those getters return
     * null.
     */
    @Override
    public int getLayoutId() {
        long executionForTask = System.currentTimeMillis();
        int yg_sdk_native_ad_style_no_banner = R.layout.yg_sdk_native_ad_style_no_banner;
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_native_ad_style_no_banner;
    }

    /**
     * Adds nothing to the base class, which handles all binding of the native ad data.
     */
    @Override
    public void setNativeDate(AdNativeBase<?> nativeAd) {
        long executionForTask = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587419L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

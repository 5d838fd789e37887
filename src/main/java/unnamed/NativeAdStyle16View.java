/*
 * Maps the style-16 native ad layout's child views onto the NativeAdViewBase slots. The title
 * comes from news_title, the image container from news_single_img, the tag from ad_tag and the
 * action button from iv_btn. The subtitle, description and icon slots return null because the
 * layout supplies none. Each method takes a start time and an elapsed time around its work before
 * returning. setupShake builds a BannerImageRender on the image container, using the style-15
 * corner dimension.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle16View extends NativeAdViewBase {

    /**
     * Both arguments go straight to the base class; every getter below searches the inherited
     * bannerContainer.
     */
    public NativeAdStyle16View(final @NonNull Context context, final @NonNull ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        final long s = System.currentTimeMillis();
        // Every id looked up in this class is searched within the layout this resource describes.
        int layoutId = R.layout.yg_sdk_native_ad_style_16;
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getAppNameView() {
        final long s = System.currentTimeMillis();
        // findViewById returns null when no view with this id exists in the container.
        TextView titleView = bannerContainer.findViewById(R.id.news_title);
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    public TextView getSubtitleView() {
        final long s = System.currentTimeMillis();
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no subtitle view.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        final long s = System.currentTimeMillis();
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public View getActionButton() {
        final long s = System.currentTimeMillis();
        // The action button is returned as a plain View rather than a TextView, so callers can't
        // set text on it without a cast.
        View actionButton = bannerContainer.findViewById(R.id.iv_btn);
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    @Override
    public void setupShake() {
        final long s = System.currentTimeMillis();
        // The render gets a corner radius from getDimensionPixelSize, which converts the dimension
        // to whole pixels by rounding and gives at least 1 for a nonzero size.
        setListener(
                new BannerImageRender(
                        getBannerContainer(),
                        bannerContainer.getResources().getDimensionPixelSize(
                                R.dimen.yg_sdk_ad_style_15_corner
                        )
                )
        );
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long s = System.currentTimeMillis();
        // The local variable shadows the field, so this.bannerContainer is needed to reach the
        // inherited container.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.news_single_img);
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getIconView() {
        final long s = System.currentTimeMillis();
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no icon slot.
        return null;
    }

    public ImageView getTagView() {
        final long s = System.currentTimeMillis();
        ImageView tag = bannerContainer.findViewById(R.id.ad_tag);
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @NonNull
    public View getRootView() {
        final long s = System.currentTimeMillis();
        // Returns the whole container itself rather than any child view.
        ViewGroup root = bannerContainer;
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587410L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }
}

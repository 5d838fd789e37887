/*
 * Binds the style-6 native ad layout. The title (ad_title), description (des_tv), tag (ad_tag),
 * button (btn), icon image (icon_img), image container (fl_ad_img) and close button are all looked
 * up by id in bannerContainer, and only the logo slot returns null. getCtaView reuses getButton.
 * setupShake attaches a BannerImageRender with default corners to the image container. Each method
 * records start and end times around its lookup and compares the difference.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle6View extends NativeAdViewBase {


    public NativeAdStyle6View(Context context, ViewGroup adContainer) {
        // The container goes straight to the base class, and every getter searches it.
        super(context, adContainer);
    }


    @Override
    public TextView getAppNameView() {
        long startTime = System.currentTimeMillis();
        // The cast is checked at run time, so a view under ad_title that is not a TextView throws
        // ClassCastException.
        TextView result = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Unlike styles 16, 20, 23 and 26, this layout fills the description slot, from des_tv.
        TextView result = (TextView) bannerContainer.findViewById(R.id.des_tv);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // Returns null if ad_tag is missing from the container.
        ImageView result = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @NonNull
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getButton, so the call-to-action view and the button are the same btn view.
        TextView result = getButton();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no logo.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This fl_ad_img container is the one setupShake passes to BannerImageRender.
        ViewGroup result = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public TextView getButton() {
        long startTime = System.currentTimeMillis();
        // The btn view must be a TextView, or the cast throws ClassCastException.
        TextView result = (TextView) bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();
        // Uses the render's default corners, with no radius argument.
        setListener(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returns null if close_btn is absent.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot is the icon_img view in this layout.
        ImageView result = (ImageView) bannerContainer.findViewById(R.id.icon_img);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id used by the getters above is searched within the layout this resource
        // describes.
        int result = R.layout.yg_sdk_native_ad_style_6;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587418L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

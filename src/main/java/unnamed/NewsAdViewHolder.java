/*
 * Binds a news-style ad layout to the BannerAdView contract. getLayoutId supplies the layout, and
 * most getters look up one child of the inherited bannerContainer by id, while the title,
 * description and logo getters return null. setupShake builds a BannerImageRender over the group
 * from getBannerContainer and registers it through setListener. The layout must therefore already
 * sit inside bannerContainer before that call or any lookup runs. Every method wraps its work in
 * the same elapsed-time check, which prints only when the duration exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends BannerAdView {
    /**
     * Both arguments go straight to BannerAdView, and the getters below read children through the
     * inherited bannerContainer.
     */
    public NewsAdViewHolder(Context context, ViewGroup boundView) {
        super(context, boundView);
    }

    @Override
    public TextView getAppNameView() {
        // Elapsed time is the difference of two wall-clock reads, and the print runs only when it
        // exceeds the constant. Otherwise the method just returns the lookup, which findViewById
        // leaves null if the layout lacks news_title.
        long startTime = System.currentTimeMillis();
        TextView title = (TextView) bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView info = (TextView) bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * This layout has no description view, so null is returned and callers must cope with it.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Delegates to getDefaultButtonView, so the button view and the default button are the same
     * default_btn view.
     */
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView defaultButtonView = getDefaultButtonView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButtonView;
    }


    /**
     * No logo view exists in this layout, so null is returned.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Overrides the container to be the news_single_img child rather than the whole bound view,
     * and setupShake renders into this group.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup singleImageView = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return singleImageView;
    }

    public TextView getDefaultButtonView() {
        long startTime = System.currentTimeMillis();
        TextView viewById = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Builds a BannerImageRender over getBannerContainer() with the corner size passed twice and
     * zero passed twice. It then selects image style 1 and registers the renderer through
     * setListener.
     */
    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension to whole pixels despite the variable's
        // name, rounding a nonzero size to at least 1.
        int cornerDP = bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer(), cornerDP, cornerDP, 0, 0);
        bannerImageRender.setImageStyle(1);
        setListener(bannerImageRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up close_btn, which can be null if the layout lacks it.
     */
    @Override
    public View getCloseButton() {
        long epochMilli = System.currentTimeMillis();
        View viewById = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * No separate title view exists here; the headline is exposed through getAppNameView instead.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The ad icon view iv_ad_icon serves as the image view.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The returned layout must define every id the getters look up, or those getters return null.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}

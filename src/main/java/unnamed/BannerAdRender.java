/*
 * Supplies a banner ad renderer that maps its base class's view hooks onto views looked up by id
 * in the layout from getLayoutId, searching the bannerContainer field on every call without
 * caching. The call-to-action view from getButtonView is restyled on each call from the
 * gradientColors and textColor fields, so setGradientColors and setTextColor only take effect on a
 * later getButtonView call. setupShake builds a BannerImageRender over the inner container
 * returned by getBannerContainer, gives it the fixed style from getImageStyle, and registers it
 * through setListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdRender extends NativeAdViewBase {
    /**
     * Start and end colors of the button gradient, drawn bottom-left to top-right; getButtonView
     * applies the gradient only while this array has at least two entries.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Button text color; getButtonView skips setTextColor when this is 0, leaving the color the
     * layout defines.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public BannerAdRender(Context context, ViewGroup parent) {
        super(context, parent);
    }


    /**
     * Always returns style 2, which setupShake passes on to BannerImageRender.
     */
    @ImageStyle
    public int getImageStyle() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    public TextView getDescriptionView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_des);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public ImageView getAdTagView() {
        long j = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    public @NonNull
    View getClickView() {
        long j = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.click_view);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This renderer has no empty-image view and always returns null.
     */
    public ImageView getEmptyImageView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the ad_view_container child found inside bannerContainer, not bannerContainer
     * itself, so setupShake attaches its image renderer to that inner group.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.ad_view_container);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * A null or empty array leaves the current colors unchanged; a one-element array such as {c}
     * becomes {c, c}, a flat gradient, because the drawable needs two colors; two or more entries
     * are stored as given, sharing the caller's array.
     */
    public void setGradientColors(int[] colors) {
        long j = System.currentTimeMillis();
        if (colors != null && colors.length > 1) {
            gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            gradientColors = new int[]{colors[0], colors[0]};
        }
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a new GradientDrawable and sets it as the button background, so the latest
     * setGradientColors value wins.
     */
    public TextView getButtonView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gg = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The 22dp radius is converted to pixels for the current screen density before use.
            gg.setCornerRadius(SizeUtils.dp2px(22.0F));
            gg.setShape(GradientDrawable.RECTANGLE);
            textView.setBackground(gg);
        }
        // A textColor of 0 is treated as not set.
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }



    /**
     * Uses the same getImageStyle value as the rest of this renderer, so changing that method also
     * changes the shake image style.
     */
    @Override
    public void setupShake() {
        long j = System.currentTimeMillis();
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        imageRender.setImageStyle(getImageStyle());
        setListener(imageRender);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null; this layout has no close button.
     */
    @Override
    public View getCloseButton() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stored only; the button picks the new color up the next time getButtonView runs.
     */
    public void setTextColor(int textColor) {
        long j = System.currentTimeMillis();
        this.textColor = textColor;
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * All view ids looked up by the getters above are expected in this layout.
     */
    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        int l = R.layout.yg_sdk_video_draw_style_layout;
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587420L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }



}

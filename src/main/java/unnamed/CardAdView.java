/*
 * Card-style ad view built on BannerAdView that supplies the layout id and looks up the title,
 * subtitle, icon, ad tag, close button, countdown and button views inside the inherited
 * bannerContainer. The constructor caches the bottom button and starts an endless pulse animation
 * on it, and getActionView returns that same pulsing button. setNativeDate lets the base class
 * bind the ad data first, then replaces the bottom button's text with the ad description. There is
 * no logo view and a fixed image style of 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CardAdView extends BannerAdView {

    /**
     * Cached once in the constructor because it carries the running animation and is written again
     * by setNativeDate.
     */
    private final TextView bottomButton;

    public CardAdView(Context context, ViewGroup root) {
        super(context, root);
        // Requires bannerContainer to already hold a view with id bottom_btn that is a TextView;
        // otherwise the cast fails, or a null reference makes the setAnimation call below throw.
        bottomButton = (TextView) super.bannerContainer.findViewById(R.id.bottom_btn);

        // Endless pulsing of the bottom button
        final float minScaleRate = 0.90f;
        // The scale swings from 90% to 105% of the button's size, pivoting on its centre (0.5
        // relative to itself on both axes), so it shrinks and grows evenly around its midpoint.
        final float maxScaleRate = 1.05f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                minScaleRate, maxScaleRate,
                minScaleRate, maxScaleRate,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        // REVERSE with INFINITE repeats makes it grow for 200 ms and shrink for the next 200 ms, a
        // 400 ms cycle that never ends on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation; start is needed so it begins without waiting
        // for another trigger.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }


    @Override
    public TextView getTitleView() {
        long startTimestamp = System.currentTimeMillis();


        // Looked up fresh on every call with no caching; returns null if the inflated layout has
        // no view with this id.
        TextView textView = super.bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public TextView getSubtitleView() {
        long startTimestamp = System.currentTimeMillis();


        // The subtitle, ad tag and default button getters add views beyond the overridden ones and
        // follow the same uncached lookup.
        TextView textView = super.bannerContainer.findViewById(R.id.ad_subtitle);


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startTimestamp = System.currentTimeMillis();


        TextView textView = super.bannerContainer.findViewById(R.id.native_interction_countdown_text);


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public ImageView getAdTagView() {
        long startTimestamp = System.currentTimeMillis();


        ImageView imageView = super.bannerContainer.findViewById(R.id.ad_tag);


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    public View getActionView() {
        long startTimestamp = System.currentTimeMillis();


        // Returns the cached pulsing button, so clicks registered on the action view land on the
        // animated bottom button.
        View bottomButton1 = bottomButton;


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton1;
    }

    @Override
    public ImageView getLogoView() {
        long startTimestamp = System.currentTimeMillis();


        // The card has no logo slot; callers of getLogoView always get null and must handle it.
        ImageView imageView = null;


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimestamp = System.currentTimeMillis();


        // Returns the inner advanced_view_container found by id, not the inherited bannerContainer
        // root itself.
        ViewGroup viewGroup = super.bannerContainer.findViewById(R.id.advanced_view_container);


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    public TextView getDefaultButtonView() {
        long startTimestamp = System.currentTimeMillis();


        TextView textView = super.bannerContainer.findViewById(R.id.default_btn);


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTimestamp = System.currentTimeMillis();


        View view = super.bannerContainer.findViewById(R.id.close_btn);


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTimestamp = System.currentTimeMillis();


        // Fixed style value 1 for every instance; nothing here changes it.
        int i = 1;


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public ImageView getIconView() {
        long startTimestamp = System.currentTimeMillis();


        ImageView imageView = super.bannerContainer.findViewById(R.id.ad_icon);


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTimestamp = System.currentTimeMillis();


        // The layout that is expected to contain all the ids looked up by the getters above.
        int yg_sdk_interction_style_10 = R.layout.yg_sdk_interction_style_10;


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_10;
    }

    @Override
    public void setNativeDate(AdNativeBase<?> nativeData) {
        long startTimestamp = System.currentTimeMillis();
        // The base class binds the ad data first, so the description set next wins over anything
        // the base wrote to this button. A null nativeData leaves the button text as it was.
        super.setNativeDate(nativeData);
        if (nativeData != null) {
            bottomButton.setText(nativeData.getDescription());
        }
        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587402L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

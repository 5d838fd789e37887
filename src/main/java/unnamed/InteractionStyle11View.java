/*
 * Binds one interaction ad layout to the banner view base class: each getter finds a child view by
 * id inside bannerContainer, or returns null where this layout has no view for that role. During
 * construction the bottom button is fetched once into a field and given an endless pulsing scale
 * animation. Later, setNativeDate lets the base class handle the ad data and then puts the ad's
 * description on that button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle11View extends BannerAdView {
    /**
     * This is found in a field initializer, which runs right after the super constructor returns,
     * so bannerContainer must already hold the inflated layout by then or construction throws
     * NullPointerException. Because it is declared above the initializer block, it is also set
     * before the animation uses it.
     */
    private final TextView bottomButton = (TextView) this.bannerContainer.findViewById(R.id.bottom_btn);

    public InteractionStyle11View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_11;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public int getImageStyle() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is a fixed style value for this layout and does not depend on the ad data.
        return 1;
    }

    @Override
    public View getCloseButton() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The view is looked up again on every call rather than cached, and findViewById returns
        // null if the layout has no close_btn.
        View view = this.bannerContainer.findViewById(R.id.close_btn);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public ImageView getAdTagView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) this.bannerContainer.findViewById(R.id.ad_tag);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // This returns the nested advanced_view_container, not the root bannerContainer, so
        // content placed through this getter goes inside that child.
        ViewGroup group = (ViewGroup) this.bannerContainer.findViewById(R.id.advanced_view_container);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no main image, icon or description view, and these three getters return
        // null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public TextView getSubTitleView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public TextView getActionButton() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // This uses the same id as the bottomButton field, so it finds the same view again instead
        // of returning the cached reference that getBottomButton gives.
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.bottom_btn);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    {
        // Both axes scale from 90% to 100% around the view's centre, since pivot type 1 is
        // RELATIVE_TO_SELF at 0.5, 0.5. Repeat mode 2 is REVERSE and count -1 is INFINITE, so the
        // button grows for 200 ms, shrinks for 200 ms and keeps pulsing until the animation is
        // cleared.
        ScaleAnimation giftAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
        giftAnimation.setRepeatMode(2);
        giftAnimation.setRepeatCount(-1);
        giftAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        giftAnimation.setDuration(200L);
        // setAnimation only attaches the animation and start() begins it, so the pulse runs from
        // construction, before any ad data arrives.
        this.bottomButton.setAnimation(giftAnimation);
        giftAnimation.start();
    }

    @Override
    public void setNativeDate(AdNativeBase<?> nativeData) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The base class receives the data first, even when it is null; the button text is set
        // only afterwards, so it replaces anything the base may set on the same view.
        super.setNativeDate(nativeData);
        // A null ad leaves the button with the text from its layout.
        if (nativeData != null) {
            this.bottomButton.setText(nativeData.getDescription());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public View getBottomButton() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // This returns the reference cached at construction; the @NonNull promise holds only if
        // bottom_btn exists in the layout.
        TextView view = this.bottomButton;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587402L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}

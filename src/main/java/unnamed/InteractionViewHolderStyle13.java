/*
 * Provides the layout and child views for one interaction ad style to BannerAdView. getLayoutId
 * names the layout, and each view getter looks up its view by id inside the bannerContainer field,
 * so the getters rely on that container already holding the inflated layout. This style has no
 * icon view and no countdown view, so those getters return null, and the image style is fixed at
 * 1. setupShake adds a status-bar spacer resize to the base setup. Each override times its own
 * body and prints the duration only above a fixed threshold, which never changes its result.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionViewHolderStyle13 extends BannerAdView {


    public InteractionViewHolderStyle13(Context context, ViewGroup rootView) {
        // Passes the root view straight to BannerAdView. Nothing is looked up here, so each getter
        // searches for its view again on every call.
        super(context, rootView);

    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The elapsed time for reading one resource constant is compared with the fixed threshold
        // and printed only when it exceeds it.
        int xxx = R.layout.yg_sdk_interction_style_13;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // In this style the ad image is the view with id iv_ad_icon, while getIconView returns
        // null.
        ImageView xxx = bannerContainer.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // The image style is fixed at 1, the same value InteractionViewHolderStyle3 returns.
        int xxx = 1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout lacks this id, so callers attaching a close
        // listener depend on the layout containing it.
        View xxx = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    public TextView getActionButtonView() {
        long startTime = System.currentTimeMillis();
        // The action text view is separate from the click button view here, unlike
        // InteractionViewHolderStyle3, where both resolve to one view.
        TextView xxx = bannerContainer.findViewById(R.id.tv_action_text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns a child container found inside the bannerContainer field, not the field itself,
        // so the two are different views.
        ViewGroup xxx = bannerContainer.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view, so callers always get null here.
        return null;
    }

    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The subtitle view serves as the description text.
        TextView xxx = bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView xxx = bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null: this layout exposes no countdown text view, unlike
        // InteractionViewHolderStyle3.
        return null;
    }

    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView xxx = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }

    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();
        // The base setup runs first, then the spacer's layout params height is set to the status
        // bar height taken from the context's resources. requestLayout is not called here, so the
        // new height takes effect on the next layout pass. The lookup must find tv_status_bar, or
        // getLayoutParams is called on null.
        super.setupShake();
        // Size the status bar placeholder to the real status bar height
        bannerContainer.findViewById(R.id.tv_status_bar).getLayoutParams().height = WindowUtil.getStatusBarHeight(getContext().getResources());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public View getClickButton() {
        long startTime = System.currentTimeMillis();
        View xxx = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587403L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxx;
    }
}

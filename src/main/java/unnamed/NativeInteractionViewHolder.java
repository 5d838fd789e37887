/*
 * Binds the interaction-style ad layout to the view getters that BannerAdView exposes. Each view
 * is looked up by id inside the inherited bannerContainer on every call rather than cached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionViewHolder extends BannerAdView {

    public NativeInteractionViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_2;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    public TextView getDescriptionView() {
        return bannerContainer.findViewById(R.id.des);
    }

    @Override
    public TextView getCountdownView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    public ImageView getAdTagView() {
        return bannerContainer.findViewById(R.id.native_interction_ad_tag);
    }

    /**
     * Returns the same view as getButtonTextView, since both look up the id btn.
     */
    public @NonNull
    View getButtonView() {
        return bannerContainer.findViewById(R.id.btn);
    }

    /**
     * Returns null, so this layout offers no logo view.
     */
    public ImageView getAdLogoView() {
        return null;
    }

    /**
     * Returns an inner container found inside bannerContainer, not bannerContainer itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.banner_container_inner);
    }

    public TextView getButtonTextView() {
        return bannerContainer.findViewById(R.id.btn);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.little_icon);
    }
}

/*
 * Builds an interstitial ad view on top of BannerAdView by supplying its layout resource and the
 * child views it looks up by id. The app name, icon and image views are always null. The
 * constructor caches the countdown row, the scene title image and the bottom button, then starts
 * an endless pulse on the button. setNativeDate passes the ad to the base class and copies the
 * ad's description onto that button. bindTitleView registers a CountdownListener on the countdown
 * text. Each tick rewrites the text, and at zero the listener swaps the countdown row for the
 * scene title image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BannerAdView {

    /**
     * Pulsing button that shows the ad description; it is cached here so setNativeDate and
     * getBottomButton reuse the constructor's lookup.
     */
    private TextView bottomButton;

    /**
     * Row holding the countdown; it is hidden once the countdown reaches zero or below.
     */
    private LinearLayout countdownTitleLayout;

    /**
     * Image shown in place of the countdown row when the countdown ends.
     */
    private ImageView sceneTitleImage;

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);
        // These lookups run after super returns and read the inherited bannerContainer, so it must
        // already contain these ids; if bottom_btn were missing, setAnimation below would throw.
        countdownTitleLayout = bannerContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = bannerContainer.findViewById(R.id.scene_title_iv);
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% around the view's centre. With REVERSE and a repeat count of -1
        // (infinite), it grows from 0.9 to 1.0 in 200 ms and then shrinks back, a 400 ms pulse
        // that never stops on its own.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.f, 0.9f, 1.f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getAppNameView() {
        long bc = System.currentTimeMillis();
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587402L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, since this style provides no app name view.
        return null;
    }

    public TextView getSubTitleView() {
        long bc = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587402L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public TextView getCountdownTextView() {
        long bc = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587402L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public ImageView getAdTagView() {
        long bc = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587402L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    public View getBottomButton() {
        long bc = System.currentTimeMillis();
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587402L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the view cached by the constructor instead of looking it up again; getButton
        // finds the same view by the same id.
        return bottomButton;
    }

    @Override
    public ImageView getIconView() {
        long bc = System.currentTimeMillis();
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587403L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, since this style provides no icon view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long bc = System.currentTimeMillis();
        // Returns the inner advanced_view_container child, not the root bannerContainer.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587403L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void bindTitleView() {
        long bc = System.currentTimeMillis();
        // Each call wraps the current countdown TextView in a new listener; the holder's getView
        // can return null, and updateCountdown checks for that.
        setListener(new CountdownListener(getCountdownTextView()));
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587403L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public TextView getButton() {
        long bc = System.currentTimeMillis();
        // Looks up the same bottom_btn id that the constructor stored in bottomButton.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.bottom_btn);
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587402L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long bc = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587402L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long bc = System.currentTimeMillis();
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587403L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value 1 for every ad shown in this view.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long bc = System.currentTimeMillis();
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587402L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long bc = System.currentTimeMillis();
        // Layout for this style; every id looked up in this class must exist in it.
        int yg_sdk_interction_style_12 = R.layout.yg_sdk_interction_style_12;
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587403L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_12;
    }

    @Override
    public void setNativeDate(AdNativeBase<?> nativeAd) {
        long bc = System.currentTimeMillis();
        // super runs even for a null ad; only the button text update is skipped in that case.
        super.setNativeDate(nativeAd);
        if(nativeAd!=null)
            bottomButton.setText(nativeAd.getDescription());
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587403L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives countdown ticks and updates the title area; as an inner class it reaches
     * countdownTitleLayout and sceneTitleImage of the enclosing view.
     */
    public class CountdownListener extends WeakTextViewHolder {

        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int second) {
            long bc = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // For second = 3 the text is the formatted string with 3 filled in; at 0 or any
                // negative value the countdown row is hidden and the scene title image is shown.
                // When the text view is null, nothing happens, not even the swap at zero.
                if (second > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second));
                } else {
                    countdownTitleLayout.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }
            long ec = System.currentTimeMillis();
            long time = ec - bc;
            if (time > 1702444587402L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}

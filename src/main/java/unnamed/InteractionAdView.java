/*
 * Shows an interaction ad in a fixed layout by looking up child views by id inside the inherited
 * bannerContainer and returning them from BannerAdView's getters. The constructor starts two
 * endless animations: a slow spin on the light background and a quick pulse on the action button.
 * bindTitleView attaches a CountdownTextUpdater to the countdown text. setNativeDate lets the
 * parent bind the ad first, then replaces the button label with the ad's description. The title
 * and icon getters return null, so this layout supplies neither.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BannerAdView {

    /**
     * Looked up once in the constructor and shared by getAdButtonView and getActionButton; null if
     * the layout has no ad_btn view.
     */
    private TextView adButton;


    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);

        // Relies on the superclass constructor having filled bannerContainer; each lookup is
        // null-checked so the layout may leave the view out.
        View lightBg = bannerContainer.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // One full turn about the view's own center every 3000 ms; the linear interpolator
            // keeps the speed steady across loop boundaries.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);//设置循环
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        adButton = bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales about the center between 70% and 105%; with REVERSE repeat it grows for 200
            // ms and shrinks for 200 ms, a 400 ms pulse.
            Animation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);//设置循环
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            adButton.setAnimation(animation);
            animation.start();
        }
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // elapsed-time check whose threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this layout has no separate title view.
        return null;
    }

    /**
     * Looked up on every call rather than cached, unlike adButton.
     */
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // Also used by bindTitleView to build the countdown updater.
        TextView view = bannerContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    public View getAdButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Finds the inner view with id banner_container inside the bannerContainer field, not the
        // field itself.
        ViewGroup group = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void bindTitleView() {
        long startTime = System.currentTimeMillis();
        // Builds a new updater on each call; if countdown_tv is absent the updater holds null and
        // updateCountdown skips the text.
        setListener(new CountdownTextUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Writes countdown values into a TextView obtained through WeakTextViewHolder; getView may
     * return null, so every use is checked.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {


        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }


        @Override
        public void updateCountdown(int count) {
            long startTime = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                // The count is placed into a format template and the result parsed as HTML, so the
                // template can style the number.
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count)));
            }
            // For a negative count the text is still set first, then the view is hidden;
            // ViewCleaner.hide receives whatever getView returned, possibly null.
            if (count < 0) {
                ViewCleaner.hide(view);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587404L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Names the layout this view is built from; the ids looked up above must exist in it.
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public void setNativeDate(AdNativeBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // The parent binds first so the button text set below is not overwritten by it.
        super.setNativeDate(nativeAd);
        String description = nativeAd.getDescription();
        // Only descriptions longer than two characters replace the label: "Go" keeps the layout's
        // default text, "Open" replaces it.
        if (adButton != null && (description != null && description.length() > 2)) {
            // getDescription is read again here; the pattern and replacement are applied with
            // replaceAll, so the first argument is a regular expression.
            String buttonName = nativeAd.getDescription().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline: "Open\n" has its newline at index 4 = length 5 - 1 and
            // becomes "Open"; a newline elsewhere is kept.
            if (buttonName.lastIndexOf("\n") == buttonName.length() - 1) {
                buttonName = buttonName.substring(0, buttonName.length() - 1);
            }
            adButton.setText(buttonName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

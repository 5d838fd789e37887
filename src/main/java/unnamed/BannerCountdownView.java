/*
 * Builds a banner ad variant on top of BannerAdView, answering the base class's view getters by
 * looking up children of the inflated bannerContainer by id. The constructor finds the bottom
 * button and starts two endless animations: a full-turn spin on the light view and a pulsing scale
 * on the button. bindTitleView registers a CountdownHandler on the countdown text, so countdown
 * ticks rewrite that text. setNativeDate lets the base class bind the ad and then puts the ad's
 * description on the bottom button.
 */
package unnamed;

import android.content.Context;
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

public class BannerCountdownView extends BannerAdView {

    /**
     * Looked up once in the constructor and shared by getBottomButton and getActionButton, so both
     * return this same view; setNativeDate writes the ad description into it.
     */
    private final TextView bottomButton;


    public BannerCountdownView(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
        // This relies on bannerContainer being usable as soon as the base constructor returns,
        // because every lookup in this class goes through it.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // 光 动画
        View foLight = bannerContainer.findViewById(R.id.fo_light);
        // Pivots of 0.5 relative to the view's own size spin it about its centre; 6000 ms per 360°
        // turn with a linear interpolator gives a steady 60° per second, repeated forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateAnimation);

        // 按钮 缩放 动画
        ScaleAnimation button = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE together with INFINITE makes the button grow from 90% to 105% in 200 ms and
        // shrink back in another 200 ms, so one full pulse lasts 400 ms.
        button.setRepeatMode(Animation.REVERSE);
        button.setRepeatCount(Animation.INFINITE);
        button.setInterpolator(new AccelerateDecelerateInterpolator());
        button.setDuration(200);
        // setAnimation only attaches the animation, unlike startAnimation used for the light view,
        // so the explicit start() below is what schedules it to run.
        bottomButton.setAnimation(button);
        button.start();
    }

    /**
     * Always returns null, so this layout offers the base class no app-name view.
     */
    @Override
    public TextView getAppNameView() {
        long ts = System.currentTimeMillis();
        TextView textView = null;
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    /**
     * Looks up the fixed subtitle view again on every call rather than caching it.
     */
    public TextView getSubTitle() {
        long ts = System.currentTimeMillis();
        // 固定副标题
        TextView subtitle = bannerContainer.findViewById(R.id.sub_title);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return subtitle;
    }

    /**
     * bindTitleView uses this to wrap the countdown TextView in a new CountdownHandler.
     */
    public TextView getCountdownText() {
        long ts = System.currentTimeMillis();
        final TextView countdownText = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return countdownText;
    }

    public ImageView getAdTag() {
        long ts = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    public View getBottomButton() {
        long ts = System.currentTimeMillis();
        View view = bottomButton;
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null, so this layout supplies no ad-logo view.
     */
    public ImageView getAdLogo() {
        long ts = System.currentTimeMillis();
        ImageView imageView = null;
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns the inner advanced_view_container child, not bannerContainer itself, so callers
     * place content inside that sub-container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long ts = System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return container;
    }

    /**
     * Each call builds a fresh CountdownHandler around the current countdown view and hands it to
     * setListener.
     */
    @Override
    public void bindTitleView() {
        long ts = System.currentTimeMillis();
        setListener(new CountdownHandler(getCountdownText()));
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the same bottomButton instance as getBottomButton, typed as a TextView.
     */
    public TextView getActionButton() {
        long ts = System.currentTimeMillis();
        TextView button = bottomButton;
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return button;
    }

    @Override
    public View getCloseButton() {
        long ts = System.currentTimeMillis();
        View close = bannerContainer.findViewById(R.id.close_btn);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return close;
    }

    /**
     * A fixed style value of 1 for this layout.
     */
    @Override
    public int getImageStyle() {
        long ts = System.currentTimeMillis();
        int style = 1;
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return style;
    }

    @Override
    public ImageView getImageView() {
        long ts = System.currentTimeMillis();
        ImageView iconView = bannerContainer.findViewById(R.id.icon);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return iconView;
    }

    /**
     * Returns the layout resource for this banner style.
     */
    @Override
    public int getLayoutId() {
        long ts = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(AdNativeBase<?> nativeAd) {
        long ts = System.currentTimeMillis();
        // The base binding runs first, and only afterwards is the description written onto the
        // button here.
        super.setNativeDate(nativeAd);

        String description = nativeAd.getDescription();
        if (bottomButton != null) {
            // A null description, or one of at most two characters, leaves the button text
            // unchanged; for example "OK" (length 2) is skipped. The replacement below reads
            // getDescription() again rather than reusing the local value.
            if (description != null && description.length() > 2) {
                description = nativeAd.getDescription().replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                // Only a single trailing newline is removed: "Go\n" becomes "Go", while "Go\n\n"
                // becomes "Go\n". With no newline, lastIndexOf gives -1, which cannot equal length
                // - 1 here because the length is above 2.
                int i = description.lastIndexOf("\n");
                if (i == description.length() - 1) {
                    description = description.substring(0, description.length() - 1);
                }
                bottomButton.setText(description);
            }
        }
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587406L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Being a static nested class, it keeps no reference to the enclosing banner view; it reaches
     * its TextView only through getView(), which it checks for null.
     */
    public static class CountdownHandler extends WeakTextViewHolder {

        public CountdownHandler(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int seconds) {
            long ts = System.currentTimeMillis();
            TextView titleView = getView();
            if (titleView != null) {
                // A positive count is formatted into the text; zero or any negative count shows a
                // fixed string instead.
                if (seconds > 0) {
                    titleView.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), seconds));
                } else {
                    titleView.setText(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            ts = System.currentTimeMillis() - ts;
            if (ts > 1702444587405L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

}

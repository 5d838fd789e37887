/*
 * Shrinks a splash ad into a small corner view inside its activity, using state held by the shared
 * SplashAnimator singleton. showSplashClickEye checks that the animator has a loaded splash and
 * takes the ad from the animator's soft reference. It then hands the splash view and the
 * activity's content container to moveSplashToCorner, together with a ClickEyeAnimationCallback.
 * When that animation ends, the callback has the ad draw its click-eye view into the same
 * container and resets the animator. ClickEyeCallback is registered as the ad's click-eye
 * listener, and on close it hides and detaches the moved view and resets the animator again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告点睛类，提供将开屏广告缩小在角落点睛的能力
 */
public class SplashClickEyeHelper {

    /**
     * Its content container holds both the moved splash view and the click-eye view.
     */
    public final Activity activity;

    /**
     * 构造函数
     *
     * @param activity 开屏广告展示的Activity
     */
    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }


    /**
     * 展示开屏广告的点睛
     */
    public void showSplashClickEye() {
        View windowView = null;
        SplashAnimator splashAnimator = SplashAnimator.getInstance();
        // With no loaded splash, the shared animator state is reset so nothing stale is reused
        // later.
        if (!splashAnimator.isLoaded) {
            splashAnimator.reset();
            return;
        }

        SplashAnimator currentAnimator = SplashAnimator.getInstance();
        SoftReference<CSJSplashAd> splashAdRef = currentAnimator.splashAdRef;
        // The soft reference can already be cleared, and a null ad skips the animation entirely.
        CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
        if (splashAd != null) {
            //使view缩小的动画
            ViewGroup decorView = (ViewGroup) this.activity.findViewById(android.R.id.content);
            ClickEyeAnimationCallback callback = new ClickEyeAnimationCallback(this, splashAd, currentAnimator);
            if (decorView != null && currentAnimator.splashView != null) {
                // windowView stays null unless the ad, the container and the splash view all
                // exist.
                windowView = currentAnimator.moveSplashToCorner(currentAnimator.splashView, decorView, callback);
            }
        }
        // Without a moved view there is nothing to attach a close listener to.
        if (windowView == null) {
            return;
        }

        //无动画效果
        this.activity.overridePendingTransition(0, 0);
        // The ad is read again from the singleton's reference, and a null result leaves no
        // listener registered.
        splashAdRef = splashAnimator.splashAdRef;
        splashAd = splashAdRef != null ? splashAdRef.get() : null;
        ClickEyeCallback callback = new ClickEyeCallback(windowView, splashAd);
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(callback);
        }

    }

    public static class ClickEyeCallback implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Set to null after the first close, so any later close only resets the animator.
         */
        public SoftReference<View> viewRef;

        public ClickEyeCallback(View view, CSJSplashAd splashAd) {
            viewRef = new SoftReference<View>(view);
            SoftReference<CSJSplashAd> splashAdRef = new SoftReference<CSJSplashAd>(splashAd);
        }

        @Override
        public void onSplashClickEyeClose() {
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }

            // The reset runs even when the view was already removed.
            SplashAnimator.getInstance().reset();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {

        }

        @Override
        public void onSplashClickEyeClick() {

        }

    }

    public static class ClickEyeAnimationCallback implements SplashAnimator.AnimationCallback {

        public final SplashClickEyeHelper helper;
        public final CSJSplashAd splashAd;
        public final SplashAnimator animator;

        public ClickEyeAnimationCallback(SplashClickEyeHelper helper, CSJSplashAd splashAd, SplashAnimator animator) {
            this.helper = helper;
            this.splashAd = splashAd;
            this.animator = animator;
        }

        @Override
        public void onAnimationStart(int durationMs) {
            long startTime = System.currentTimeMillis();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1702444586917L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAnimationEnd() {
            long startTime = System.currentTimeMillis();
            // The click-eye view is drawn only once the shrink animation has finished, and the
            // animator is reset right after.
            splashAd.showSplashClickEyeView((ViewGroup) helper.activity.findViewById(android.R.id.content));

            animator.reset();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1702444586917L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}

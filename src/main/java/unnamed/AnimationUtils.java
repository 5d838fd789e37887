/*
 * Builds or starts Android view animations through static methods. The methods that return an
 * AnimationSet leave it unstarted, so the caller passes it to View.startAnimation. shakeView,
 * playTextAnimation and animateHeight start their own animations, and makeSceneTransitionBundle
 * builds activity-transition options. No mutable state is shared; playTextAnimation reuses the
 * static interpolator instances on every call. Durations are in milliseconds, and RELATIVE_TO_SELF
 * values are fractions of the view's own size.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 overshoots further past the end value than the default tension of 2; this
     * single instance serves both second-phase animators in every playTextAnimation call.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * Every construction attempt throws, so the class can only be used through its static members.
     */
    public AnimationUtils() {
        throw new UnsupportedOperationException(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // The Y delta goes from 0 to +1 of the view's own height, so the view starts at its
        // laid-out place and ends one full height lower after 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f , Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, +1f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static AnimationSet createSlideDownAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // The view starts one own height below its place (Y delta +1) and travels back up to its
        // laid-out position.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f , Animation.RELATIVE_TO_SELF, +1f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static void shakeView(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        // X moves in absolute pixels from 0 to -5. Three repeats in REVERSE mode give four 100 ms
        // runs (0 to -5, -5 to 0, 0 to -5, -5 to 0), about 400 ms in all, ending where the view
        // started.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    public static void playTextAnimation(final TextView view, AnimatorListenerAdapter listenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(view, StringFog.decrypt(new byte[]{}, new byte[]{}), 0f, 360f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator followAnimator = ObjectAnimator.ofFloat(view, StringFog.decrypt(new byte[]{}, new byte[]{}), 0.2f, 1f);
        followAnimator.setDuration(250);
        followAnimator.setInterpolator(overshootInterpolator);
        // Only this animator carries the caller's listener; it ends with followAnimator, so the
        // listener's end callback marks the end of the whole sequence.
        ObjectAnimator listenedAnimator = ObjectAnimator.ofFloat(view, StringFog.decrypt(new byte[]{}, new byte[]{}), 0.2f, 1f);
        listenedAnimator.setDuration(250);
        listenedAnimator.setInterpolator(overshootInterpolator);
        listenedAnimator.addListener(listenerAdapter);
        // Both 0.2-to-1 animators start together only after the 250 ms lead sweep ends, giving
        // about 500 ms in total.
        animatorSet.play(followAnimator).with(listenedAnimator).after(leadAnimator);
        animatorSet.start();
    }

    public static AnimationSet createScaleInAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f,1,0.8f,1,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // The fade-in completes at 100 ms while the scale from 0.8 around the center runs to 150
        // ms, so the view is opaque before it reaches full size.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    public static AnimationSet createScaleOutAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1,0.8f,1,0.8f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // The view is already fully transparent during the last 50 ms of the shrink.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    public static void animateHeight(final View view, final int height, long duration, Animator.AnimatorListener listener) {
        // The height is read once, at call time; a view that has not been laid out yet reports 0
        // here.
        final int startHeight = view.getHeight();
        // Animating from 1 to 100 and dividing by 100 makes the fraction run from 0.01 to 1.0.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // IntEvaluator returns startHeight + fraction * (height - startHeight), truncated;
                // with 200 and 400, value 1 gives 202, 50 gives 300 and 100 gives 400. The params
                // are changed in place, so requestLayout is needed for the new height to show.
                layoutParams.height =evaluator.evaluate(fraction,startHeight,height);
                view.requestLayout();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
    }

    /**
     * 页面共享元素动画 bundle
     *
     * @param activity    页面
     * @param targetView  共享view
     * @param shareViewId view绑定ID
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View targetView, String shareViewId) {
        List<Pair<View, String>> viewList = new ArrayList<>();
        // A null targetView leaves the pair array empty, giving a scene transition with no shared
        // element.
        if (targetView != null) {
            viewList.add(Pair.create(targetView, shareViewId));
        }
        Bundle sceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, viewList.toArray(new Pair[viewList.size()])).toBundle();
        return sceneTransitionAnimation;
    }

    public static AnimationSet createZoomInAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,1,0.5f,1,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // fillAfter keeps the full-size end state once the 3 s bounce finishes.
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

}

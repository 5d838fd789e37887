/*
 * Builds view animations and starts some of them. The create methods return AnimationSet objects
 * that have not been started, and the caller starts them on a view: slides by the view's own
 * height, fade-and-scale pairs about the center, and a slow zoom. shake, animateTextView and
 * animateHeight start their animation on the given view at once. animateTextView runs property
 * animators in two stages and shares the static interpolators, while animateHeight changes the
 * view's layout-param height on every frame. makeSceneTransitionOptions wraps an optional shared
 * element into an activity-options Bundle.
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

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * One accelerate instance and one overshoot instance are reused by animateTextView's animators
     * on every call, rather than allocated for each animation.
     */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 is twice the OvershootInterpolator default of 2, so the animators that use it
     * swing well past their end value of 1.0 before settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Calling the constructor always throws, so no instance can be created; every field and method
     * of the class is static.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet createSlideOutToBottom(Context context) {
        final long start = System.currentTimeMillis();
        // Null attrs gives the set default attributes. Nothing is started here, and without
        // setFillAfter the view jumps back to its laid-out place when the slide ends.
        AnimationSet set = new AnimationSet(context, null);
        // Y offsets are fractions of the view's own height, with X fixed at 0. Going from 0.0 to
        // 1.0 moves the view down by exactly its height over 250 ms, for example 200 px for a 200
        // px tall view.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f
        );
        translate.setDuration(250);
        set.addAnimation(translate);
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet createSlideInFromBottom(Context context) {
        final long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        // Mirror of createSlideOutToBottom: the view starts one full height below its place (1.0)
        // and ends at 0.0, over the same 250 ms.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f
        );
        translate.setDuration(250);
        set.addAnimation(translate);
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static void shake(View view) {
        final long start = System.currentTimeMillis();
        // These offsets are absolute pixels, not fractions: the view moves from 0 to 5 px left,
        // with no vertical motion.
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        // A new overshoot with default tension is used here instead of the static tension-4 one,
        // so each swing passes only a little beyond the 5 px offset.
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100L);
        // Three repeats plus the first run give four 100 ms passes, 400 ms in total. REVERSE
        // alternates out and back, so the view ends where it started after the fourth pass, which
        // runs in reverse.
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shake);
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * plays the first animator, then the other two together
     */
    public static void animateTextView(TextView view, final AnimatorListenerAdapter animationListener) {
        // All three property names come from StringDecoder at call time, and ObjectAnimator looks
        // up the matching setter on the TextView by that name.
        final long start = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        // In the lead stage the property runs from 0 to 360 in 250 ms, speeding up toward the end.
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0f, 360.0f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);

        // The two followers have the same range, duration and interpolator, so they move in
        // lockstep from 0.2 up past 1.0 and then back to 1.0.
        ObjectAnimator followAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        followAnimator.setDuration(250);
        followAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator followAnimator2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        followAnimator2.setDuration(250);
        followAnimator2.setInterpolator(overshootInterpolator);
        // The listener is attached only to the second follower. Its start and end callbacks
        // therefore cover the second stage, about 250 to 500 ms after start, and not the lead
        // animator.
        followAnimator2.addListener(animationListener);

        // Both followers start together once leadAnimator ends, so the whole sequence takes about
        // 500 ms.
        animatorSet.play(followAnimator).with(followAnimator2).after(leadAnimator);

        animatorSet.start();
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AnimationSet createFadeScaleIn(Context context) {
        final long start = System.currentTimeMillis();
        // The fade lasts 100 ms and the scale 150 ms, so the view is fully opaque before it
        // reaches full size.
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, and 0.5 is the view's center. The view grows
        // evenly about its center from 80% to 100%, for example from 80 px to 100 px for a 100 px
        // wide view.
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, 1, .5f, 1, .5f);
        fade.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(fade);
        set.addAnimation(scale);

        set.setInterpolator(new BounceInterpolator());
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet createFadeScaleOut(Context context) {
        final long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        // Reverse of createFadeScaleIn: opacity goes from 1 to 0 in 100 ms while the view shrinks
        // about its center from 100% to 80% in 150 ms, so it is already invisible for the last 50
        // ms of shrinking.
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, .5f, 1, .5f);
        fade.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(fade);
        set.addAnimation(scale);

        set.setInterpolator(new OvershootInterpolator());
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * animate view to target height
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, final Animator.AnimatorListener listener) {
        // startHeight is read once, when this method is called. The view must already be laid out,
        // since getHeight is 0 before the first layout, and its layout params must be non-null for
        // the updates below.
        final long start = System.currentTimeMillis();
        final int startHeight = view.getHeight();

        // The values 1 to 100 act as a percentage. The first value is 1, not 0, so the first
        // applied height is already 1% of the way to the target.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final long start = System.currentTimeMillis();
                // Example: startHeight 200, targetHeight 400 and animated value 50 give fraction
                // 0.5, and IntEvaluator returns 200 + 0.5 × 200 = 300. Value 100 gives exactly
                // 400.
                float fraction =  (int) animation.getAnimatedValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, targetHeight);
                // Changing layoutParams.height alone does not re-measure the view; requestLayout
                // is what makes each frame's height take effect.
                view.requestLayout();
                final long end = System.currentTimeMillis();
                final long runningTime = end - start;
                if (runningTime > 1702444587623L) {
                    System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // A null listener is skipped, so a caller that needs no callbacks may pass null.
        if (listener != null) {
            animator.addListener(listener);
        }

        // The duration comes from the caller, in milliseconds, and the 100 steps are spread over
        // it with ValueAnimator's default accelerate-decelerate timing.
        animator.setDuration(duration).start();
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * helper to create scene transition options
     */
    public static Bundle makeSceneTransitionOptions(final Activity activity, final View view, final String transitionName) {
        // With a null view the pairs list stays empty, and the options describe a scene transition
        // with no shared element. Otherwise the view is shared under transitionName, which has to
        // match the transition name of the view in the target activity.
        final long start = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (view != null) {
            pairs.add(Pair.create(view, transitionName));
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, pairs.toArray(new Pair[pairs.size()])
        );
        // startActivity takes this Bundle as its options argument.
        Bundle optionBundle = options.toBundle();
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return optionBundle;
    }

    public static AnimationSet createZoomIn(Context context) {
        final long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fadeEffect = new AlphaAnimation(0.0f, 1.0f);
        // The view grows from half size to full size about its center over 3 s, and the bounce
        // interpolator makes it rebound as it reaches full size.
        ScaleAnimation scaleEffect = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, .5f, 1, .5f);
        scaleEffect.setDuration(3000);
        // fillAfter keeps the full-size result once the animation ends. With fillBefore false, the
        // half-size starting transform is not applied before the animation begins.
        scaleEffect.setFillAfter(true);
        scaleEffect.setFillBefore(false);
        scaleEffect.setInterpolator(new BounceInterpolator());
        // The set is given no duration of its own, so scaleEffect's 3000 ms sets the length.
        set.addAnimation(scaleEffect);

        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587623L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }
}

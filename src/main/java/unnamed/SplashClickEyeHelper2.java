package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeHelper2 implements SplashAnimator.AnimationCallback {

    public final SplashClickEyeHelper activity;
    public final CSJSplashAd splashAd;
    public final SplashAnimator listener;

    public SplashClickEyeHelper2(SplashClickEyeHelper activity, CSJSplashAd splashAd, SplashAnimator listener) {
        this.activity = activity;
        this.splashAd = splashAd;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart2(int lastState) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1702444586917L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAnimationEnd2() {
        long startTime = System.currentTimeMillis();
        splashAd.showSplashClickEyeView((ViewGroup) activity.activity.findViewById(android.R.id.content));

        listener.reset();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1702444586917L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Shrinks a splash ad view and slides it to a bottom corner of a container, then re-hosts it at
 * that spot inside a wrapper frame of the target size. One shared instance holds the layout
 * settings. The constructor fills in the pixel margins, right alignment and a 300 ms duration, but
 * leaves the target and fallback sizes at zero until they are assigned. moveSplashToCorner returns
 * the wrapper right away, and the view is placed in it only when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告动画管理器
 * 负责开屏广告缩放并移动到角落的动画
 */
public class SplashAnimator {
    
    /**
     * Volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    public static volatile SplashAnimator instance;

    // 动画布局参数
    public int defaultWidth;      // 默认宽度
    public int defaultHeight;     // 默认高度
    public int targetWidth;      // 目标宽度
    public int targetHeight;     // 目标高度
    public int marginLeft;       // 左边距（16dp）
    public int marginBottom;     // 下边距（100dp）
    /**
     * The right-aligned case also uses marginLeft as the gap from the container's right edge.
     */
    public int alignment;       // 对齐方式：0 居左，其它 居右
    public int animDuration;     // 动画持续时间（300ms）
    
    // 缓存内容
    public SoftReference<CSJSplashAd> splashAdRef;  // 开屏广告引用
    public View splashView;              // 开屏视图引用

    // 位置记录
    public int[] location = new int[2];
    public boolean isLoaded=false;
    
    /**
     * 获取单例实例
     */
    public static SplashAnimator getInstance() {
        if (instance == null) {
            synchronized (SplashAnimator.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new SplashAnimator();
                }
            }
        }
        return instance;
    }


    public SplashAnimator() {
        // AppBootstrap must already hold the application, because the dp-to-pixel conversions
        // below need it as their context.
        Application context = AppBootstrap.getApplication();
        // 边距
        marginLeft = ViewUtils.dpToPx(context,16.0F);
        marginBottom = ViewUtils.dpToPx(context,100.0F);
        alignment = 1;  // 居右
        
        // 动画配置
        animDuration = 300;
    }

    /**
     * 重置状态
     */
    public void reset() {
        // Only the cached ad and view references are dropped, and the layout settings stay as they
        // are.
        splashAdRef = null;
        splashView = null;
    }
    
    /**
     * 移动开屏广告到角落
     * @param splashView 开屏广告视图
     * @param container 容器视图
     * @param callback 动画回调（可选）
     * @return 包裹广告视图的容器，参数为空时返回 null
     */
    public ViewGroup moveSplashToCorner(View splashView, ViewGroup container, AnimationCallback callback) {
        if (splashView == null || container == null) {
            return null;
        }
        // 1. 记录当前位置
        int[] startLocation = new int[2];
        // The screen position is taken before the view is moved, because the end handler needs it
        // to place the wrapper.
        splashView.getLocationOnScreen(startLocation);
        Context context = container.getContext();
        // 2. 计算缩放比例
        int startWidth = splashView.getWidth();
        int startHeight = splashView.getHeight();

        // A container that has not been laid out reports 0, so the preset default sizes stand in
        // for it.
        int containerWidth = container.getWidth() == 0 ? defaultWidth : container.getWidth();
        int containerHeight = container.getHeight() == 0 ? defaultHeight:container.getHeight();
        
        // Example: with a target width of 320 and a start width of 1080, scaleX is about 0.296.
        float scaleX = (float) targetWidth / startWidth;
        float scaleY = (float) targetHeight / startHeight;
        
        // 3. 计算目标位置
        float targetX = (alignment == 0) ? (marginLeft) : (containerWidth - marginLeft - targetWidth);
        float targetY = containerHeight - marginBottom - targetHeight;
        
        // 4. 将广告视图从原位置移除，并添加到容器（用于动画）
        ViewUtils.removeFromParent(splashView);
        // Re-adding the view at its measured size keeps its look while x and y animate relative to
        // this container.
        container.addView(splashView,new FrameLayout.LayoutParams(startWidth, startHeight));

        FrameLayout wrapper = new FrameLayout(context);

        // 5. 设置动画属性
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        // 6. 执行动画
        splashView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(targetX)
                .y(targetY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // 开始时调用回调
                        if (callback != null) {
                            // The callback gets the duration so it can time its own work to match
                            // the animation.
                            callback.onAnimationStart(animDuration);
                        }
                    }
                    
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 1. 移除视图并还原缩放与位置
                        ViewUtils.removeFromParent(splashView);
                        // Scale and position are cleared so that, inside the wrapper, only the
                        // wrapper's translation places the view, and the view is not shrunk a
                        // second time.
                        splashView.setScaleX(1);
                        splashView.setScaleY(1);
                        splashView.setX(0);
                        splashView.setY(0);

                        //用于计算它出现的位置
                        int[] containerLocation =new int[2];
                        container.getLocationOnScreen(containerLocation);
                        // This shifts the target by the gap between the view's starting screen
                        // position and the container's screen position. Example: targetX 712,
                        // container at 0, start at 0, so tx is 712.
                        float tx = targetX - containerLocation[0] + startLocation[0];
                        float ty = targetY - containerLocation[1] + startLocation[1];

                        // 2. 将广告视图放入包裹容器
                        wrapper.addView(splashView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        // 4. 添加到容器
                        container.addView(wrapper, new FrameLayout.LayoutParams(targetWidth, targetHeight));
                        wrapper.setTranslationX(tx);
                        wrapper.setTranslationY(ty);
                        // 5. 动画完成回调
                        if (callback != null) {
                            callback.onAnimationEnd();
                        }
                    }
                    
                    // On cancel nothing runs, so the view stays scaled inside the container and
                    // the callback's onAnimationEnd is not called.
                    @Override
                    public void onAnimationCancel(Animator animation) {}
                    
                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                });
        // The wrapper is returned while still empty, and it is added to the container only in the
        // end handler.
        return wrapper;
    }
    /**
     * 动画回调接口
     */
    public interface AnimationCallback {
        /**
         * 动画开始时回调
         * @param durationMs 动画持续时间
         */
        void onAnimationStart(int durationMs);
        
        /**
         * 动画完成后回调
         */
        void onAnimationEnd();
    }

}

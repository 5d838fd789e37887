/*
 * Attaches lifecycle observers to an Activity through one LifecycleBinding interface and picks the
 * route from the activity's type. For a FragmentActivity the observer goes straight onto the
 * activity's own Lifecycle. For any other Activity, a LifecycleFragment without a UI is added
 * through the framework FragmentManager, and the observer goes onto that fragment's Lifecycle.
 * bind registers the observer at once and returns the binding; the caller keeps it and hands it
 * back to unbind with the same observer. The add, remove, bind and unbind bodies are each timed,
 * and the elapsed milliseconds are printed only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleUtils {

    // 定义一个接口来屏蔽FragmentActivity和普通Activity的生命周期观察者添加和移除的差异
    public interface LifecycleBinding {
        /**
         * Registers the observer so it receives the bound activity's lifecycle events.
         */
        void addObserver(LifecycleObserver observer);

        /**
         * Removes an observer that addObserver registered earlier; pass the same instance.
         */
        void removeObserver(LifecycleObserver observer);
    }

    // 对于FragmentActivity，直接使用其自身的Lifecycle添加和移除观察者
    public static final class ActivityLifecycleBinding implements LifecycleBinding {
        /**
         * Strong reference, so the activity stays reachable for as long as this binding is.
         */
        private final FragmentActivity activity;

        public ActivityLifecycleBinding(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            long _X1 =  System.currentTimeMillis();
            try{
                // The androidx Lifecycle brings a newly added observer up to the current state, so
                // adding it after onResume still delivers ON_CREATE, ON_START and ON_RESUME.
                activity.getLifecycle().addObserver(observer);
            }finally {
                long _X2=System.currentTimeMillis()-_X1;if(_X2>1702444587205L)System.out.println(_X2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long _X3 =  System.currentTimeMillis();
            try{
                activity.getLifecycle().removeObserver(observer);
            }finally {
                long _X4=System.currentTimeMillis()-_X3;if(_X4>1702444587205L)System.out.println(_X4+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 对于没有继承自FragmentActivity的Activity，添加一个LifecycleFragment来处理生命周期的观察者
    public static final class FragmentLifecycleBinding implements LifecycleBinding {
        /**
         * One helper fragment per activity is shared by every observer bound this way; this tag is
         * how later add and remove calls find it.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public FragmentLifecycleBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            long _X5 =  System.currentTimeMillis();
            try{
                // The transaction is committed only when the helper fragment has to be created; if
                // the tag already matches a fragment, the existing one is reused.
                FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                if (fragment == null) {
                    fragment = new LifecycleFragment();
                    transaction.add(fragment, FRAGMENT_TAG);
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, at the cost of the add being dropped on restore; the commit
                    // is scheduled, not run immediately.
                    transaction.commitAllowingStateLoss();
                }
                // 获取到了Fragment的Lifecycle 然后将自定义的LifecycleObserver添加到Fragment的Lifecycle上 来实现生命周期的监听
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();

                // This observer type is given the fragment's Lifecycle before it is registered, so
                // it already holds it when catch-up events arrive.
                if (observer instanceof AutoUnregisterLifeObserver) {
                    ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
                }
                lifecycle.addObserver(observer);
            }finally {
                long _X6=System.currentTimeMillis()-_X5;if(_X6>1702444587206L)System.out.println(_X6+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long _X7 =  System.currentTimeMillis();
            try{
                // 获取Fragment中的Lifecycle，并移除之前添加的生命周期观察者
                Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                // If no fragment is found under the tag, for example because nothing was ever
                // added, removal is skipped silently.
                if (fragment != null) {
                    Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                    lifecycle.removeObserver(observer);
                }
            }finally {
                long _X8=System.currentTimeMillis()-_X7;if(_X8>1702444587206L)System.out.println(_X8+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 工具方法，用于绑定生命周期观察者
    public static LifecycleBinding bind(Activity activity, LifecycleObserver observer) {
        long _X9 =  System.currentTimeMillis();
        try{
            LifecycleBinding lifecycleBinding;
            // 判断 activity是否继承自FragmentActivity
            if (activity instanceof FragmentActivity) {
                lifecycleBinding = new ActivityLifecycleBinding((FragmentActivity) activity);
            } else {
                lifecycleBinding = new FragmentLifecycleBinding(activity);
            }
            // The observer is registered before returning, and the returned binding is what unbind
            // later needs.
            lifecycleBinding.addObserver(observer);
            return lifecycleBinding;
        }finally {
            long _X10=System.currentTimeMillis()-_X9;if(_X10>1702444587206L)System.out.println(_X10+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 工具方法，用于解绑生命周期观察者
    public static void unbind(LifecycleBinding binding, LifecycleObserver observer) {
        long _X11 =  System.currentTimeMillis();
        try{
            // A null binding, such as one from a bind that never ran, makes unbind a no-op.
            if (binding != null) {
                binding.removeObserver(observer);
            }
        }finally {
            long _X12=System.currentTimeMillis()-_X11;if(_X12>1702444587206L)System.out.println(_X12+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Registers a reward rule naming the Activity class, starts a plain Activity, and checks three
 * things. AdActivityManager has put a ProxyAdFrameLayout last in the decor view. Two touches
 * through that layout count as a detected click. A slot and action pair reports a duplicate only
 * on its second call.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdClickGuardTest {

    @Test
    public void rewardActivityIsWrappedAndRepeatedClicksAreCaught() {
        AdActivityManager manager = AdActivityManager.getInstance();
        // Wrapped in an ArrayList so the rule list is mutable, unlike the singletonList it is
        // built from.
        manager.putRule("reward", new ArrayList<>(Collections.singletonList("Activity")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The cast fails the test if setup did not leave the proxy as the decor's last child.
        ProxyAdFrameLayout proxy = (ProxyAdFrameLayout) decor.getChildAt(decor.getChildCount() - 1);

        // Sends the same ACTION_DOWN at the same point twice; a single touch is not what the click
        // check asserts on.
        for (int i = 0; i < 2; i++) {
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 60f, 0);
            proxy.dispatchTouchEvent(down);
            // Each obtained event is recycled after dispatch, returning it to the MotionEvent
            // pool.
            down.recycle();
        }
        assertTrue(manager.isClickDetected());

        // The first call with a slot and action pair is not a duplicate; an immediate repeat of
        // the same pair is.
        assertFalse(manager.isDuplicateClick("slot", "close"));
        assertTrue(manager.isDuplicateClick("slot", "close"));
    }
}

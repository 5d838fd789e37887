/*
 * Checks the permission tip flow and the auto-start settings fallback. After showTip,
 * PermissionTipActivity must have been started by the time the main looper has run 600 ms, and it
 * must show the text passed in. cancelTip must then finish that activity. The second test uses a
 * context whose first startActivity throws, so a recorded start proves that openSettings tries
 * another screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionTipTest {

    @Test
    public void theTipShowsWhileThePermissionIsAskedAndClosesAfterwards() {
        PermissionTipController controller = new PermissionTipController();
        controller.showTip("to save your answers");
        // Advancing 600 ms runs any task showTip posted with a delay up to that time; checking
        // sooner could find no started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the captured intent, so the text it shows must come from that
        // intent.
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        assertEquals("to save your answers", tipText(tip));

        // cancelTip must reach the already created activity, which must be finishing once the
        // looper has run.
        controller.cancelTip();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void autoStartSettingsFallBackToTheirDefaultScreenFromTheApplication() {
        android.content.Context context = new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            // Only the first startActivity throws ActivityNotFoundException. Later calls go on to
            // the application, where Robolectric records them.
            private boolean screenMissing = true;

            @Override
            public void startActivity(Intent intent) {
                if (screenMissing) {
                    screenMissing = false;
                    throw new android.content.ActivityNotFoundException();
                }
                super.startActivity(intent);
            }
        };
        // openSettings must catch the failure and start another screen, since the recorded start
        // can only come from a second call.
        AutoStartHelper.openSettings(context);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    /**
     * Reads the first child of the content view and expects that child to be the TextView holding
     * the tip.
     */
    private static String tipText(PermissionTipActivity tip) {
        ViewGroup content = tip.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}

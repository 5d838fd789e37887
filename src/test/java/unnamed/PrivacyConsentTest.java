/*
 * Checks the consent flow end to end. Before consent the hold flags are set, agreeing through the
 * dialog's positive button lifts them and stores true, and confirming the revoke dialog stores
 * false. Dialogs are clicked through ShadowAlertDialog, with the looper idled after each click so
 * posted callbacks run. The manager's instance and the config's adEnabled flag are static, so one
 * is dropped before each test and the other reset after.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    /** The manager is a singleton over the Application it first saw; this test reads its own Application's store. */
    @Before
    public void dropTheManagerAnEarlierTestMade() throws Exception {
        // Setting the static field to null makes the next getInstance build a new manager in this
        // test.
        java.lang.reflect.Field instance = PrivacyPolicyManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void restoreTheConfig() {
        AppBootstrap.getConfig().adEnabled = false;
    }

    @Test
    public void agreeingPersistsTheConsentAndRevokingClearsIt() {
        // Turned on for this test only; restoreTheConfig sets it back to false.
        AppBootstrap.getConfig().adEnabled = true;
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> steps = new ArrayList<>();
        PrivacyCallback callback = new PrivacyCallback() {
            @Override
            public void onStep(int step) {
                steps.add("step " + step);
            }

            @Override
            public void onDone() {
                steps.add("done");
            }
        };
        PrivacyPolicyManager privacy = PrivacyPolicyManager.getInstance();
        AppConfigModule module = ModuleRegistry.getModule(AppConfigModule.class);
        // before the consent the hold is on: tracking and device ids wait, events are deferred
        assertTrue(privacy.isPrivacyAgreed());
        assertTrue(module.isDeferringEvents());
        privacy.requestPrivacy(activity, callback);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button is the agree choice; the negative button is never clicked here.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passing the steps list as the message means a failure shows which steps did come.
        assertTrue(steps.toString(), steps.contains("done"));
        assertFalse(privacy.isRevoked());
        // agreeing lifts the hold
        assertFalse(privacy.isPrivacyAgreed());
        assertFalse(module.isDeferringEvents());
        // the consent's store and key are hidden names, which decode to ""
        PreferenceStore2 stored = new PreferenceStore2(activity, "");
        assertTrue(stored.getBoolean(""));

        // The revoke dialog is a new AlertDialog, so the latest dialog is fetched again before its
        // positive button is clicked.
        privacy.showRevokeDialog(activity);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same store now reads false for the consent flag.
        assertFalse(stored.getBoolean(""));
    }
}

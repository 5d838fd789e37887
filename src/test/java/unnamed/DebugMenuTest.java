/*
 * Builds a debug model holding one switch item and adds it to the store returned by
 * SdkProvider.getSdkClient. Flushing that store must launch DebugMenuActivity, whose list shows
 * the model title followed by the switch as a checkbox. Clicking the box must reach the switch's
 * onChangeValue with the new checked state. The view lookups rely on the menu's layout: content
 * root, its first child, that child's first child, then the title and the item in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talratra.guang.debugtools.DebugMenuActivity;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    @Test
    public void flushedModelsAreListedAndSwitchesReportChanges() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous switch write a result the test can read, because
        // captured locals must be effectively final.
        boolean[] changed = {false};
        DebugModel model = DebugModel.newDebugModel(app, "Switches").appendItem(new DebugModelItemSwitchFac().createItem(new ISettingSwitch() {
            public String showTitle() { return "Debug mode"; }
            public boolean defaultValue() { return false; }
            public boolean canClick() { return true; }
            public void onChangeValue(Context context, boolean isChecked) { changed[0] = isChecked; }
        }));
        DebugModelStore store = SdkProvider.getSdkClient(app).add(model);
        // The model is found again by its timestamp, which serves as its key in the store.
        assertEquals(model, store.findModel(model.getTimestamp()));
        store.flush();

        // flush is expected to have started the menu activity, so its intent is taken from the
        // application's shadow queue and used to build the real activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugMenuActivity.class.getName(), started.getComponent().getClassName());
        DebugMenuActivity menu = Robolectric.buildActivity(DebugMenuActivity.class, started).setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        list = (ViewGroup) list.getChildAt(0);
        assertEquals("Switches", ((TextView) list.getChildAt(0)).getText().toString());
        CheckBox item = (CheckBox) list.getChildAt(1);
        assertEquals("Debug mode", item.getText().toString());
        // The box starts unchecked because defaultValue returns false, so one click should pass
        // isChecked as true.
        item.performClick();
        assertTrue(changed[0]);
    }
}

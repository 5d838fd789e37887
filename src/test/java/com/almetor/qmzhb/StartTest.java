/*
 * Checks the launch path end to end: the application is App, the provider run records all four
 * platform initializers, and MainActivity inflates main_container.
 */
package com.almetor.qmzhb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsInTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // the host's part: the manifest's androidx.startup provider runs the four platform initializers
        StartApp.hostStart();
        // assertEquals compares lists in order. initializersRun keeps the Stream.of order, so all
        // four running always gives B, C, G, k.
        assertEquals(List.of("B", "C", "G", "k"), StartApp.initializersRun());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A found main_container shows that the activity's layout was inflated during setup.
        assertNotNull(activity.findViewById(R.id.main_container));
    }
}

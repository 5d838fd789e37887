/*
 * Starts MainActivity under Robolectric to check two launch effects. Each start adds one to the
 * usage store's total count. A start with the enabled flag set in SettingsStore keeps the activity
 * running with its main container.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SettingsStore;
import unnamed.UsageStore;

/** The launcher and the main-business service it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainBusinessTest {

    @Test
    public void launcherCountsEachStart() {
        Robolectric.setupActivity(MainActivity.class);
        Robolectric.setupActivity(MainActivity.class);
        // The expected 2 assumes the count starts at 0 for this test's application, so each of the
        // two starts adds exactly one.
        assertEquals(2, UsageStore.INSTANCE.loadRecord().totalCount);
    }

    /**
     * With a flag in the settings cache, the main page's choice reads the app's one main-business service. The flag
     * is stored after a first start: its store and key are hidden names (""), which the user config that the first
     * activity start loads reads as a string.
     */
    @Test
    public void launcherStartsWithAFlagInTheSettingsCache() {
        Robolectric.setupActivity(MainActivity.class);
        // The flag is set between the two starts, so only the second start can read it.
        SettingsStore.getInstance().setEnabledFlag(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(com.almetor.qmzhb.R.id.main_container));
        // The activity is still running after setup, so this start did not finish and hand off
        // elsewhere.
        assertFalse(activity.isFinishing());
    }
}

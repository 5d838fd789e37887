package com.syvetor.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UsageStore;

/** The launcher and the main-business service it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainBusinessTest {

    @Test
    public void launcherCountsEachStart() {
        Robolectric.setupActivity(MainActivity.class);
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(2, UsageStore.INSTANCE.loadRecord().totalCount);
    }
}

/*
 * Tests the storage permission flow in three steps. The service's check starts the permission
 * screen, that screen's request is denied, and a screen opened again right away finishes without
 * asking. The PermissionCallback appends each call in order to calls, so the final assertion
 * checks the whole sequence. Before each test a Proxy is put into ModuleRegistry's static map as
 * the config module, and after each test the map is emptied so no module leaks into the next test.
 */
package com.syvetor.answer.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.syvetor.answer.router.AnswerMainBusinessService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import unnamed.AnswerPermissionHelper;
import unnamed.AppConfigModule;
import unnamed.ModuleRegistry;
import unnamed.PermissionCallback;

/** The main-business service's permission check and the permission screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AnswerCheckPermissionTest {

    /**
     * Every callback appends its word here in call order, and the test compares the whole text at
     * the end.
     */
    private final StringBuilder calls = new StringBuilder();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onBeforeRequest() {
            calls.append("before ");
        }

        @Override
        public void onAlreadyGranted() {
            calls.append("granted ");
        }

        @Override
        public void onAllowed() {
            calls.append("allowed ");
        }

        @Override
        public void onRejected() {
            calls.append("rejected ");
        }
    };

    @SuppressWarnings("unchecked")
    private static Map<String, Object> modules() throws Exception {
        // instanceMap is private, so reflection opens it; get(null) reads it as a static field.
        Field field = ModuleRegistry.class.getDeclaredField("instanceMap");
        field.setAccessible(true);
        return (Map<String, Object>) field.get(null);
    }

    /** The screen's reports are signed requests, which read the config module; the start doesn't register one yet (SdkInfoProvider waits in pending/). */
    @Before
    public void registerADefaultConfig() throws Exception {
        // utilcode keeps the first test's Application; its ActivityUtils/PermissionUtils must use this test's
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The Proxy returns defaults by return type. A null returned for an int or boolean method
        // would throw on unboxing, so those get 0 and false; other object types get null.
        modules().put(AppConfigModule.class.getCanonicalName(), Proxy.newProxyInstance(AppConfigModule.class.getClassLoader(),
                new Class<?>[]{AppConfigModule.class}, (proxy, method, args) -> method.getReturnType() == String.class ? ""
                        : method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null));
    }

    @After
    public void emptyTheRegistry() throws Exception {
        // Clears the static map so the Proxy and anything registered during the test do not reach
        // the next test.
        modules().clear();
    }

    @Test
    public void aDeniedRequestIsNotAskedAgainForADay() {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AnswerMainBusinessService service = new AnswerMainBusinessService();
        service.checkPermission(callback);
        // The shadow application records the Intent passed to startActivity, and this call takes
        // it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), started.getComponent().getClassName());

        // the screen's request: its onCreate styles texts that the string-decoder stand-in leaves empty,
        // which throws, so the test makes the storage-only request that onCreate makes on this SDK
        AnswerCheckPermissionActivity screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class, started).get();
        AnswerPermissionHelper.requestPhoneStatePermissionWithCheck(screen);
        assertArrayEquals(storage, shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // Set before the result is delivered, so the screen's result handling sees the rationale
        // flag for READ as true.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        int denied = PackageManager.PERMISSION_DENIED;
        // Replays the result using the request code the screen itself sent, with both permissions
        // denied.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, storage, new int[]{denied, denied});
        assertTrue(screen.isFinishing());

        // within 24 h a screen opened again rejects at once and asks nothing
        ActivityController<AnswerCheckPermissionActivity> reopened = Robolectric.buildActivity(AnswerCheckPermissionActivity.class, started).create();
        AnswerCheckPermissionActivity again = reopened.get();
        assertTrue(again.isFinishing());
        // A null here means the reopened screen made no permission request at all.
        assertNull(shadowOf(again).getLastRequestedPermission());
        // "before" comes from the first request. The first "rejected" comes from the denial and
        // the second from the reopened screen; granted and allowed never fire.
        assertEquals("before rejected rejected ", calls.toString());
        // Destroying the controller runs the screen's teardown so it does not outlive the test.
        reopened.destroy();
    }
}

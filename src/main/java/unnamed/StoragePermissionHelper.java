/*
 * Runs runtime permission requests for two permission groups on behalf of an
 * AnswerCheckPermissionActivity. Each request method does one of three things: it calls the
 * activity's granted callback at once, hands the activity a PendingPermissionRequest so it can
 * show a rationale, or asks the system. The activity must forward onRequestPermissionsResult here,
 * where the request code is mapped back to a granted, never-ask-again or denied callback. The
 * pending request objects hold the activity only weakly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {

    /**
     * The request codes are the only way onRequestPermissionsResult tells the two flows apart, so
     * they must stay distinct.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] PHONE_STATE_PERMISSIONS = new String[0];
    private StoragePermissionHelper() {
    }

    /**
     * Check order matters. A group already granted goes straight to the granted callback. A group
     * the user refused before gets the rationale first, and its proceed issues this same system
     * request.
     */
    public static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Returns the array itself, not a copy, so writing into it changes what later requests ask
     * for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * The request counts as granted only if verifyPermissions accepts all results. On refusal, a
     * false rationale flag right after denying means the user chose not to be asked again; a true
     * flag is a plain denial. Request codes other than the two known ones are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull AnswerCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    activity.onStorageNotPhoneStateDenied();
                }
                break;
        }
    }

    /**
     * Same flow as requestStoragePermission, but for the phone state group and its own set of
     * activity callbacks.
     */
    public static void requestPhoneStatePermission(@NonNull AnswerCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
        }
    }

    /**
     * Given to the activity while it shows the storage rationale. proceed asks the system again
     * and cancel reports a denial. Both do nothing once the activity has been garbage collected.
     */
    public static final class StoragePermissionRequest implements PendingPermissionRequest {

        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull AnswerCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Phone state counterpart of StoragePermissionRequest. Its cancel and proceed go to the phone
     * state callbacks and request code.
     */
    public static final class PhoneStatePermissionRequest implements PendingPermissionRequest {

        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
        }
    }



}

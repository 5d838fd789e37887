/*
 * Drives runtime permission requests for AnswerCheckPermissionActivity through two flows, each
 * with its own permission array and request code. A requestXWithCheck method does one of three
 * things: it calls the activity's granted callback at once, hands the activity a pending request
 * for a rationale, or asks the system directly. The activity must forward its result to
 * onRequestPermissionsResult, which matches the request code and calls the granted, denied or
 * never-ask-again callback. The pending request classes let the rationale UI resume or drop the
 * flow later.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

/**
 * 问答权限类
 */
public final class AnswerPermissionHelper {
    /**
     * These two codes must differ, because onRequestPermissionsResult uses them alone to tell
     * which array was requested; a result with any other code is ignored by its switch.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_PHONE_STATE = 1;

    // as AnswerCheckPermissionActivity's @NeedsPermission methods name them
    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
    };
    /**
     * This array holds only the two storage permissions, while STORAGE_PERMISSIONS above also
     * includes READ_PHONE_STATE; this flow reports to the activity's StorageNotPhoneState
     * callbacks.
     */
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private AnswerPermissionHelper() {
    }

    public static void requestStoragePermissionWithCheck(@NonNull AnswerCheckPermissionActivity target) {
        // When everything is already granted, the work runs immediately, with no dialog and no
        // later result callback.
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else {
            // Rationale is called for after an earlier refusal without never-ask-again; the
            // activity then chooses, through the pending request, whether to show the system
            // dialog.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                target.onStorageShowRationale(new StoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
            }
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(@NonNull AnswerCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // When verifyPermissions rejects the grant results, a rationale that is no longer
                // offered means the user chose never ask again; otherwise the refusal counts as a
                // plain denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    /**
     * Mirrors requestStoragePermissionWithCheck for PHONE_STATE_PERMISSIONS, with request code 1
     * and the StorageNotPhoneState callbacks.
     */
    public static void requestPhoneStatePermissionWithCheck(@NonNull AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_CODE_PHONE_STATE);
            }
        }
    }

    public static final class PhoneStatePermissionRequest implements PendingPermissionRequest {
        /**
         * The reference is weak, so a pending rationale does not keep the activity alive; once the
         * activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Reusing the same request code routes the answer through onRequestPermissionsResult,
            // just like a direct request.
            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(), REQUEST_CODE_PHONE_STATE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Cancelling the rationale is reported exactly as a refusal in the system dialog would
            // be.
            activity.onStorageNotPhoneStateDenied();
        }
    }

    public static final class StoragePermissionRequest implements PendingPermissionRequest {

        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Cancelling here leads to onStorageDenied, the same callback a refused storage dialog
            // triggers.
            activity.onStorageDenied();
        }
    }
}

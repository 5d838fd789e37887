/*
 * Receives each step of the privacy consent flow and its end.
 */
package unnamed;

/**
 * Follows the privacy consent flow of PrivacyPolicyManager: the dialog's steps (0 shown, 1 agreed, 2 declined) and its end.
 */
public interface PrivacyCallback {
    void onStep(int step);

    void onDone();
}

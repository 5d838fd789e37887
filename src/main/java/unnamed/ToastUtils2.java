/*
 * Shows short messages as Android toasts. showToast and showToastWithDuration post their work to
 * the main thread through ThreadUtils2 and reuse one shared static Toast. That toast is created on
 * first use from the application context, so each new message replaces its text and shows it
 * again. makeToast and makeToastFromResource return a new, unshown Toast on each call. On API
 * level 25 (N_MR1), every toast these methods create is passed to ToastHandlerHook.hookHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {
    /**
     * Shared by both show methods; it is null until the first show runs on the main thread, and
     * setToast can replace it.
     */
    private static Toast toast;

    /**
     * Resolves the string resource to text and delegates to makeToast; the caller must call show
     * on the result.
     */
    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        CharSequence text = context.getResources().getText(resId);
        Toast result = ToastUtils2.makeToast(context, text, duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the toast it was given, so the call can be used inline where the new value is
     * needed.
     */
    public static Toast setToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        ToastUtils2.toast = toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return toast;
    }

    /**
     * Can return null before any show has run or after setToast(null).
     */
    public static Toast getToast() {
        long startTime = System.currentTimeMillis();
        Toast current = ToastUtils2.toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }

    /**
     * Returns right after posting; the toast appears when the main thread runs the runnable.
     */
    public static void showToast(final Context context, final String message) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.dispatchToMain(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if(ToastUtils2.getToast() == null) {
                    try {
                        synchronized (ToastUtils2.class) {
                            // Rechecked under the class lock, so only one shared toast is created
                            // even if two runnables pass the unlocked check.
                            if(ToastUtils2.getToast() == null) {
                                // Created with empty text and a long duration; the message text is
                                // set below on every show, and the caller's context is used only
                                // to reach its application context.
                                ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastHandlerHook.hookHandler(ToastUtils2.getToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444587680L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        throw e;
                    }
                }

                // The duration is not reset here, so if showToastWithDuration last set a short
                // duration, this message is also shown short.
                ToastUtils2.getToast().setText(message);
                ToastUtils2.getToast().show();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587680L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Works like showToast but picks LENGTH_LONG when LongTime is true and LENGTH_SHORT otherwise,
     * both when it creates the shared toast and on every later show.
     */
    public static void showToastWithDuration(final Context context, final String message, final boolean LongTime) {

        long startTime = System.currentTimeMillis();
        ThreadUtils2.dispatchToMain(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if(ToastUtils2.getToast() == null) {
                    try {
                        synchronized (ToastUtils2.class) {
                            if(ToastUtils2.getToast() == null) {
                                ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", LongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastHandlerHook.hookHandler(ToastUtils2.getToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444587680L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        throw e;
                    }
                }

                // The shared toast may have been created with another duration
                ToastUtils2.getToast().setDuration(LongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                ToastUtils2.getToast().setText(message);
                ToastUtils2.getToast().show();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587680L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a new toast on each call, separate from the shared one, so it leaves the shared
     * toast's text unchanged.
     */
    public static Toast makeToast(Context context, CharSequence charSequence, int duration) {
        long startTime = System.currentTimeMillis();
        Toast result = Toast.makeText(context, charSequence, duration);
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook.hookHandler(result);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}

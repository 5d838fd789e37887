/*
 * Reports process memory usage and detaches an activity from the input method manager, both
 * through reflection. The constructor looks up a system service cast to ActivityManager, records
 * this process's pid and resolves a method that takes an int array. fetchMemoryInfo invokes that
 * method, and describeMemory turns the first result, plus runtime and native heap figures, into
 * one string. releaseInputMethodManager is static and uses none of that state. Reflective failures
 * are swallowed, so callers see null or no effect instead of an exception.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 内存监控工具类
 */
public class MemoryMonitor {
    /**
     * Stays null if any constructor step throws; fetchMemoryInfo and describeMemory then return
     * null.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pids = null;
    
    public MemoryMonitor(Context context) {
        try {
                                activityManager = (ActivityManager) context
                                                                .getSystemService(StringDecoder.decode(new byte[] {},new byte[] {}));
                                pids = new int[] { android.os.Process.myPid() };
                                final Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[] {},new byte[] {}));
                                final Class<?>[] parameterTypes = new Class<?>[] { int[].class };
                                memoryInfoMethod = targetClass.getDeclaredMethod(
                                                                StringDecoder.decode(new byte[] {},new byte[] {}),
                                                parameterTypes);
            
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 通过反射调用输入法管理器的方法并清空其字段，最多尝试4次
     */
    public static void releaseInputMethodManager(Activity activity) {
        if(activity == null){
            return;
        }
        int attempt = 0;
        // Pre-increment against 5 runs the body for attempts 1 to 4, so there are at most four
        // tries; a null manager or a caught exception moves on to the next try.
        while (++attempt != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[] {},new byte[] {}));
                if(imm != null){
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[] {},new byte[] {}),
                            IBinder.class);
                    if(method != null){
                        // The decor view's window token is the single IBinder argument; a null
                        // window throws NullPointerException, which is caught and retried.
                        method.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }

                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[] {},new byte[] {}));
                    if(field!=null){
                        field.setAccessible(true);
                        // The field is cleared on this manager instance, and only a successful set
                        // returns early; a missing field throws NoSuchFieldException, which is
                        // caught.
                        field.set(imm, null);
                        return;
                    }
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }
    
    /**
     * 获取进程内存信息
     * @return 进程内存信息
     */
    private Debug.MemoryInfo fetchMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // Only this process's pid is passed, as the one int[] argument, so index 0 of the
                // returned array is its entry.
                Debug.MemoryInfo[] mInfo = (Debug.MemoryInfo[]) memoryInfoMethod.invoke(
                        activityManager, new Object[] { pids });
                if (mInfo != null && mInfo.length > 0) {
                    return mInfo[0];
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }
        return null;
    }
    
    /**
     * 描述当前内存使用情况
     * @return 内存使用情况描述
     */
    public String describeMemory() {
        // A null memory info gives a null result; otherwise each figure follows a label from
        // StringDecoder in fixed order.
        Debug.MemoryInfo memInfo = fetchMemoryInfo();
        String result = null;
        if (memInfo != null) {
            String str =  "";

            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.dalvikPss;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.dalvikSharedDirty;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.dalvikPrivateDirty;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.nativePss;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.nativeSharedDirty;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.nativePrivateDirty;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.otherPss;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.otherSharedDirty;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + memInfo.otherPrivateDirty;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) ;
            final long vmSize = Runtime.getRuntime().totalMemory();
            final long vmFree = Runtime.getRuntime().freeMemory();
            // Dividing bytes twice by 1024.0f gives megabytes as a float, e.g. a total of 8388608
            // gives 8.0; the used figure is total minus free.
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + vmSize / 1024.0f/1024.0f + StringDecoder.decode(new byte[] {},new byte[] {}) ;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + (vmSize - vmFree) / 1024.0f/1024.0f + StringDecoder.decode(new byte[] {},new byte[] {}) ;
            // Free memory is divided only once, so it is in units of 1024 bytes: 2097152 free
            // bytes appear as 2048.0.
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + vmFree / 1024.0f + StringDecoder.decode(new byte[] {},new byte[] {}) ;
            // Shifting right by 10 divides the native heap byte counts by 1024 and drops the
            // remainder, e.g. 5000 becomes 4.
            long heapSize = Debug.getNativeHeapSize() >> 10;
            long allocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long freeSize = Debug.getNativeHeapFreeSize() >> 10;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + heapSize + StringDecoder.decode(new byte[] {},new byte[] {}) + allocatedSize;
            str += StringDecoder.decode(new byte[] {},new byte[] {}) + freeSize + StringDecoder.decode(new byte[] {},new byte[] {});
            result = str;
            
        }
        return result;
    }
}

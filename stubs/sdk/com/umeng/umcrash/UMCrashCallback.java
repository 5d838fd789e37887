// Stand-in for Umeng's UMCrashCallback: the extra text a crash report would carry.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}

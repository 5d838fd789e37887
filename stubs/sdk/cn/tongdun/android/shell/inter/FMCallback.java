// Stand-in for Tongdun's FMCallback: receives the device id.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String deviceId);
}

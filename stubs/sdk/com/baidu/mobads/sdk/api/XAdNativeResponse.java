// Stand-in for the Baidu ad SDK's feed ad object that the loader hands out.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    private boolean videoPreloaded;

    XAdNativeResponse() {
    }

    public void preloadVideoMaterial() {
        videoPreloaded = true;
    }
}

/*
 * Bridges JavaScript calls from a WebView page to a VideoContainer. Each @JavascriptInterface
 * method takes a JSONObject, reads a flag, a string or a whole bean from it, and forwards the
 * value to the container if the container can still be reached. The container is held only through
 * a WeakReference, so every method fetches it again with getContainer and does nothing once it is
 * gone. pageSelect, resetVideoAnswer, videoGuideAnswer, videoInit and videoShow hand their call to
 * MainThreadExecutor, while videoCanAnswer and videoDisableTouchArea call the container directly
 * on the calling thread.
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.VideoContainer;
import unnamed.MainThreadExecutor;

@Keep
public class VideoWebInterface {
    /**
     * Held weakly so that keeping this bridge does not stop the container from being garbage
     * collected; read it through getContainer, which copes with a cleared reference.
     */
    public WeakReference<VideoContainer> containerReference;

    public VideoWebInterface(VideoContainer container) {
        containerReference = new WeakReference<>(container);
    }

    /**
     * Returns null both when the field itself is null and when the container has been collected,
     * so every caller null-checks the result.
     */
    public VideoContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }
    /*---------------js线程调用---------------*/

    @JavascriptInterface
    public String getContainerSize(final JSONObject obj) {
        // obj is never read; the result is the container's size string as given, or an empty
        // string when the container is gone.
        VideoContainer container = getContainer();
        if (container != null) {
            // the log message is built but never written
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + container.getContainerSize();
            return container.getContainerSize();
        }
        return "";
    }


    /**
     * 页面选中
     *
     * @param obj AnswerWebCallbackBean
     */
    @JavascriptInterface
    public void pageSelect(final JSONObject obj) {
        if (obj == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(obj.toString());
        AnswerWebCallbackBean bean = null;
        try {
            // A parse failure is only printed, so bean stays null and that null is still forwarded
            // to onWebCallback.
            bean = JSON.parseObject(obj.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoContainer container = getContainer();
        if (container != null) {
            // Copied to a new local because bean is reassigned above, and a lambda may capture
            // only effectively final variables.
            AnswerWebCallbackBean webCallbackBean = bean;
            MainThreadExecutor.execute(() -> container.onWebCallback(webCallbackBean));
        }
    }


    /**
     * 重置回答数据
     *
     * @param obj
     */
    @JavascriptInterface
    public void resetVideoAnswer(final JSONObject obj) {
        VideoContainer container = getContainer();
        if (container != null) {
            // obj is ignored, and there is no null check on it, so any call resets the answer
            // while the container exists.
            MainThreadExecutor.execute(() -> container.resetAnswer());
        }
    }

    @JavascriptInterface
    public void videoCanAnswer(final JSONObject obj) {
        if (obj == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(obj.toString());
        // optBoolean yields false when the key is missing or not convertible to a boolean, so an
        // absent flag turns answering off.
        boolean canAnswer = obj.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        VideoContainer container = getContainer();
        if (container != null) {
            // Runs directly on the JavaScript bridge thread, unlike the calls that go through
            // MainThreadExecutor.
            container.setCanAnswer(canAnswer);
        }
    }

    @JavascriptInterface
    public void videoDisableTouchArea(final JSONObject obj) {
        if (obj == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(obj.toString());
        // optString gives an empty string for a missing key, and that text goes straight to
        // parseArray; malformed JSON makes fastjson throw here, and nothing catches it.
        String areas = obj.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        List<DisableTouchAreaBean> areaList = JSON.parseArray(areas, DisableTouchAreaBean.class);
        VideoContainer container = getContainer();
        if (container != null) {
            container.setTouchAreas(areaList);
        }
    }

    @JavascriptInterface
    public void videoGuideAnswer(final JSONObject obj) {
        if (obj == null) {
            return;
        }
        boolean isGuide = obj.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        VideoContainer container = getContainer();
        if (container != null) {
            // isGuide is evaluated now and captured, so the posted call uses the value as it was
            // when JavaScript called.
            MainThreadExecutor.executeDelayed(() -> container.guideAnswer(isGuide), false);
        }
    }


    /**
     * @param obj VideoInitBean
     */
    @JavascriptInterface
    public void videoInit(final JSONObject obj) {
        if (obj == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(obj.toString());
        VideoContainer container = getContainer();
        if (container != null) {
            // Parsing happens only when a container exists, unlike pageSelect; a failed parse
            // leaves null, which onVideoInit then receives.
            VideoInitBean startData = null;
            try {
                startData = JSON.parseObject(obj.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean videoInitBean = startData;
            MainThreadExecutor.executeDelayed(() -> container.onVideoInit(videoInitBean), false);
        }
    }

    @JavascriptInterface
    public void videoShow(final JSONObject obj) {
        if (obj == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(obj.toString());
        // A missing or non-boolean key reads as false, which reaches onEnabledChanged as false.
        boolean isShow = obj.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        VideoContainer container = getContainer();
        if (container != null) {
            MainThreadExecutor.execute(() -> container.onEnabledChanged(isShow));
        }
    }

    /**
     * Accepts the call from JavaScript and ignores it.
     */
    @JavascriptInterface
    public void setUserLabel(final JSONObject obj) {
    }
}

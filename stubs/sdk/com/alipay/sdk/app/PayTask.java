// Stand-in for Alipay's PayTask (billing service): always answers unpaid ("4000") unless a test's own call sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer the next payments give; null (the default) leaves them unpaid. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /** Alipay's answer: resultStatus, result and memo; here "4000" (not paid) with an empty result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Ignores orderInfo, unlike Alipay's payV2, which pays the order it describes.
        Map<String, String> answer = new HashMap<>();
        if (testResult != null) {
            answer.putAll(testResult);
            return answer;
        }
        answer.put("resultStatus", "4000");
        answer.put("result", "");
        answer.put("memo", "Alipay is not available");
        return answer;
    }
}

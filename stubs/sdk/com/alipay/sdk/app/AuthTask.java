// Stand-in for Alipay's AuthTask (sign-in service): answers a failed sign-in unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {
    }

    /** For tests only: the answer the next sign-ins give; null (the default) makes them fail. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /** Alipay's answer: resultStatus, result and memo; here "4000" (failed) with an empty result. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        // Ignores authInfo, unlike Alipay's authV2, which signs in with it.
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

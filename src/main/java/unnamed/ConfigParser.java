/*
 * Parses the answer map once, in the constructor. The status comes straight from one key. The
 * result text is split on & into key=value pairs, and only three known keys are kept.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads Alipay's sign-in answer: its status, and from its result text the result code, open id and user id.
 */
public class ConfigParser {

    private String appKey;
    private String linkUrl;
    private String adSource;
    private String subtitle;

    /** @param stripQuotes whether the result's values come in quotes that are to be removed */
    public ConfigParser(Map<String, String> rawResult, boolean stripQuotes) {
        // A null map leaves every getter returning null. An empty result text leaves everything
        // null except the status.
        if (rawResult == null) {
            return;
        }
        appKey = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Pairs without = are skipped. Splitting at the first = keeps any later = inside the
            // value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Quotes are stripped only when both ends carry one: "abc" becomes abc, while "abc is
            // kept as is. The length check stops a lone quote character from being cut to an empty
            // range.
            if (stripQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and a repeated key keeps its last value.
            if (key.equals("result_code")) {
                linkUrl = value;
            } else if (key.equals("alipay_open_id")) {
                adSource = value;
            } else if (key.equals("user_id")) {
                subtitle = value;
            }
        }
    }

    /** Alipay's status of the sign-in (9000 = done). */
    public String getAppKey() {
        return appKey;
    }

    /** The result code of the authorisation (200 = granted). */
    public String getLinkUrl() {
        return linkUrl;
    }

    /** The Alipay open id. */
    public String getAdSource() {
        return adSource;
    }

    /** The Alipay user id. */
    public String getSubtitle() {
        return subtitle;
    }
}

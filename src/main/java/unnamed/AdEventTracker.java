/*
 * Collects ad tracking events and turns each one into a JSON event sent through
 * AdServiceHolder.getInstance().onEvent. Every report method except requestReport goes into
 * buildReport, either directly or through sendReport. buildReport fills a JSONObject with the
 * parsed ad type, position, report type, source, position index, extra params, a nested user
 * object and positive app counters. dispatchReport then picks an event name from the report type,
 * flattens the nested user object to the top level and sends it. requestReport instead uses
 * BaseRequestSender with callbacks that only log, and one lazily created instance holds the
 * application context and sender for all calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：统一埋点管理
 */
public class AdEventTracker {
    /**
     * Published by getInstance; volatile so that a thread seeing it non-null outside the lock also
     * sees a fully constructed tracker.
     */
    private static volatile AdEventTracker instance;
    /**
     * Used only by requestReport; the other report methods send through AdServiceHolder instead.
     */
    private BaseRequestSender requester;
    /**
     * Application context rather than the caller's context, so the long-lived singleton holds no
     * Activity; it is passed to the app counters and to onEvent.
     */
    private Context appContext;

    /**
     * 私有构造函数，防止外部实例化
     *
     * @param context 上下文
     */
    private AdEventTracker(Context context) {
        appContext = context.getApplicationContext();
        requester = new BaseRequestSender(context.getApplicationContext());
    }

    /**
     * 获取单例实例（双重检查锁定）
     *
     * @param context 上下文
     * @return AdEventTracker实例
     */
    public static AdEventTracker getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one. Only the context from the first call
        // that creates the instance is used; later contexts are ignored.
        if (instance == null) {
            synchronized (AdEventTracker.class) {
                if (instance == null) {
                    instance = new AdEventTracker(context);
                }
            }
        }
        AdEventTracker result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 埋点类型
     */
    private static final int REPORT_TYPE_REQUEST = 0;
    /**
     * Each code is written into the body as the report type and selects the event name in
     * dispatchReport; a code with no case there gets an empty name and is not sent.
     */
    private static final int REPORT_TYPE_SHOW = 1;
    private static final int REPORT_TYPE_CLOSE = 2;
    private static final int REPORT_TYPE_SKIP = 3;
    private static final int REPORT_TYPE_SIMPLE = 4;
    private static final int REPORT_TYPE_CUSTOM = 5;

    /**
     * Code 4 with no label and no user params, so buildReport starts the user object from a new
     * empty map.
     */
    public void reportSimple(String type, String position, String innerId, int posIndex, @Nullable Map<String, Object> extParams) {
        long startTime = System.currentTimeMillis();
        sendReport(type, position, innerId, posIndex, REPORT_TYPE_SIMPLE, null, extParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same show code 1 as reportAdShow, but also takes extUserParams. buildReport puts the city
     * entry into that map, so a caller's map is changed. Its entries end up flattened at the top
     * level of the event, and label must be non-null since its value is read first.
     */
    public void reportAdEvent(Label label, String pos, String innerId, int posIndex,
                              @Nullable Map<String, Object> extParams, @Nullable Map<String, Object> extUserParams) {
        long startTime = System.currentTimeMillis();
        buildReport(
                label.getValue(),
                pos,
                innerId,
                posIndex,
                REPORT_TYPE_SHOW,
                label,
                extParams,
                extUserParams
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Code 0, using the label's value as the ad type; label must be non-null.
     */
    public void reportAdRequest(Label label, String pos, String innerId, int posIndex,
                                @Nullable Map<String, Object> extParams) {
        long startTime = System.currentTimeMillis();
        sendReport(
                label.getValue(),
                pos,
                innerId,
                posIndex,
                REPORT_TYPE_REQUEST,
                label,
                extParams
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Code 1 without user params, sent under the same event name as reportAdEvent.
     */
    public void reportAdShow(Label label, String pos, String innerId, int posIndex,
                             @Nullable Map<String, Object> extParams) {
        long startTime = System.currentTimeMillis();
        sendReport(
                label.getValue(),
                pos,
                innerId,
                posIndex,
                REPORT_TYPE_SHOW,
                label,
                extParams
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Code 2, which dispatchReport sends under the event name ad_close.
     */
    public void reportAdClose(String type, String position, String innerId, int posIndex,
                              @Nullable Map<String, Object> extParams) {
        long startTime = System.currentTimeMillis();
        sendReport(
                type,
                position,
                innerId,
                posIndex,
                REPORT_TYPE_CLOSE,
                null,
                extParams
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Code 5: category becomes the ad type and subCategory the source, while the position is a
     * constant string from StringDecoder, not a caller value.
     */
    public void reportAdCustom(String category, String subCategory, int posIndex,
                               @Nullable Map<String, Object> extParams) {
        long startTime = System.currentTimeMillis();
        sendReport(
                category,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                subCategory,
                posIndex,
                REPORT_TYPE_CUSTOM,
                null,
                extParams
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Code 3, otherwise built the same way as reportAdClose.
     */
    public void reportAdSkip(String type, String position, String innerId, int posIndex,
                             @Nullable Map<String, Object> extParams) {
        long startTime = System.currentTimeMillis();
        sendReport(
                type,
                position,
                innerId,
                posIndex,
                REPORT_TYPE_SKIP,
                null,
                extParams
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request counterpart of reportAdEvent: code 0 plus extUserParams, which buildReport changes
     * by adding the city entry.
     */
    public void reportAdRequestExtra(Label label, String pos, String innerId, int posIndex,
                                     @Nullable Map<String, Object> extParams, @Nullable Map<String, Object> extUserParams) {
        long startTime = System.currentTimeMillis();
        buildReport(
                label.getValue(),
                pos,
                innerId,
                posIndex,
                REPORT_TYPE_REQUEST,
                label,
                extParams,
                extUserParams
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送埋点请求，成功或失败时输出日志
     */
    public void requestReport(int adId, String adPosition, String adSource, String timestamp, String uniqueId) {
        long startTime = System.currentTimeMillis();
        // Passes the five values straight to BaseRequestSender without building JSON or passing
        // through dispatchReport. The two lambdas are the success and error callbacks; both only
        // log, so the caller learns nothing of the outcome.
        requester.requestData(
                adId, adPosition, adSource, timestamp, uniqueId,
                response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1702444587731L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // String concatenation turns a null error message into the text null rather
                    // than throwing.
                    AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1702444587731L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 构建埋点上报数据（完整版）
     *
     * @param adType 广告类型
     * @param adPosition 广告位置
     * @param adSource 广告来源
     * @param posIndex 位置序号，大于0时才写入
     * @param reportType 埋点类型
     * @param label 广告标签
     * @param extParams 额外参数
     * @param extUserParams 额外用户参数
     */
    private void buildReport(String adType, String adPosition, String adSource, int posIndex,
                             int reportType, Label label, @Nullable Map<String, Object> extParams,
                             @Nullable Map<String, Object> extUserParams) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonBody = new JSONObject();
        // 解析广告类型
        int typeValue = -1;
        // Integer.parseInt throws for text such as "abc" or for null, and the catch keeps
        // typeValue at -1 instead of dropping the report; "12" gives 12.
        try {
            typeValue = Integer.parseInt(adType);
        } catch (Exception ignored) {
        }
        // 构建上报数据
        try {
            // A JSONException in any put below skips the remaining fields, but the partly filled
            // body is still dispatched after the catch.
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeValue);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosition);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportType);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            // Sent as a string: posIndex 3 becomes "3", while 0 or any negative value becomes an
            // empty string.
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posIndex > 0 ? String.valueOf(posIndex) : "");
            // One of two constant strings, chosen by whether adPosition equals a fixed position
            // string; TextUtils.equals also counts two nulls as equal.
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, new byte[]{}))
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 添加额外参数
            if (extParams != null) {
                // Extra params are put after the fixed fields, so an equal key overwrites that
                // field. JSONObject.put with a null value removes the key instead of storing it.
                for (Map.Entry<String, Object> entry : extParams.entrySet()) {
                    jsonBody.put(entry.getKey(), entry.getValue());
                }
            }
            // 添加用户信息
            Map<String, Object> userMap = extUserParams != null ? extUserParams : new HashMap<>();
            // The user info comes from the UserService module; if it returns null, the city stays
            // null.
            UserService userService = ModuleRegistry.getModule(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            String cityName = null;

            if (userInfo != null) {
                cityName = userInfo.getCurrentCity();
            }
            userMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityName);
            // Nested as one object here and flattened to the top level by dispatchReport, so user
            // keys can overwrite body fields of the same name.
            JSONObject userJson = new JSONObject(userMap);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userJson);
            // 添加应用信息
            AppLifecycle appLifecycle = ModuleRegistry.getModule(AppLifecycle.class);
            // Both counters are added only when positive, so a zero count leaves the field absent
            // rather than sending 0.
            int adCount = appLifecycle.getAdCount(appContext);
            if (adCount > 0) {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCount);
            }
            int startCount = appLifecycle.getStartCount(appContext);
            if (startCount > 0) {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startCount);
            }
        } catch (JSONException e) {
            // The error is only printed, and execution falls through to dispatchReport.
            e.printStackTrace();
        }
        // 发送数据
        dispatchReport(jsonBody, reportType);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Path for the methods without user params: passing null for extUserParams makes buildReport
     * start from a new HashMap, so no caller map is changed.
     */
    private void sendReport(String type, String position, String innerId, int posIndex, int reportLabel, Label label, @Nullable Map<String, Object> extParams) {
        long startTime = System.currentTimeMillis();
        buildReport(type, position, innerId, posIndex, reportLabel, label, extParams, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 实际发送埋点数据
     *
     * @param jsonObject 埋点数据JSON
     * @param reportLabel 埋点类型
     */
    private void dispatchReport(@NonNull JSONObject jsonObject, int reportLabel) {
        long startTime = System.currentTimeMillis();
        String key = "";
        // Maps the report type to an event name. REPORT_TYPE_CLOSE is the only code that uses a
        // literal, ad_close, and a code with no case leaves key empty.
        switch (reportLabel) {
            case REPORT_TYPE_SHOW:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case REPORT_TYPE_CLOSE:
                key = "ad_close";
                break;
            case REPORT_TYPE_SKIP:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case REPORT_TYPE_REQUEST:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case REPORT_TYPE_SIMPLE:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case REPORT_TYPE_CUSTOM:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // 检查事件名称是否有效
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Without an event name, the event is dropped silently and onEvent is never called.
            return;
        }
        // 将嵌套的用户参数展开到顶层
        JSONObject extUser = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (extUser != null) {
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> iterator = extUser.keys();
                while (iterator.hasNext()) {
                    String currentKey = iterator.next();
                    // put replaces any top-level key of the same name, so user entries win over
                    // body fields.
                    jsonObject.put(currentKey, extUser.opt(currentKey));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 发送事件
        AdServiceHolder.getInstance().onEvent(appContext, key, jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Sends JSON requests over one shared OkHttp client and hands each outcome to a success listener
 * or an error listener. postJson builds a header from device information, a current timestamp and
 * a value from Convert.sign. It wraps the request data under one key, runs it through
 * Convert.encrypt as the body and enqueues the call. The reply is run through Convert.decrypt and
 * parsed: a code of zero goes to the success listener, and any other code, a missing body or a
 * parse failure goes to the error listener as a Volley error. Each listener call and its matching
 * verbose log through logSuccess or logFailure are posted together through
 * TaskRunner.postToMainThread.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkClient {

    /**
     * Tag used by both detail loggers for every verbose line they write.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first getClient call, then holds the client that every request reuses.
     */
    private static OkHttpClient httpClient;

    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        // The client is built only once, with a 30-second connect timeout, a timing event listener
        // and retry on connection failure, so every request shares those settings.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        // Every later call returns this same instance.
        OkHttpClient client = httpClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return client;
    }

    /**
     * Called for every reply that decrypted and parsed into an object, including replies whose
     * code is not zero.
     */
    public static void logSuccess(Call call, String url, JSONObject reqData, JSONObject response) {
        long startTime = System.currentTimeMillis();
        logSuccessDetails(call, url, reqData, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Called when there is no parsed reply: a transport failure, a missing body or an exception
     * while reading or parsing.
     */
    public static void logFailure(Call call, String url, JSONObject reqData, Exception e) {
        long startTime = System.currentTimeMillis();
        logFailureDetails(call, url, reqData, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes nothing unless AppLogger.isEnabled() is true. Otherwise it writes two opening lines,
     * then the request method and URL taken from the call, the request data, the url argument and
     * the parsed response, then a closing line.
     */
    private static void logSuccessDetails(@NonNull final Call call, final String url, final JSONObject data, final JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            String tag = logTag;
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null data object is written as an empty string rather than as "null".
            AppLogger.verbose(tag, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(data == null ? "" : data.toString()).toString());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The context is used only to gather device information. reqData may be null, and a null
     * listener means that outcome is dropped along with its log line, since logging happens inside
     * the posted task.
     */
    public static void postJson(Context context,
                                final String reqUrl,
                                final JSONObject reqData,
                                ApiCallbacks.SuccessListener<JSONObject> successListener,
                                final ApiCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        // This device information, once stamped and signed, travels as a header on every request.
        JSONObject infoJson = AppInfoBuilder.buildDeviceInfo(context);
        try {
            // The timestamp is added before signing so that the signature input includes it, and
            // the signature is added afterwards so it is not part of its own input. If a
            // JSONException is thrown, the request still goes out with whatever keys were set.
            infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(infoJson);
            infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {
        }
        // Captured once and reused both as the header value and as the second argument of every
        // log call below.
        String deviceInfoJson = infoJson.toString();

        Headers.Builder headers = new Headers.Builder();
        // addUnsafeNonAscii lets the value keep non-ASCII characters from the device information,
        // which OkHttp's plain add would reject.
        headers.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoJson);
        Request.Builder builder = new Request.Builder()
                .url(reqUrl)
                .headers(headers.build());

        // With null reqData no body is set, and OkHttp's Request.Builder then sends a GET instead
        // of a POST.
        if (reqData != null) {
            JSONObject jsonReq = new JSONObject();
            try {
                // The caller's data is nested under a single key, so the plaintext body has the
                // shape {key: reqData}.
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the string that Convert.encrypt returns for the wrapper, sent with a
            // media type parsed from a decoded string.
            builder.post(RequestBody.create(
                    MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    Convert.encrypt(jsonReq.toString())
            ));
        }
        Request request = builder.build();

        // enqueue returns at once, and the callbacks run on OkHttp's dispatcher threads, which is
        // why each listener call is posted through TaskRunner.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Covers transport errors such as a connect that passes the 30-second timeout.
                // Only the exception message is carried into the VolleyError.
                long callbackStart = System.currentTimeMillis();
                if (errorListener != null) {
                    TaskRunner.postToMainThread(()->{
                        long taskStart = System.currentTimeMillis();
                        NetworkClient.logFailure(call, deviceInfoJson, reqData, e);
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1702444587651L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1702444587651L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body and closes it, so it can be called only
                        // once per response.
                        String res = body.string();
                        // A reply that is not valid JSON after decryption throws a JSONException
                        // here, which the catch below turns into a ParseError.
                        JSONObject resObj = new JSONObject(Convert.decrypt(res));
                        // optInt returns 0 when the key is missing or not a number, so a reply
                        // with no code field is treated as a success.
                        int code = resObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (successListener != null) {
                                TaskRunner.postToMainThread(()->{
                                    long taskStart = System.currentTimeMillis();
                                    NetworkClient.logSuccess(call, deviceInfoJson, reqData, resObj);
                                    // optJSONObject returns null when the key is missing or is not
                                    // an object, so the success listener can receive null even on
                                    // code 0.
                                    successListener.onSuccess(resObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1702444587651L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                });
                            }
                        } else {
                            // optString returns an empty string when the key is missing, so the
                            // error can carry an empty message.
                            String message = resObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError error = new YGServerError();
                            error.setErrorCode(code);
                            error.setMessage(message);
                            if (errorListener != null) {
                                TaskRunner.postToMainThread(()->{
                                    long taskStart = System.currentTimeMillis();
                                    // Logged as a success because the server did send a parsed
                                    // reply. Only the listener call differs from the code-0
                                    // branch.
                                    NetworkClient.logSuccess(call, deviceInfoJson, reqData, resObj);
                                    errorListener.onError(error);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1702444587651L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a synthetic
                        // NullPointerException. Its stack trace is copied so that the error points
                        // at this callback.
                        NullPointerException ex = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError error = new ParseError(ex);
                        error.setStackTrace(ex.getStackTrace());
                        if (errorListener != null) {
                            TaskRunner.postToMainThread(()->{
                                long taskStart = System.currentTimeMillis();
                                NetworkClient.logFailure(call, deviceInfoJson, reqData, ex);
                                errorListener.onError(error);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1702444587651L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                            });
                        }
                    }
                } catch (Exception e) {
                    // Catches failures from reading the body, from decrypting and from parsing,
                    // and reports each one to the error listener as a ParseError. The stack trace
                    // is printed only while logging is enabled.
                    if (AppLogger.isEnabled()) {
                        e.printStackTrace();
                    }
                    VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        TaskRunner.postToMainThread(()->{
                            long taskStart = System.currentTimeMillis();
                            NetworkClient.logFailure(call, deviceInfoJson, reqData, e);
                            errorListener.onError(error);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1702444587651L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1702444587651L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Uses the same layout as logSuccessDetails, but writes the exception message where that
     * method writes the response. Nothing is written unless AppLogger.isEnabled() is true.
     */
    private static void logFailureDetails(@NonNull final Call call, final String url, final JSONObject data, final Exception e) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            String tag = logTag;
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger.verbose(tag, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(data == null ? "" : data.toString()).toString());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


}

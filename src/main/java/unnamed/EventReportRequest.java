/*
 * Sends JSON reports as POST requests built with JsonRequestFactory. The request URL comes from
 * decryptWithSecret, which passes an environment part chosen by the server mode, the base URL and
 * a decoded path to AppInfoBuilder.buildSignature. reportEvent sends a status text from
 * EventLogger2 together with the event string, while reportFailure sends the fixed code 2 with a
 * reason. Neither method returns the outcome: the success and error callbacks read nothing from
 * the response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReportRequest extends NetworkRequestBase {

    /**
     * Only stores the context in the base class; both report methods use that inherited context
     * field to build their requests.
     */
    public EventReportRequest(Context context) {
        super(context);
    }

    /**
     * The result comes from AppInfoBuilder.buildSignature, given the environment part, the base
     * URL and the passed content in that order; both report methods pass their decoded path here
     * and use the return value as the request URL.
     */
    @Override
    public String decryptWithSecret(String content) {
        long methodStartTime = System.currentTimeMillis();
        
        String result = AppInfoBuilder.buildSignature(resolveEnvironmentPart(), getBaseUrl(), content);
        
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587425l) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The base URL is decoded again on every call rather than kept in a field.
     */
    @Override
    public String getBaseUrl() {
        long methodStartTime = System.currentTimeMillis();
        
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587425l) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Server mode 0 selects the first decoded string and any other mode selects the second; the
     * module is read on each call, so a mode change applies to the next request built.
     */
    private String resolveEnvironmentPart() {
        long methodStartTime = System.currentTimeMillis();
        
        String result;
        if (ModuleRegistry.getModule(AppConfigModule.class).getServerMode() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587425l) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The payload holds two entries: the text that EventLogger2.toStatusText gives for eventType,
     * and the event string itself.
     */
    public void reportEvent(String event, int eventType) {
        long methodStartTime = System.currentTimeMillis();
        
        JSONObject jsonPayload = new JSONObject();
        try {
            jsonPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventLogger2.toStatusText(eventType));
            jsonPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        String encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = decryptWithSecret(encodedUrl);
        
        // The builder's result is cast to JsonRequestFactory, and the callbacks given here are the
        // only place the outcome of this request is seen.
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                .setUrl(url)
                .setBody(jsonPayload)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        long innerMethodStartTime = System.currentTimeMillis();
                        
                        // The cast assumes the success data is a JSONObject; any other type throws
                        // ClassCastException here.
                        handleResponse((JSONObject) data);
                        
                        long innerMethodDuration = System.currentTimeMillis() - innerMethodStartTime;
                        if (innerMethodDuration > 1702444587425l) {
                            System.out.println(innerMethodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reads nothing from the response, so a successful reply has no effect on this
                    // object or its caller.
                    public void handleResponse(JSONObject response) {
                        long innerMethodStartTime = System.currentTimeMillis();
                        
                        long methodDuration = System.currentTimeMillis() - innerMethodStartTime;
                        if (methodDuration > 1702444587425l) {
                            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ApiCallbacks.ErrorListener() {
                    // An error is not passed on or retried here; the caller is never told that the
                    // report failed.
                    @Override
                    public void onError(VolleyError error) {
                        long innerMethodStartTime = System.currentTimeMillis();
                        
                        long methodDuration = System.currentTimeMillis() - innerMethodStartTime;
                        if (methodDuration > 1702444587425l) {
                            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        
        request.execute();
        
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587425l) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same kind of POST as reportEvent, but the first value is the fixed integer 2
     * instead of a status text from EventLogger2, and the reason takes the place of the event.
     */
    public void reportFailure(String reason) {
        long methodStartTime = System.currentTimeMillis();
        
        JSONObject jsonPayload = new JSONObject();
        try {
            jsonPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        String encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The URL is built through the same decryptWithSecret path as in reportEvent, so it also
        // depends on the current server mode.
        String url = decryptWithSecret(encodedUrl);
        
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                .setUrl(url)
                .setBody(jsonPayload)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        long innerMethodStartTime = System.currentTimeMillis();
                        
                        handleResponse((JSONObject) data);
                        
                        long innerMethodDuration = System.currentTimeMillis() - innerMethodStartTime;
                        if (innerMethodDuration > 1702444587424l) {
                            System.out.println(innerMethodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long innerMethodStartTime = System.currentTimeMillis();
                        
                        long methodDuration = System.currentTimeMillis() - innerMethodStartTime;
                        if (methodDuration > 1702444587424l) {
                            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long innerMethodStartTime = System.currentTimeMillis();
                        
                        long methodDuration = System.currentTimeMillis() - innerMethodStartTime;
                        if (methodDuration > 1702444587424l) {
                            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        
        // As in reportEvent, the callbacks discard the result, so a failure report that itself
        // fails goes unnoticed.
        request.execute();
        
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587425l) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

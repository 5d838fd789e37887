/*
 * Sends a JSON request through a builder obtained from a NetworkRequestBase and passes the outcome
 * to a callback as a ResponseWrapper around a BaseModel subclass. The URL first goes through the
 * base's decryptWithSecret, and the body comes from an optional callback that fills an empty
 * JSONObject. On success, Gson maps the response JSON onto the model class and the model is
 * flagged successful. A YGServerError becomes a newly built model that carries the server's error
 * code and is flagged unsuccessful, and any other error gives ResponseWrapper.failure(). The
 * methods also time themselves and print the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestHelper {

    public static <T extends BaseModel> void requestModel(NetworkRequestBase baseApi,
                                                           Object object,
                                                           int method,
                                                           String url,
                                                           Class<T> clazz,
                                                           @Nullable ResultCallback4<JSONObject> dataBuilder,
                                                           @NonNull ResultCallback4<ResponseWrapper<T>> resultCallback) {
        long timeId = System.currentTimeMillis();
        // The body is built right here, before the request object exists, so the builder callback
        // runs on the calling thread during this call.
        baseApi.createRequestHelper()
                .setUrl(baseApi.decryptWithSecret(url))
                .setBody(buildJsonObject(dataBuilder))
                .onSuccess(new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        long timeId0 = System.currentTimeMillis();
                        // The cast sits outside parseResponse's try, so a payload that is not a
                        // JSONObject throws here rather than reaching ResponseWrapper.failure().
                        parseResponse((JSONObject) o);
                        timeId0 = System.currentTimeMillis() - timeId0;
                        // The elapsed time is printed only when it exceeds this fixed threshold;
                        // the same check closes the other methods.
                        if (timeId0 > 1702444587643L) {
                            System.out.println(timeId0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void parseResponse(JSONObject jsonObject) {
                        long timeId1 = System.currentTimeMillis();
                        try {
                            Gson gson = new GsonBuilder().create();
                            String json = jsonObject.toString();
                            // Gson fills the fields of clazz from matching JSON keys; malformed or
                            // mismatched JSON throws and is reported through the catch as
                            // failure().
                            T result = gson.fromJson(json, clazz);
                            // This is set after mapping, so it overrides any success value that
                            // the JSON body carried.
                            result.setSuccess(true);
                            resultCallback.accept(ResponseWrapper.success(clazz.cast(result)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultCallback.accept(ResponseWrapper.failure());
                        }
                        timeId1 = System.currentTimeMillis() - timeId1;
                        if (timeId1 > 1702444587643L) {
                            System.out.println(timeId1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .onError(new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        long timeId2 = System.currentTimeMillis();
                        if (volleyError instanceof YGServerError) {
                            try {
                                YGServerError serverError = (YGServerError) volleyError;
                                // newInstance needs an accessible no-argument constructor; without
                                // one, the exceptions caught below fall through to failure().
                                T result = clazz.newInstance();
                                result.setCode(serverError.getErrorCode());
                                result.setSuccess(false);
                                // A server error is still wrapped with success(), so callers tell
                                // it apart from a transport failure by the model's success flag
                                // and code, not by the wrapper.
                                resultCallback.accept(ResponseWrapper.success(clazz.cast(result)));
                                // Returning here also skips the timing printout at the end of this
                                // method.
                                return;
                            } catch (InstantiationException e1) {
                                e1.printStackTrace();
                            } catch (IllegalAccessException e1) {
                                e1.printStackTrace();
                            }
                        }
                        resultCallback.accept(ResponseWrapper.failure());
                        timeId2 = System.currentTimeMillis() - timeId2;
                        if (timeId2 > 1702444587643L) {
                            System.out.println(timeId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(method)
                .build()
                .execute();
        // This covers the time from entry until execute() returns, not the time until a listener
        // fires.
        timeId = System.currentTimeMillis() - timeId;
        if (timeId > 1702444587644L) {
            System.out.println(timeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void sendRequestStub(Object object,
                                           String url,
                                           Class<T> clazz,
                                           ResultCallback4<JSONObject> dataBuilder,
                                           ResultCallback4<ResponseWrapper<T>> resultCallback) {
        long timeId = System.currentTimeMillis();
        timeId = System.currentTimeMillis() - timeId;
        if (timeId > 1702444587644L) {
            System.out.println(timeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static JSONObject buildJsonObject(@Nullable ResultCallback4<JSONObject> dataBuilder) {
        long timeId = System.currentTimeMillis();
        JSONObject object = new JSONObject();

        // With no builder, the request body is an empty JSONObject.
        if (dataBuilder == null) {
            timeId = System.currentTimeMillis() - timeId;
            if (timeId > 1702444587644L) {
                System.out.println(timeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
        }

        try {
            // Exceptions from the builder are swallowed, and whatever it added before throwing is
            // still returned and used as the body.
            dataBuilder.accept(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        timeId = System.currentTimeMillis() - timeId;
        if (timeId > 1702444587644L) {
            System.out.println(timeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}

/*
 * Builds a Volley JSON request through the Builder and fans each successful response out to two
 * optional listeners. Builder stores the response and cache listeners itself and forwards every
 * other setting to a wrapped JsonApiRequest.ApiRequestBuilder. build() hands the Builder to the
 * constructor, which passes that wrapped builder to the superclass and copies both listeners.
 * createRequest then wraps the call in an EncryptedJsonRequest whose callbacks log the exchange
 * and hand off to the inherited successListener or errorListener. The constructor replaces
 * successListener with a dispatcher that calls the response listener first and the cache listener
 * second.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final subclass of JsonApiRequest: it adds the two-listener success dispatch and keeps the
 * parameters last produced by buildParams.
 */
public final class RequestBuilder2 extends JsonApiRequest {
    /**
     * Receives each successful response first; it may be null, in which case the dispatcher skips
     * it.
     */
    private final ApiCallbacks.SuccessListener<JSONObject> responseListener;
    /**
     * Receives each successful response after responseListener; it may also be null and is skipped
     * in that case.
     */
    private final ApiCallbacks.SuccessListener<JSONObject> cacheListener;

    /**
     * Stays null until buildParams runs, so getParams returns null before that call.
     */
    private JSONObject params;

    // Constructor que recibe el Builder
    public RequestBuilder2(Builder builder) {
        // The superclass is initialised from the wrapped ApiRequestBuilder, so URL, method, body,
        // error listener, retry count and retry policy all come from there.
        super(Builder.getApiBuilder(builder));

        this.cacheListener    = Builder.getCacheListener(builder);
        this.responseListener = Builder.getResponseListener(builder);

        // Assigned after super(...), so this dispatcher replaces whatever successListener the
        // superclass set up, and every response delivered through deliverSuccess goes to it.
        this.successListener = new ApiCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object response) {
                // onSuccess uses the raw listener type, so the response must be a JSONObject or
                // the cast inside the call fails.
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                // elapsed is the wall-clock milliseconds spent in the call. The message is printed
                // only when elapsed exceeds this threshold, and most methods below repeat the same
                // measure-then-compare wrapper around their work.
                if (elapsed > 1702444587725L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            // Dispatches one response to both listeners in a fixed order, passing the same object
            // to each, so anything the response listener changes in it is visible to the cache
            // listener.
            public void handleResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                // The listeners are read through the static accessors on the enclosing instance,
                // and each is invoked only when non-null. With neither set, the response is
                // dropped after logging.
                if (getResponseListener(RequestBuilder2.this) != null) {
                    getResponseListener(RequestBuilder2.this).onSuccess(response);
                }
                if (getCacheListener(RequestBuilder2.this) != null) {
                    getCacheListener(RequestBuilder2.this).onSuccess(response);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587725L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }
        };
    }

    // getter controlado de responseListener
    public static ApiCallbacks.SuccessListener getResponseListener(RequestBuilder2 requestbuilder2) {
        // Static accessor taking the instance explicitly; passing null throws a
        // NullPointerException when the field is read.
        long currentTimeMillis = System.currentTimeMillis();
        ApiCallbacks.SuccessListener<JSONObject> listener = requestbuilder2.responseListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587726L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // getter controlado de cacheListener
    public static ApiCallbacks.SuccessListener getCacheListener(RequestBuilder2 requestbuilder2) {
        // Same accessor pattern as getResponseListener, but it returns the cache listener.
        long currentTimeMillis = System.currentTimeMillis();
        ApiCallbacks.SuccessListener<JSONObject> listener = requestbuilder2.cacheListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587726L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the JSONObject cached by the last buildParams call, or null if buildParams has not
     * run on this instance.
     */
    public static JSONObject getParams(RequestBuilder2 requestbuilder2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result = requestbuilder2.params;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587726L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called with the auth token and request body; it returns a configured but not yet queued
     * Volley request.
     */
    @Override
    public Request<?> createRequest(final String token, final JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request body is the jsonObject parameter, not the inherited field. Both callbacks
        // capture the same token so the logs can show which credential was used, and retryCount is
        // passed to EncryptedJsonRequest separately from the Volley retry policy.
        Request<JSONObject> request = new EncryptedJsonRequest(
                this.method,
                this.url,
                jsonObject,
                token,
                response -> deliverSuccess(token, response),
                error -> deliverFailure(token, error),
                this.retryCount
        );

        // A policy supplied through Builder.setRetryPolicy takes precedence over the default
        // below.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        }else {
            // DefaultRetryPolicy arguments are the initial timeout in milliseconds, the maximum
            // number of retries and the backoff multiplier. Here that is a 30000 ms timeout, 0
            // Volley retries, and a multiplier that has no effect because no retry occurs.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    (float) 1.0
            ));
        }

        // Verbose trace of the outgoing request: framing lines, method, URL, body, token, then a
        // closing line.
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.method);
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.url);

        // When a JSON array is set, its text is logged in place of the object body. Otherwise the
        // logged body is the inherited jsonObject field, which can differ from the parameter
        // actually sent.
        if (jsonArray != null) {
            AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + (this.jsonObject != null ? this.jsonObject.toString() : ""));
        }
        // The token is written to the verbose log in full.
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + token);
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587726L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    // Helpers centralizados para loguear la respuesta del backend
    private void deliverSuccess(String token, JSONObject response) {
        // Runs on a successful response and logs method, URL, the inherited jsonObject body, the
        // token and the response text, using an empty string for a null response.
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.method);
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.url);
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + (jsonObject != null ? jsonObject.toString() : ""));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + token);
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + (response != null ? response.toString() : ""));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));

        // The successListener in use here is normally the dispatcher installed by the constructor,
        // so this single call reaches both the response listener and the cache listener.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587726L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    private void deliverFailure(String token, VolleyError error) {
        // Failure counterpart of deliverSuccess. It logs the same request details plus the error
        // message, using an empty string when the error is null.
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.method);
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.url);
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + (jsonObject != null ? jsonObject.toString() : ""));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + token);
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + (error != null ? error.getMessage() : ""));
        AppLogger.verbose(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));

        // The error goes only to the inherited errorListener set through Builder.setErrorListener;
        // neither the response listener nor the cache listener is told about failures.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587726L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates parameter building to the superclass and also keeps the result in params, so
     * getParams can later return the same object without rebuilding it.
     */
    @Override
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        this.params = super.buildParams();
        JSONObject result = this.params;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587726L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Fluent builder in which every setter returns this, so calls can be chained before build().
     * The two listeners are held here and all other settings are passed straight to apiBuilder.
     */
    public static class Builder {
        private ApiCallbacks.SuccessListener<JSONObject> responseListener;
        private ApiCallbacks.SuccessListener<JSONObject> cacheListener;
        /**
         * Created once in the constructor and handed as-is to the request's superclass, so
         * settings made after build() still change this shared ApiRequestBuilder.
         */
        private final JsonApiRequest.ApiRequestBuilder apiBuilder;

        public Builder(Context context) {
            // Needs an Android Context only to create the wrapped builder through
            // JsonApiRequest.builder.
            this.apiBuilder = JsonApiRequest.builder(context);
        }

        /**
         * Used by the RequestBuilder2 constructor to reach the private wrapped builder.
         */
        public static JsonApiRequest.ApiRequestBuilder getApiBuilder(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            JsonApiRequest.ApiRequestBuilder result = builder.apiBuilder;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * getter controlado de responseListener
         */
        public static ApiCallbacks.SuccessListener getResponseListener(Builder builder) {
            // Read by the RequestBuilder2 constructor; the value returned is whatever was last
            // set, or null.
            long currentTimeMillis = System.currentTimeMillis();
            ApiCallbacks.SuccessListener<JSONObject> listener = builder.responseListener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        /**
         * getter controlado de cacheListener
         */
        public static ApiCallbacks.SuccessListener getCacheListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            ApiCallbacks.SuccessListener<JSONObject> listener = builder.cacheListener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long currentTimeMillis = System.currentTimeMillis();
            // Forwarded to the wrapped builder; if no policy is set, createRequest falls back to
            // its 30-second, no-retry default.
            apiBuilder.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setResponseListener(ApiCallbacks.SuccessListener<JSONObject> responseListener) {
            long currentTimeMillis = System.currentTimeMillis();
            // Kept on this Builder rather than forwarded, because RequestBuilder2 installs its own
            // successListener that calls this one.
            this.responseListener = responseListener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setter para JSONObject.
         */
        public Builder setJsonObject(JSONObject jsonObject) {
            long currentTimeMillis = System.currentTimeMillis();
            // Sets the object body on the wrapped builder; createRequest logs the JSON array
            // instead whenever one is set.
            apiBuilder.setJsonObject(jsonObject);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setter para JSONArray.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            long currentTimeMillis = System.currentTimeMillis();
            apiBuilder.setJsonArray(jsonArray);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setter para la URL de la solicitud.
         */
        public Builder setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            apiBuilder.setUrl(url);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setter para el método HTTP de la solicitud.
         */
        public Builder setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            apiBuilder.setMethod(method);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setter para el listener de error.
         */
        public Builder setErrorListener(ApiCallbacks.ErrorListener errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            // The error listener is passed through to the superclass, and deliverFailure calls it
            // directly.
            apiBuilder.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setter para el cache listener.
         */
        public Builder setCacheListener(ApiCallbacks.SuccessListener<JSONObject> cacheListener) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stored here like the response listener; it is called second, after the response
            // listener, on each success.
            this.cacheListener = cacheListener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setter para el número de reintentos.
         */
        public Builder setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            // Forwarded to the wrapped builder; it is independent of the Volley retry policy,
            // which defaults to zero retries.
            apiBuilder.setRetryCount(retryCount);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 build() {
            long currentTimeMillis = System.currentTimeMillis();
            // Each call creates a new RequestBuilder2 that copies the listeners as they are now. A
            // listener set on this Builder afterwards does not reach the instances already built.
            RequestBuilder2 request = new RequestBuilder2(this);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587725L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }
}

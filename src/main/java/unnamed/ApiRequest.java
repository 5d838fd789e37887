/*
 * Wraps JsonApiRequest's builder so that a success response reaches two listeners in order: an
 * interceptor first, then the caller's listener. url, params, method and the error listener pass
 * straight to the inner builder. The two success listeners are held until build.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** A JSON API request whose answer goes first to an interceptor, then to the caller's listener (AbstractReporter). */
public final class ApiRequest {

    public static final class Builder {
        private final JsonApiRequest.ApiRequestBuilder builder;
        private ApiCallbacks.SuccessListener<JSONObject> interceptor;
        private ApiCallbacks.SuccessListener<JSONObject> listener;

        public Builder(Context context) {
            builder = JsonApiRequest.builder(context);
        }

        public Builder interceptSuccess(ApiCallbacks.SuccessListener<JSONObject> interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder url(String url) {
            builder.setUrl(url);
            return this;
        }

        public Builder params(JSONObject params) {
            builder.setJsonObject(params);
            return this;
        }

        public Builder method(int method) {
            builder.setMethod(method);
            return this;
        }

        public Builder onSuccess(ApiCallbacks.SuccessListener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public Builder onError(ApiCallbacks.ErrorListener errorListener) {
            builder.setErrorListener(errorListener);
            return this;
        }

        public JsonApiRequest build() {
            // The lambda reads interceptor and listener when a response arrives, so changing them
            // on this Builder after build still changes what runs.
            builder.setSuccessListener(response -> {
                if (interceptor != null) {
                    // The interceptor always runs first; if it throws, the caller's listener is
                    // not reached.
                    interceptor.onSuccess(response);
                }
                if (listener != null) {
                    listener.onSuccess(response);
                }
            });
            return builder.build();
        }
    }
}

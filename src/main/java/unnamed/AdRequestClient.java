/*
 * Builds small JSON bodies for seven endpoints and hands each to a JsonRequestFactory built from
 * the inherited context. Every request is set to one retry, and the caller's success and error
 * listeners receive the outcome. Endpoint paths are decrypted once into static constants; buildUrl
 * then passes each through the single-argument decryptWithSecret available to this class before it
 * is used as the builder's path. getBaseUrl and getSecretKey override the base class to supply the
 * host string and the key from AppInfoBuilder. Each method also wraps its body in a finally block
 * that prints elapsed milliseconds only past a fixed threshold. The builder's build() result is
 * cast to JsonRequestFactory before execute is called.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallbacks.ErrorListener;
import unnamed.ApiCallbacks.SuccessListener;

public class AdRequestClient extends NetworkRequestBase {

    /**
     * Computed once at class initialisation; each request method picks exactly one of these and
     * sends it through buildUrl.
     */
    private static final String pathOptionalA = StringCipher.decryptWithSecret(new byte[] {}, new byte[] {});
    private static final String pathCount = StringCipher.decryptWithSecret(new byte[] {}, new byte[] {});
    private static final String pathOptional = StringCipher.decryptWithSecret(new byte[] {}, new byte[] {});
    private static final String pathKey = StringCipher.decryptWithSecret(new byte[] {}, new byte[] {});
    private static final String pathParams = StringCipher.decryptWithSecret(new byte[] {}, new byte[] {});
    private static final String pathNoBody = StringCipher.decryptWithSecret(new byte[] {}, new byte[] {});
    private static final String pathKeyValue = StringCipher.decryptWithSecret(new byte[] {}, new byte[] {});

    /**
     * A second decryption step applied per call, so the static constants are never used as paths
     * directly.
     */
    private String buildUrl(String path) {
        return decryptWithSecret(path);
    }

    /**
     * The base class keeps the context; every request method reads it back through the inherited
     * context field when creating a builder.
     */
    public AdRequestClient(Context context) {
        super(context);
    }

    /**
     * Sends a request whose body is omitted when {@code mh} is empty.
     */
    public void postWithOptionalKey(
            String mh, SuccessListener<JSONObject> onSuccess, ErrorListener onError) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            String url = buildUrl(pathOptional);
            JSONObject body = null;
            // TextUtils.isEmpty treats null and "" alike. For either, body stays null and the
            // request is built with no body at all, not an empty object.
            if (!TextUtils.isEmpty(mh)) {
                body = new JSONObject();
                try {
                    // A failing put is swallowed, and the request is still sent with whatever body
                    // exists.
                    body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), mh);
                } catch (JSONException e) {
                    /* ignore */
                }
            }
            ((JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                    .path(url)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .retry(1)
                    .build())
                    .execute();
        } finally {
            {
                // Measured in finally, so it also covers a builder or execute call that throws.
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Unlike postWithOptionalKey, a body object is always sent. Because JSONObject.put with a null
     * value removes the key, a null mh yields an empty object rather than a null body.
     */
    public void postWithKey(String mh, SuccessListener<JSONObject> onSuccess, ErrorListener onError) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            String url = buildUrl(pathKeyValue);
            JSONObject body = new JSONObject();
            try {
                body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), mh);
            } catch (JSONException e) {
                /* ignore */
            }
            ((JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                    .path(url)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .retry(1)
                    .build())
                    .execute();
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Example: mh "", labelId "a", count 3 gives a body with three fields (label, the integer 3
     * and the constant 1). A non-empty mh adds a fourth.
     */
    public void postWithKeyAndCount(
            String mh,
            String labelId,
            int count,
            SuccessListener<JSONObject> onSuccess,
            ErrorListener onError) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            String url = buildUrl(pathParams);
            JSONObject body = new JSONObject();
            try {
                if (!TextUtils.isEmpty(mh)) {
                    body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), mh);
                }
                // A null labelId makes put drop this key instead of storing a JSON null.
                body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), labelId);
                body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), count);
                // This field is always the integer 1, independent of the arguments.
                body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), 1);
            } catch (JSONException e) {
                /* ignore */
            }
            ((JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                    .path(url)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .retry(1)
                    .build())
                    .execute();
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Decrypted on every call; nothing is cached.
     */
    @Override
    public String getBaseUrl() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            java.lang.String baseUrl = StringCipher.decryptWithSecret(new byte[] {}, new byte[] {});
            return baseUrl;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * The key comes from AppInfoBuilder.getTypedValue each time it is requested.
     */
    @Override
    public String getSecretKey() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return AppInfoBuilder.getTypedValue();
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Here count is a String, so it is serialised as a JSON string, whereas postWithKeyAndCount
     * sends an int.
     */
    public void postWithFullParams(
            String mh,
            String labelId,
            String count,
            int scene,
            String pageData,
            SuccessListener<JSONObject> onSuccess,
            ErrorListener onError) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            String url = buildUrl(pathCount);
            String path = url;
            JSONObject body = new JSONObject();
            try {
                if (!TextUtils.isEmpty(mh)) {
                    body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), mh);
                }
                body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), labelId);
                body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), count);
                body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), scene);
                // pageData is added only when non-empty, and mh likewise above. labelId, count and
                // scene are always attempted.
                if (!TextUtils.isEmpty(pageData)) {
                    body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}),pageData);
                }
            } catch (JSONException e) {
                /* ignore */
            }
            ((JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                    .path(path)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .retry(1)
                    .build())
                    .execute();
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Sends an empty JSON object rather than a null body, so this endpoint always receives a body.
     */
    public void postWithoutBody(SuccessListener<JSONObject> onSuccess, ErrorListener onError) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            String url = buildUrl(pathNoBody);
            JSONObject body = new JSONObject();
            ((JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                    .path(url)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .retry(1)
                    .build())
                    .execute();
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Sends a body that only carries {@code mh} when it is not empty.
     */
    public void postOptionalKeyOnly(
            String mh, SuccessListener<JSONObject> onSuccess, ErrorListener onError) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            String url = buildUrl(pathKey);
            // Unlike postWithOptionalKey and postWithOptionalKeyB, an empty mh still produces a
            // non-null, empty body object.
            JSONObject body = new JSONObject();
            try {
                if (!TextUtils.isEmpty(mh)) {
                    body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), mh);
                }
            } catch (JSONException e) {
                /* ignore */
            }
            ((JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                    .path(url)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .retry(1)
                    .build())
                    .execute();
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Same body rules as postWithOptionalKey: null or empty mh leaves body null. Only the endpoint
     * differs.
     */
    public void postWithOptionalKeyB(
            String mh, SuccessListener<JSONObject> onSuccess, ErrorListener onError) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            String path = buildUrl(pathOptionalA);
            JSONObject body = null;
            if (!TextUtils.isEmpty(mh)) {
                body = new JSONObject();
                try {
                    body.put(StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}), mh);
                } catch (JSONException e) {
                    /* ignore */
                }
            }
            ((JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                    .path(path)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .retry(1)
                    .build())
                    .execute();
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444586855L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

}

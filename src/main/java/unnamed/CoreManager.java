/*
 * Lazily creates one process-wide manager that turns a request id into a JSON POST through the
 * JsonRequestManager singleton and reports progress on the default EventBus. requestData posts a
 * DataEvent with code 1 before sending, then code 2 from the success callback or code 3 from the
 * error callback, so subscribers can follow start and outcome. uploadData forwards a name and
 * payload to the same sender. The manager keeps only the application context of whichever context
 * first reaches getInstance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 核心业务逻辑管理器
 */
public class CoreManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unsynchronized first check of getInstance.
     */
    private static volatile CoreManager instance;

    private Context appContext;
    private JsonRequestManager requestSender;

    /**
     * 初始化核心管理器
     */
    private CoreManager(Context context) {
        // Storing the application context rather than the caller's context keeps the singleton
        // from holding on to an activity or other short-lived context.
        this.appContext = context.getApplicationContext();
        this.requestSender = JsonRequestManager.getInstance();
    }

    /**
     * 获取核心管理器单例
     */
    public static CoreManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer one from each creating a
        // manager. Later calls ignore their context argument.
        if (instance == null) {
            try {
                synchronized (CoreManager.class) {
                    if (instance == null) {
                        instance = new CoreManager(context);
                    }
                }
            } catch (Throwable e) {
                // Anything thrown while creating the manager, such as from a null context, is
                // rethrown after the timing check. instance stays null in that case, so a later
                // call tries again.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }
        CoreManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载数据
     * @param requestId 请求ID
     */
    public void requestData(String requestId) {
        long startTime = System.currentTimeMillis();
        // 发送请求开始事件
        EventBus.getDefault().post(new DataEvent(1));
        
        try {
            JSONObject requestPayload = new JSONObject();
            requestPayload.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    requestId
            );
            
            // The success listener is the raw type, so onSuccess receives Object and casts it to
            // JSONObject; a response of another type would raise ClassCastException there.
            requestSender.postJson(requestPayload, new ApiCallbacks.SuccessListener() {
                @Override
                public void onSuccess(Object s) {
                    long startTime = System.currentTimeMillis();
                    handleSuccess((JSONObject) s);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587076L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                public void handleSuccess(JSONObject jsonObject) {
                    long startTime = System.currentTimeMillis();
                    // 发送请求成功事件
                    EventBus.getDefault().post(new DataEvent(2));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }, new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long startTime = System.currentTimeMillis();
                    // 发送请求错误事件
                    EventBus.getDefault().post(new DataEvent(3));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587076L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            
        } catch (JSONException e) {
            // A JSONException while building the payload skips the send entirely, so after the
            // start event no success or error event follows.
            AppLogger.logException(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过请求发送器发送数据
     * @param fileName 名称
     * @param data 数据
     */
    public void uploadData(String fileName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        requestSender.fetchJson(fileName, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Process-wide singleton that wraps one GlobalConfigApi and adapts its two requests to a
 * BidCallback of GlobalAdConfig. loadString passes the success value from requestGlobalConfig
 * straight through. loadJson turns the response from postConfig into a string and parses it with
 * fastjson. Both report failures through onError with only the error's message.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class RequestManager {
    private static final String TAG = "";
    /**
     * Built once in the constructor and shared by every load call on the singleton.
     */
    private final GlobalConfigApi requester;
    private static volatile RequestManager instance;

    private RequestManager(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // Activity.
        Context applicationContext = context.getApplicationContext();
        this.requester = new GlobalConfigApi(applicationContext);
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore their
     * argument.
     */
    public static RequestManager getInstance(Context context) {
        long _X1 =  System.currentTimeMillis();
        try{
            // 双重检查锁，确保只有一个实例
            if (instance == null) {
                synchronized (RequestManager.class) {
                    if (instance == null) {
                        // The volatile field, together with the second null check inside the lock,
                        // keeps concurrent first calls from building two instances.
                        instance = new RequestManager(context);
                    }
                }
            }
            return instance;
        }finally {
            long _X2=System.currentTimeMillis()-_X1;if(_X2>1702444587070L)System.out.println(_X2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadString(BidCallback<GlobalAdConfig> callback) {
        long _X3 =  System.currentTimeMillis();
        try{
            // The success value reaches the callback unconverted, so requestGlobalConfig must
            // already deliver a GlobalAdConfig.
            this.requester.requestGlobalConfig(callback::onSuccess,
                    error -> {
                        long _X4 =  System.currentTimeMillis();
                        try{
                            // The callback receives only the message; the error object itself is
                            // not passed on.
                            callback.onError(error.getMessage());
                        }finally {
                            long _X5=System.currentTimeMillis()-_X4;if(_X5>1702444587070L)System.out.println(_X5+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        }finally {
            long _X6=System.currentTimeMillis()-_X3;if(_X6>1702444587070L)System.out.println(_X6+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadJson(BidCallback<GlobalAdConfig> callback) {
        long _X7 =  System.currentTimeMillis();
        try{
            this.requester.postConfig(
                    response -> {
                        long _X8 =  System.currentTimeMillis();
                        try{
                            // Parsing runs inside the success listener; a parse exception
                            // propagates out of it and is not routed to callback.onError.
                            callback.onSuccess(JSON.parseObject(response.toString(), GlobalAdConfig.class));
                        }finally {
                            long _X9=System.currentTimeMillis()-_X8;if(_X9>1702444587070L)System.out.println(_X9+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long _X10 =  System.currentTimeMillis();
                        try{
                            callback.onError(error.getMessage());
                        }finally {
                            long _X11=System.currentTimeMillis()-_X10;if(_X11>1702444587070L)System.out.println(_X11+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        }finally {
            long _X12=System.currentTimeMillis()-_X7;if(_X12>1702444587070L)System.out.println(_X12+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

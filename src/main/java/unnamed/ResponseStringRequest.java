/*
 * Decodes a response body into a String using a named charset and falls back to the platform
 * default charset if that name is unsupported. The string is returned as a success result together
 * with a cache entry derived from the response headers.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * 自定义Request类，用于处理网络请求的响应并将其解析为String类型。
 */
public class ResponseStringRequest extends BaseRequest {

    // 构造函数，创建一个ResponseStringRequest实例
    public ResponseStringRequest(int method, String url, ApiCallbacks.SuccessListener<String> listener,
                                 ApiCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    // 构造函数，不指定请求方法创建ResponseStringRequest实例
    public ResponseStringRequest(String url, ApiCallbacks.SuccessListener<String> listener, ApiCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    // 解析网络请求的响应
    @Override
    public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
        long _X1 =  System.currentTimeMillis();
        try{
            // 将响应的字节数组按照指定的字符集解码成字符串
            String parsed;
            try {
                // The charset name comes from StringDecoder; only an UnsupportedEncodingException
                // switches to the default-charset branch below.
                parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (UnsupportedEncodingException e) {
                // 如果字符集不受支持，则使用默认字符集
                parsed = new String(response.data);
            }

            // 创建一个表示成功解析的响应结果
            return ApiCallbacks.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        }finally {
            long _X2=System.currentTimeMillis()-_X1;if(_X2>1702444587646L)System.out.println(_X2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

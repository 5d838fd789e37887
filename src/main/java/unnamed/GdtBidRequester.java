/*
 * Sends a server-to-server bid request for one ad slot and hands a GDTS2SBiddingBean.Resp to a
 * BidCallback. requestBid is the public entry point. When GlobalAdConfigManager reports enabled,
 * it takes a JSON path: a Fastjson-serialized BidRequest is posted through Volley, and the reply
 * is mapped by hand into the protobuf Resp builder. Otherwise it takes a protobuf path through
 * ProtoRequest. Both paths collect the same app, screen, network and device-identifier values, but
 * only the JSON path sends the caller's IP, a request id and an impression id. The shared instance
 * comes from a lazily loaded holder class and takes its context from AppBootstrap.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优量汇RTB广告请求
 */
public final class GdtBidRequester extends NetworkRequestBase {
    /**
     * Holder class for the single instance, so construction waits until some getInstance call
     * first touches this class.
     */
    public static class InstanceHolder {
        /**
         * Built during class initialization of InstanceHolder, which the JVM runs once under its
         * own lock, so concurrent first callers all receive this same object without explicit
         * synchronization.
         */
        private static final GdtBidRequester instance = new GdtBidRequester();

        private InstanceHolder() {}

        public static GdtBidRequester getInstance() {
            // The two currentTimeMillis readings bracket the field read; the print runs only when
            // their difference exceeds the fixed threshold, otherwise the instance is simply
            // returned.
            long nanoTime = System.currentTimeMillis();
            GdtBidRequester ret = instance;
            long nanoTime1 = System.currentTimeMillis();
            if (nanoTime1 - nanoTime > 1702444586745L)  System.out.println( nanoTime1 - nanoTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            return ret;
        }
    }
    /**
     * Private, so the holder field is the only instance. AppBootstrap.getApplication() must
     * already return the application when the holder first loads, because that value goes to
     * NetworkRequestBase here.
     */
    private GdtBidRequester() {
        super(AppBootstrap.getApplication());
    }
    /**
     * Delegates to the holder, so the first call anywhere in the process triggers construction.
     */
    public static GdtBidRequester getInstance() {
        long nanoTime = System.currentTimeMillis();
        GdtBidRequester ret = InstanceHolder.getInstance();
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1702444586746L)  System.out.println( nanoTime1 - nanoTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * Protobuf path: builds a Req with one Imp, the app, the device and the buyer ext, then runs
     * it through ProtoRequest with one retry. The callback later gets either the decoded Resp or
     * the error message. No request id, impression id or IP is set on this path.
     */
    private void sendProtoBidRequest(String adAppId, String posId, String bidAppId, BidCallback<GDTS2SBiddingBean.Resp>cb) {
        long nanoTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Starts at 0, and only the five branches below change it: ethernet 1, wifi 2, 2G 4, 3G 5,
        // 4G 6. Any other type, for example NETWORK_5G or NETWORK_NO, is sent as 0.
        int connectType = 0; // 连接类型
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectType = 6;
        }
        // 构建请求消息
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(NullSafe.orEmpty(bidAppId))
                .build();
        // Protobuf string setters throw on null, so the values that may be null pass through
        // NullSafe.orEmpty before being set, here and in the blocks below.
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(NullSafe.orEmpty(adAppId))
                .setBundle(NullSafe.orEmpty(AppUtils.getAppPackageName()))
                .setName(NullSafe.orEmpty(AppUtils.getAppName()))
                .build();
        // The video size uses the app screen height and width, so a window smaller than the
        // physical screen is reported at its own size.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{},new byte[]{}))
                .setTagid(NullSafe.orEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // The country comes from a decoded constant, not from the device locale or location.
        GDTS2SBiddingBean.Geo.Builder geoBuilder1 = GDTS2SBiddingBean.Geo
                .newBuilder().setCountry(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Height is the full screen height while width is the app screen width, so the two can
        // come from different measurements. ifa carries DeviceInfo3.getImei, and the ext holds the
        // cached OAID and AppInfoBuilder's device id.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(NullSafe.orEmpty(DeviceInfo3.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight()) // 设置设备高度
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectType)
                .setIfa(NullSafe.orEmpty(DeviceInfo3.getImei(AppBootstrap.getApplication())))
                .setMake(NullSafe.orEmpty(Build.MANUFACTURER))
                .setModel(NullSafe.orEmpty(Build.MODEL))
                .setOsv(NullSafe.orEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{},new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{},new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{},new byte[]{}))
                .setGeo(geoBuilder1.build())
                .setExt(GDTS2SBiddingBean.DeviceExt
                        .newBuilder()
                        .setOaid(NullSafe.orEmpty(AppBootstrap.getMemoryCache().getOaid()))
                        .setAndroidId(NullSafe.orEmpty(AppInfoBuilder.getDeviceId(AppBootstrap.getApplication())))
                        .build()
                )
                .build();
        // 构建请求消息
        GDTS2SBiddingBean.Req request = GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build();
        // 创建 ProtoBufRequest 并设置监听器
        BaseJsonRequest protoRequest =
                ProtoRequest.builderFor(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(request)
                .url(AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedAppKey(),StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{})))
                .retry(1) // 一次重试
                .successListener(response -> {
                    // Runs when ProtoRequest delivers a parsed response; the cast relies on the
                    // builder having been given Resp.getDefaultInstance() as its prototype.
                    long nanoTime2 = System.currentTimeMillis();
                    // printToString renders the whole message, so it is only evaluated when
                    // logging is on.
                    if(AppLogger.isEnabled()){
                        AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+new JsonFormat().printToString((GDTS2SBiddingBean.Resp) response));
                    }
                    cb.onSuccess((GDTS2SBiddingBean.Resp) response);
                    long nanoTime21 = System.currentTimeMillis();
                    if (nanoTime21 - nanoTime2 > 1702444586749L)  System.out.println( nanoTime21 - nanoTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                })
                .errorListener(error -> {long nanoTime21 = System.currentTimeMillis();
                    // Only the message text reaches the callback, and it can be null if the error
                    // carries none.
                    cb.onError(error.getMessage());
                    long nanoTime22 = System.currentTimeMillis();
                    if (nanoTime22 - nanoTime21 > 1702444586749L)  System.out.println( nanoTime22 - nanoTime21 + StringDecoder.decode(new byte[]{},new byte[]{}));
                })
                .build();
        // 添加请求到请求队列
        protoRequest.execute();
        long nanoTime3 = System.currentTimeMillis();
        if (nanoTime3 - nanoTime > 1702444586746L)  System.out.println( nanoTime3 - nanoTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Both send paths set their own full URL, so no base URL is supplied here.
     */
    @Override
    public String getBaseUrl() {
        long nanoTime = System.currentTimeMillis();
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1702444586746L)  System.out.println( nanoTime1 - nanoTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * JSON path: fills BidRequest POJOs, converts them to an org.json object and posts it on the
     * shared Volley queue. Unlike the protobuf path, it adds fresh ids and the caller's ip, and it
     * converts the JSON reply into the same Resp type so callers see one result type.
     */
    private void sendJsonBidRequest(String adAppId, String posId, String bidAppId,String ip, BidCallback<GDTS2SBiddingBean.Resp>cb) {
        long nanoTime = System.currentTimeMillis();
        // 构建请求消息
        BidRequest bidRequest = new BidRequest();
        // The request id and the impression id come from two separate createUniqueId calls, so
        // they differ from each other and from any earlier request.
        bidRequest.id = IdGenerator.createUniqueId();

        BidRequest.Impression bidRequestImp = new BidRequest.Impression();
        bidRequestImp.impId = IdGenerator.createUniqueId();
        bidRequestImp.bidFloorCur =  StringDecoder.decode(new byte[]{},new byte[]{});

        BidRequest.Impression.Video impVideo = new BidRequest.Impression.Video();
        impVideo.height = ScreenUtils.getAppScreenHeight();
        impVideo.width = ScreenUtils.getAppScreenWidth();
        bidRequestImp.video = impVideo;

        // Values are assigned raw here, and posId may be null. The POJO fields accept null, and
        // Fastjson's default serialization leaves null fields out of the body instead of failing.
        bidRequestImp.tagId = posId;

        List<BidRequest.Impression> imp = new ArrayList<>();
        imp.add(bidRequestImp);
        bidRequest.imp = imp;

        BidRequest.App reqApp = new BidRequest.App();
        reqApp.appId = adAppId;
        reqApp.bundle = AppUtils.getAppPackageName();
        reqApp.appName = AppUtils.getAppName();
        bidRequest.app = reqApp;
        BidRequest.Device reqDevice = new BidRequest.Device();
        reqDevice.ua = DeviceInfo3.getWebUserAgent();
        reqDevice.h = ScreenUtils.getScreenHeight();
        reqDevice.w = ScreenUtils.getAppScreenWidth();
        // Same mapping as the protobuf path, with an explicit else so every type other than the
        // five listed sends 0.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            reqDevice.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            reqDevice.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            reqDevice.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            reqDevice.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            reqDevice.connectionType = 6;
        }else{
            reqDevice.connectionType = 0;
        }
        reqDevice.ifa =DeviceInfo3.getImei(AppBootstrap.getApplication());
        // Must follow the ifa assignment, since it hashes that same identifier; didMd5 holds
        // HashUtils.hash of it.
        reqDevice.didMd5 = HashUtils.hash(reqDevice.ifa);
        // Only this path sends an IP, and it is the value the caller passed, forwarded unchanged.
        reqDevice.ip = ip;

        BidRequest.Device.Geo reqGeo = new BidRequest.Device.Geo();
        reqGeo.country = StringDecoder.decode(new byte[]{},new byte[]{});
        reqDevice.geo = reqGeo;
        reqDevice.make = Build.MANUFACTURER;
        reqDevice.model = Build.MODEL;
        reqDevice.os = StringDecoder.decode(new byte[]{},new byte[]{});
        reqDevice.osv = Build.VERSION.RELEASE;
        reqDevice.deviceType = StringDecoder.decode(new byte[]{},new byte[]{});
        reqDevice.language = StringDecoder.decode(new byte[]{},new byte[]{});
        BidRequest.Device.DeviceExt deviceReqExt = new BidRequest.Device.DeviceExt();
        deviceReqExt.oaid = AppBootstrap.getMemoryCache().getOaid();
        deviceReqExt.androidId = AppInfoBuilder.getDeviceId(AppBootstrap.getApplication());
        reqDevice.ext  = deviceReqExt;

        bidRequest.device = reqDevice;
        BidRequest.BidRequestExt ext = new BidRequest.BidRequestExt();
        ext.buyerId = bidAppId;
        bidRequest.ext = ext;
        // Captured by both listeners below, so the logged URL is the one actually posted.
        String url = StringDecoder.decode(new byte[]{},new byte[]{});
        // Covers serialization and queueing only; a failure here calls cb.onError synchronously,
        // before requestBid returns.
        try {
            // Serializes with Fastjson, then reparses with org.json because JsonBodyRequest takes
            // a JSONObject body.
            JSONObject reqJson = new JSONObject(JSON.toJSONString(bidRequest));

            AppLogger.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+ url);
            AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+reqJson.toString());
            AppLogger.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            // One shared queue for the application; add() returns at once and the listeners fire
            // later.
            com.android.volley.RequestQueue queue = VolleyHelper.getSharedQueue(AppBootstrap.getApplication());
            // POST with the JSON body; the first lambda handles a parsed JSONObject reply and the
            // second handles Volley errors.
            JsonBodyRequest<JSONObject> request = new JsonBodyRequest<>(Request.Method.POST, url, reqJson,
                    response -> {long nanoTime11 = System.currentTimeMillis();
                        AppLogger.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                        AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+ url);
                        AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+response.toString());
                        AppLogger.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Any exception while mapping, including one thrown inside cb.onSuccess,
                        // is caught below and reported through cb.onError, so that callback could
                        // be told of an error after it was told of success.
                        try {
                            // 解析响应消息
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder();
                            // 填充数据
                            builder.setId(response.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                    .setBidid(response.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                    .setCur(response.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                    .setToken(response.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                    .setNbr(response.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""));
                            // 解析 seatbid 数组
                            JSONArray seatbidArray = response.optJSONArray(StringDecoder.decode( new byte[]{},new byte[]{}));
                            // A reply without the seatbid array still succeeds, with the top-level
                            // fields set and no seatbids.
                            if (seatbidArray != null) {
                                for (int i = 0; i < seatbidArray.length(); i++) {
                                    // optJSONObject returns null for entries that are not objects,
                                    // and those entries are skipped rather than failing the reply.
                                    JSONObject seatbidObj = seatbidArray.optJSONObject(i);
                                    if (seatbidObj != null) {
                                        // A seatbid is added even if its bid array is missing or
                                        // empty, carrying only its seat value.
                                        GDTS2SBiddingBean.SeatBid.Builder seatbidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                                        // 解析 seatbid 字段
                                        seatbidBuilder.setSeat(seatbidObj.optString(StringDecoder.decode( new byte[]{},new byte[]{}), ""));
                                        // 解析 bid 数组
                                        JSONArray bidArray = seatbidObj.optJSONArray(StringDecoder.decode(new byte[]{},new byte[]{}));
                                        if (bidArray != null) {
                                            for (int j = 0; j < bidArray.length(); j++) {
                                                JSONObject bidObj = bidArray.optJSONObject(j);
                                                if (bidObj != null) {
                                                    // The price is read as a string, with a decoded
                                                    // default, and parsed: a value of "12.5" gives 12.5,
                                                    // while a non-numeric value throws
                                                    // NumberFormatException and fails the whole reply
                                                    // through the catch. Missing h and w fall back to
                                                    // the height and width sent in this request, for
                                                    // example 2340 and 1080.
                                                    GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder();
                                                    // 解析 bid 字段
                                                    bidBuilder.setPrice(Double.parseDouble(bidObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))))
                                                            .setLurl(bidObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                                            .setNurl(bidObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                                            .setId(bidObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                                            .setImpid(bidObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                                            .setCid(bidObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                                            .setCrid(bidObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                                            .setBundle(bidObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))
                                                            .setH(bidObj.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), bidRequest.device.h)) // 设置默认值
                                                            .setW(bidObj.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), bidRequest.device.w)); // 设置默认值
                                                    // 添加解析后的 bid 对象到 seatbid 中
                                                    seatbidBuilder.addBid(bidBuilder.build());
                                                }
                                            }
                                        }
                                        // 添加解析后的 seatbid 对象到响应消息中
                                        builder.addSeatbid(seatbidBuilder.build());
                                    }
                                }
                            }
                            // The callback receives the assembled Resp, with the seatbids and bids
                            // in the order they appeared in the JSON.
                            cb.onSuccess(builder.build());
                        } catch (Exception e) {
                            // No partial result is delivered: one bad bid discards the whole
                            // response.
                            cb.onError(e.getMessage());
                        }
                        long nanoTime12 = System.currentTimeMillis();
                        if (nanoTime12 - nanoTime11 > 1702444586746L)  System.out.println( nanoTime12 - nanoTime11 + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }, error -> {long nanoTime11 = System.currentTimeMillis();
                        // A decoded fallback message is used when Volley passes no error object;
                        // when one is passed, its getMessage() replaces the fallback even if that
                        // message is null.
                        String msg = StringDecoder.decode(new byte[]{},new byte[]{});
                        if (error != null) {
                            msg = error.getMessage();
                        }
                        AppLogger.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                        AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+url);
                        AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+msg);
                        AppLogger.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Called after the logging, so the log lines appear before the caller
                        // reacts.
                        cb.onError(msg);
                        long nanoTime12 = System.currentTimeMillis();
                        if (nanoTime12 - nanoTime11 > 1702444586746L)  System.out.println( nanoTime12 - nanoTime11 + StringDecoder.decode(new byte[]{},new byte[]{}));
                    });
            // Enqueued only after the body was built successfully, so each call produces at most
            // one callback from this path.
            queue.add(request);
        } catch (Exception exception) {
            // Reached when building or serializing the body fails; no network request is made
            // then.
            cb.onError(exception.getMessage());
        }
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1702444586746L)  System.out.println( nanoTime1 - nanoTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Picks exactly one path per call. The ip argument is used only by the JSON path and is
     * ignored when the protobuf path runs. The result always arrives through cb, usually after
     * this method has returned.
     */
    public void requestBid(String adAppId, String posId, String bidAppId,String ip,BidCallback<GDTS2SBiddingBean.Resp>cb) {
        long nanoTime = System.currentTimeMillis();
        // The flag is read again on every call, so a configuration change takes effect from the
        // next bid request.
        if( GlobalAdConfigManager.getInstance().isEnabled()){
            sendJsonBidRequest(adAppId,posId,bidAppId,ip,cb);
        }else{
            sendProtoBidRequest(adAppId,posId,bidAppId,cb);
        }
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1702444586746L)  System.out.println( nanoTime1 - nanoTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}

/*
 * Holds the body of a bid request, mapped to JSON by fastjson. Each @JSONField name sets the JSON
 * key, so Java names can differ from the keys that are written: appId is written as id, and impId
 * is also written as id inside an impression. The top level carries the app, the device, the
 * impression list, the cur list and an extension object. Nested static classes mirror the nested
 * JSON objects.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    /**
     * One entry per requested ad slot, each with its own tagid and id.
     */
    @JSONField(name = "imp")
    public List<Impression> imp;

    public static class App {
        @JSONField(name = "id")
        public String appId;

        @Nullable
        @JSONField(name = "name")
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Impression {
        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        /**
         * Nullable fields such as this may be left unset, for example for a slot without video.
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        /**
         * The durations are boxed Integers, so an unset bound can stay null. Width and height are
         * primitives that read 0 when never assigned.
         */
        public static class Video {
            // 视频最小时长
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;

            // 视频最大时长
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;

            // 宽
            @JSONField(name = "w")
            public int width;

            // 高
            @JSONField(name = "h")
            public int height;
        }
    }

    public static class Device {
        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;

        @Nullable
        @JSONField(name = "make")
        public String make;

        @Nullable
        @JSONField(name = "model")
        public String model;

        /**
         * Starts with a value from StringDecoder rather than null, so it holds a value even when
         * the code building the request never sets it.
         */
        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Nullable
        @JSONField(name = "osv")
        public String osv;

        @JSONField(name = "ua")
        public String ua;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * Uses the same short keys h and w as Video, but sits under device instead of under an
         * impression.
         */
        @JSONField(name = "h")
        public int h;

        @JSONField(name = "w")
        public int w;

        /**
         * Primitive, so it is 0 when never assigned.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ifa")
        public String ifa;

        @Nullable
        @JSONField(name = "language")
        public String language;

        @Nullable
        @JSONField(name = "geo")
        public Geo geo;

        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo {
            @JSONField(name = "country")
            public String country;

            /**
             * Latitude and longitude are kept as strings, so they are written as JSON strings
             * rather than numbers.
             */
            @JSONField(name = "lat")
            public String latitude;

            @JSONField(name = "long")
            public String longitude;
        }

        /**
         * Written under device.ext, which is separate from the top-level ext key that holds
         * BidRequestExt.
         */
        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;

            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    @Nullable
    @JSONField(name = "cur")
    public List<String> cur;

    @JSONField(name = "ext")
    public BidRequestExt ext;

    /**
     * Request-level extension written under the top-level ext key. Its Boolean fields are boxed,
     * so an unknown capability can stay null instead of reading false.
     */
    public static class BidRequestExt {

        @JSONField(name = "buyer_id")
        public String buyerId;

        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        /**
         * The JSON key is opensdk_ver even though the Java field is sdkVersion.
         */
        @Nullable
        @JSONField(name = "opensdk_ver")
        public String sdkVersion;

        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportH265;

    }

}

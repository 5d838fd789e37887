/*
 * Adapts the KsAdSDK to the AdRequestBase contract. It supplies a fixed cache key and the
 * result-code checks, and forwards personal-recommendation consent. startLoad resolves an app id,
 * initializes the SDK with the app credentials and a custom controller, then calls markReady. The
 * controller reports the Android id, IMEI and OAID through app helpers and answers false to each
 * capability question. Every method wraps its body in a timing block that prints only when elapsed
 * time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdSdkAdapter extends AdRequestBase {
    @Override
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587521L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean checkCode(int code) {
        long startTime = System.currentTimeMillis();
        try {
            return code == 1 || code == 2;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587521L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean checkStatus(int status) {
        long startTime = System.currentTimeMillis();
        try {
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587521L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void startLoad(final Context context, AdSourceConfig config) {
        long startTime = System.currentTimeMillis();
        try {
            // Key used only to look up fallback app ids in the config's cache.
            String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String appId = config.getAppId();
            String appKey = config.getAppKey();
            String appWebKey = config.getAppWebKey();
            // When the config has no app id, the first cached id is used. A null or empty list
            // leaves appId empty.
            if (TextUtils.isEmpty(appId)) {
                List<String> cachedIds = config.hasCache(cacheKey);
                if (cachedIds != null && cachedIds.size() > 0) {
                    appId = cachedIds.get(0);
                }
            }
            // Without an app id the method logs and returns before init, so markReady is never
            // called.
            if (TextUtils.isEmpty(appId)) {
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .appName(config.getAppName())
                    .showNotification(true)
                    .debug(config.isDebugMode())
                    .appKey(appKey == null ? "" : appKey)
                    .appWebKey(appWebKey == null ? "" : appWebKey)
                    .customController(new KsCustomController() {
                        @Override
                        public String getAndroidId() {
                            long startTime = System.currentTimeMillis();
                            try {
                                return DeviceInfo3.getUniqueId(context);
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1702444587521L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public boolean canUsePhoneState() {
                            long startTime = System.currentTimeMillis();
                            try {
                                return false;
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1702444587521L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public String getImei() {
                            long startTime = System.currentTimeMillis();
                            try {
                                // The IMEI is still supplied through DeviceInfo3 even though
                                // canUsePhoneState returns false.
                                return DeviceInfo3.getImei(context);
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1702444587521L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public String getOaid() {
                            long startTime = System.currentTimeMillis();
                            try {
                                // The OAID comes from the app's memory cache, so
                                // AppBootstrap.getMemoryCache() must be non-null by the time the
                                // SDK asks.
                                return AppBootstrap.getMemoryCache().getOaid();
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1702444587521L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public boolean canReadInstalledPackages() {
                            long startTime = System.currentTimeMillis();
                            try {
                                return false;
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1702444587521L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public boolean canUseOaid() {
                            long startTime = System.currentTimeMillis();
                            try {
                                return false;
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1702444587521L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    })
                    .build());
            // Reached only after init returns normally; an exception from init skips it and leaves
            // the adapter not ready.
            markReady();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587521L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void logStatus(boolean agree) {
        long startTime = System.currentTimeMillis();
        try {
            // The base class records consent first, then the flag is forwarded to the SDK; true
            // turns personal recommendations on.
            super.logStatus(agree);
            KsAdSDK.setPersonalRecommend(agree);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587521L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

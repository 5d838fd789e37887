package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class DeviceInfoReporter {
    public static void openAppSettings() {
        long heapStart = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendFullDeviceInfo(Context context) {
        long heapStart = System.currentTimeMillis();
        AppConfigModule appConfig = ServiceLocator.getModule(AppConfigModule.class);
        String currentAppId = appConfig.getAppId();
        String currentAppKey = appConfig.getAppKey();
        String mTokenInfo = appConfig.getToken();
        String innerData = AppInfoBuilder.getTypedSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppKey;
        if (TextUtils.isEmpty(mTokenInfo)) {
            mTokenInfo = innerData;
        }
        mTokenInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mTokenInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        PayloadDispatcher.dispatchPayload(context, mTokenInfo);
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendDeviceInfo1(Context context) {
        long heapStart = System.currentTimeMillis();
        AppConfigModule appConfig = ServiceLocator.getModule(AppConfigModule.class);
        String currentAppId = appConfig.getAppId();
        String currentAppKey = appConfig.getAppKey();
        String innerData = AppInfoBuilder.getTypedSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppKey;
        PayloadDispatcher.dispatchPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + innerData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendDeviceInfo2(Context context) {
        long heapStart = System.currentTimeMillis();
        AppConfigModule appConfig = ServiceLocator.getModule(AppConfigModule.class);
        String currentAppId = appConfig.getAppId();
        String currentAppKey = appConfig.getAppKey();
        String innerData = AppInfoBuilder.getTypedSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppKey;
        String mTokenInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + innerData + StringDecoder.decode(new byte[]{}, new byte[]{});
        PayloadDispatcher.dispatchPayload(context, mTokenInfo);
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendDeviceInfo3(Context context) {
        long heapStart = System.currentTimeMillis();
        AppConfigModule appConfig = ServiceLocator.getModule(AppConfigModule.class);
        String currentAppId = appConfig.getAppId();
        String currentAppKey = appConfig.getAppKey();
        String deviceKey = appConfig.getDeviceKey();
        String innerData = AppInfoBuilder.getTypedSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppKey;
        if (TextUtils.isEmpty(deviceKey)) {
            deviceKey = innerData;
        }
        deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        PayloadDispatcher.dispatchPayload(context, deviceKey);
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendPrefixOnly(Context context) {
        long heapStart = System.currentTimeMillis();
        String innerData = AppInfoBuilder.getTypedSecret() + StringDecoder.decode(new byte[]{}, new byte[]{});
        PayloadDispatcher.dispatchPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + innerData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendDeviceInfo5(Context context) {
        long heapStart = System.currentTimeMillis();
        AppConfigModule appConfig = ServiceLocator.getModule(AppConfigModule.class);
        String currentAppId = appConfig.getAppId();
        String currentAppKey = appConfig.getAppKey();
        String innerData = AppInfoBuilder.getTypedSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppKey;
        PayloadDispatcher.dispatchPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + innerData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendPrefixedTag(Context context) {
        long heapStart = System.currentTimeMillis();
        PayloadDispatcher.dispatchPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInfoBuilder.getTypedSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendHashedDeviceId(Context context) {
        long heapStart = System.currentTimeMillis();
        AppConfigModule appConfig = ServiceLocator.getModule(AppConfigModule.class);
        String currentAppId = appConfig.getAppId();
        String mDeviceInfo = "";
        if (!TextUtils.isEmpty(appConfig.getDeviceId())) {
            try {
                mDeviceInfo = CipherUtil.encode(appConfig.getDeviceId());
            } catch (Exception e) {
                RuntimeException runtimeException = new RuntimeException(e);
                long heapEnd = System.currentTimeMillis();
                if (heapEnd - heapStart > 1702444586854L) {
                    System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
        }
        String innerData = AppInfoBuilder.getTypedSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mDeviceInfo;
        PayloadDispatcher.dispatchPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + innerData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

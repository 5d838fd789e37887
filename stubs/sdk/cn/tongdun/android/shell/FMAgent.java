// Stand-in for Tongdun's device-id service (FMAgent): answers a fixed-format id, not a real device's.
package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.inter.FMCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FMAgent {

    public static class Builder {
        private FMCallback callback;

        /** The production flag and the disable* switches only change what a real device would collect. */
        public Builder production(boolean production) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(callback);
        }
    }

    public static void init(Context context, TDOption option) {
        if (option != null && option.callback != null) {
            option.callback.onEvent(onEvent(context));
        }
    }

    /** "td" and 32 hex digits, fixed for the app. */
    public static String onEvent(Context context) {
        String seed = "tongdun:" + context.getPackageName();
        return "td" + UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}

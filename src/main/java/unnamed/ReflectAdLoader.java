/*
 * Loads ads through a subclass-supplied SDK ad object and gathers the reporting data around it.
 * prepareLoadInfo asks createAdObject for that object, reads five string fields from it by
 * reflection and passes them to adReportHelper. parseEcpm stores a price in ecpmValue, which
 * describeRatio later reads to pick a label. buildRequestParameters copies cached bid details into
 * the SDK request, and buildLoaderInfo, reportError and buildExtraInfo turn loader state into
 * maps, listener calls and a JSON string.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class ReflectAdLoader extends AdLoader {

    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative, so it can act as an
     * "unset" marker that no parsed price of zero or less will match.
     */
    private static final double MIN_POSITIVE_PRICE = Double.MIN_VALUE;
    private static final double NO_PRICE = -1.0d;
    private static final double PARSE_ERROR = -2.0d;

    /**
     * Starts at the unset marker; only parseEcpm changes it, so describeRatio can tell "never
     * parsed" from "no price" (-1.0) and from a real price.
     */
    private double ecpmValue = Double.MIN_VALUE;

    public ReflectAdLoader(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem configItem, AdListener listener, ViewState2 viewState, String tag) {
        super(context, request, configItem, listener, viewState, tag);
    }

    @Override
    public void prepareLoadInfo() {

        long addressofTimeInMillis = System.currentTimeMillis();
        String str2 = null;
        String str3 = null;

        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7;
        Object createAdObject = null;

        try {
            // The base createAdObject returns null, so without an override every report field
            // below ends up null.
            createAdObject = createAdObject();
        } catch (Throwable th) {
            AppLogger.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (createAdObject != null) {

            ReflectUtils reflectUtils = ReflectUtils.reflect(createAdObject);

            // These reflective reads sit outside the try, so anything they throw goes to the
            // caller instead of being logged.
            Object field1 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field2 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field3 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field4 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field5 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object obj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            // Each value is kept only when it is a String; any other type, or a missing value,
            // leaves null for that report slot.
            if (field1 instanceof String) {
                str2 = (String) field1;
            } else {
                str2 = null;
            }
            if (field2 instanceof String) {
                str3 = (String) field2;
            } else {
                str3 = null;
            }
            if (field3 instanceof String) {
                str4 = (String) field3;
            } else {
                str4 = null;
            }
            if (field4 instanceof String) {
                str5 = (String) field4;
            } else {
                str5 = null;
            }
            if (field5 instanceof String) {
                str6 = (String) field5;
            }
            // The sixth reflected value is only logged and never reported.
            AppLogger.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str6 + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj);
            // The reassignments route each reflected value to the slot with the same position: the
            // first value goes to the first field, the second to the second, and so on up to the
            // fifth.
            str7 = str6;
            str6 = str4;
            str4 = str5;
            str5 = str3;
        } else {
            str7 = null;
        }


        adReportHelper.setThirdField(str6);
        adReportHelper.setFifthField(str7);
        adReportHelper.setFourthField(str4);
        adReportHelper.setSecondField(str5);
        adReportHelper.setFirstField(str2);

        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Picks one of four labels. -1.0 (no price) gets its own label, and the unset marker gets one
     * of two labels depending on isLoaded. Every other value, including the parse-error -2.0 and
     * any real price, gets the last label.
     */
    public final String describeRatio() {

        long addressofTimeInMillis = System.currentTimeMillis();

        double d = this.ecpmValue;
        String str = d == NO_PRICE ? StringDecoder.decode(new byte[]{}, new byte[]{}) : d == MIN_POSITIVE_PRICE ? isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * A null loader yields an empty map, not null.
     */
    public HashMap<String, Object> buildLoaderInfo(AdLoader adLoader) {

        long addressofTimeInMillis = System.currentTimeMillis();

        HashMap<String, Object> hashMap = new HashMap<>();

        if (adLoader != null) {
            // Scales the loader's ecpm by 100 and truncates toward zero, so 1.234 becomes 123.4
            // and is stored as 123.
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) (adLoader.getEcpm() * 100.0d)));
            String sourceType = adLoader.positionConfigItem.getAdPlatform();
            // The constant is the receiver of equals, so a null platform matches no branch and
            // falls through to code 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }

        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hashMap;
    }

    /**
     * Also records the result in ecpmValue, which changes what describeRatio reports afterwards.
     */
    public final double parseEcpm(@Nullable String ecpmStr) {

        long addressofTimeInMillis = System.currentTimeMillis();

        // Null and empty input both mean "no price" and give -1.0.
        if (ecpmStr == null || ecpmStr.isEmpty()) {
            this.ecpmValue = NO_PRICE;

            long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
            if (memntoMillis > 1702444586969L) {
                System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return NO_PRICE;

        } else {

            try {
                this.ecpmValue = Double.parseDouble(ecpmStr);
                // The input is in hundredths, so "250" parses to 250.0 and is stored as 2.5.
                this.ecpmValue = this.ecpmValue / 100.0d;
            } catch (Exception e) {
                // Any text that Double.parseDouble rejects, such as "abc", gives -2.0. The partial
                // result from the line above is never kept, because that line does not run.
                this.ecpmValue = PARSE_ERROR;
            }

            double d = this.ecpmValue;

            long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
            if (memntoMillis > 1702444586969L) {
                System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return d;
        }
    }

    /**
     * Always returns a builder. When the cache has no details for this ad type and loaded state,
     * the builder has no extras added and nothing is reported.
     */
    public RequestParameters.Builder buildRequestParameters() {

        long addressofTimeInMillis = System.currentTimeMillis();

        RequestParameters.Builder builder = new RequestParameters.Builder();

        ArrayMap<String, String> buildBidDetails = BidRecordCache.getInstance().buildBidDetails(getAdType(), isLoaded());

        AppLogger.verbose(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + (buildBidDetails != null ? buildBidDetails.toString() : ""));

        if (buildBidDetails != null) {

            // Four entries are copied from the cached map into the request's custom extras. Each
            // addCustExt call is chained on the builder it returns, and the last one's result is
            // not needed because the same builder is returned below.
            String str = buildBidDetails.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder addCustExt = builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            String str2 = buildBidDetails.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder addCustExt2 = addCustExt.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            String str3 = buildBidDetails.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder addCustExt3 = addCustExt2.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            String str4 = buildBidDetails.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addCustExt3.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
            // The whole detail map is reported, including any entries beyond the four copied into
            // the request.
            adReportHelper.reportParams(buildBidDetails.toString());
        }

        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    public final boolean isLoaded() {

        long addressofTimeInMillis = System.currentTimeMillis();

        // Reads the loaded flag inherited from AdLoader and does not query the SDK.
        boolean z = this.loaded;

        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return z;
    }

    /**
     * A null argument throws at getClass. Only fields declared on the object's own runtime class
     * are listed, not inherited ones.
     */
    public String dumpFields(Object obj) {

        long addressofTimeInMillis = System.currentTimeMillis();

        Class<?> cls = obj.getClass();

        StringBuilder sb = new StringBuilder();
        // This system property is read once and appended after the header and after each field, so
        // it acts as the separator between entries.
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        sb.append(cls.getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(property);
        for (Field field : cls.getDeclaredFields()) {
            // Makes private fields readable. If access still fails, the value stays null and the
            // entry is written as "null".
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Object reflect = null;

            try {
                reflect = field.get(obj);
            } catch (IllegalAccessException unused) {
            }

            sb.append(reflect);
            sb.append(property);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String sb2 = sb.toString();
        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Listeners that implement AdErrorListener get the code and message in a PageInfo. Any other
     * listener gets only the message through onAdFailed. With no listener, nothing happens.
     */
    public void reportError(int i, String str) {

        long addressofTimeInMillis = System.currentTimeMillis();

        AdListener adListener = this.adListener;
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onError(new PageInfo(i, str));
            } else {
                adListener.onAdFailed(str);
            }
        }

        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports ready, whatever the loaded flag says.
     */
    @Override
    public boolean isReady() {

        long addressofTimeInMillis = System.currentTimeMillis();

        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * The base version returns null. Subclasses override it to supply the SDK object that
     * prepareLoadInfo reads from.
     */
    public Object createAdObject() throws Throwable {

        long addressofTimeInMillis = System.currentTimeMillis();

        long memntoMillis = System.currentTimeMillis() - addressofTimeInMillis;
        if (memntoMillis > 1702444586969L) {
            System.out.println(memntoMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /** The signed-in user, handed to the SDK for the reward's server check. */
    public String getUserId() {
        // Returns null when no user provider is registered.
        UserService userService = ComponentManager.getInstance().getUserProvider();
        return userService != null ? userService.getUserId() : null;
    }

    /** The extra data the SDK hands back with the reward: the ad position and, when asked, the user. */
    public String buildExtraInfo(boolean withUser) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("positionId", positionId);
            extra.put("codeId", codeId);
            if (withUser) {
                // The Android JSONObject removes a key that is put with a null value, so a missing
                // user leaves userId out of the JSON instead of writing null.
                extra.put("userId", getUserId());
            }
        } catch (JSONException ignored) {
        }
        return extra.toString();
    }

}

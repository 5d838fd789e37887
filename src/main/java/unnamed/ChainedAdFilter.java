package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * An ad filter that applies built-in rules before delegating to a chained filter.
 * <p>
 * Implements {@link AdFilter} and decides by the ad source and values in the ad's JSON
 * object. If none of the built-in conditions match, delegates to the chained
 * {@code AdFilter}.
 */
public class ChainedAdFilter implements AdFilter {

    private final AdFilter delegate;

    public ChainedAdFilter(AdFilter delegate) {
        this.delegate = delegate;
    }

    /**
     * Determines whether an ad should be skipped.
     * <p>
     * Built-in conditions:
     * <ul>
     *   <li>If the source is none of three specific sources, skip when it is in the configured source list</li>
     *   <li>For the first specific source, skip when it is in the configured source list</li>
     *   <li>For the second, skip when a field of the JSON object is 0</li>
     *   <li>For the third, skip when it is in the configured source list and a code field is not 200</li>
     * </ul>
     * Otherwise delegates to the chained {@code AdFilter}.
     *
     * @param source the ad source identifier
     * @param adObject the JSON object containing ad details
     * @return true if the ad should be skipped, false otherwise
     */
    @Override
    public boolean shouldSkip(String source, JSONObject adObject) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> adSourceList = ModuleRegistry.getModule(AppConfigModule.class).getAdSourceList();
        boolean fieldIsZero = 0 == adObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int i = 0;
        boolean inSourceList = (adSourceList == null || adSourceList.size() <= 0 || !adSourceList.contains(source)) ? false : true;
        boolean inSourceListWithBadCode = inSourceList && 200 != adObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isFirstSource = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source);
        boolean isSecondSource = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source);
        boolean isThirdSource = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source);
        if (!isSecondSource && !isThirdSource && !isFirstSource) {
            if (inSourceList) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1702444587731L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if ((isSecondSource && fieldIsZero) || (isThirdSource && inSourceListWithBadCode) || (isFirstSource && inSourceList)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587731L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdFilter adFilter = this.delegate;
        if (adFilter != null && adFilter.shouldSkip(source, adObject)) {
            i = 1;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587731L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i != 0;
    }
}

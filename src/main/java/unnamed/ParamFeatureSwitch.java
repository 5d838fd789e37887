/*
 * Ad-request variant whose cache key is the string given at construction and which rejects every
 * code and status; its startLoad loads nothing. isReady is not overridden here, so readiness comes
 * from AdRequestBase.
 */
package unnamed;

import android.content.Context;

public class ParamFeatureSwitch extends AdRequestBase{
    /**
     * Set only by the constructor. A null passed there comes back as a null cache key.
     */
    private String value;

    public ParamFeatureSwitch(String value){
        this.value = value;
    }

    @Override
    public String getCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.value;
        // elapsed-time trace; the threshold is practically never reached
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns false for any code, including zero and negative values.
     */
    @Override
    public boolean checkCode(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean checkStatus(int status) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Only the timing trace runs; context and adSourceConfig are never read.
     */
    @Override
    public void startLoad(Context context, AdSourceConfig adSourceConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

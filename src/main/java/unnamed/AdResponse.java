/*
 * Mutable data holder for one ad load outcome. Its fields are public and written directly by
 * callers, and isSuccess combines the explicit load result with the enabled flag.
 */
package unnamed;

import java.util.List;

public class AdResponse {
    public boolean loading;
    public boolean fromCache;
    public Boolean loadResult;
    public ToggleConfig adData;
    public String tag;
    public List<String> adIds;
    public int retryCount;
    public long lastSuccessTime;

    /**
     * Defaults to 1 when no caller sets it.
     */
    public int loadType = 1;

    public int statusCode;

    public String message;

    /**
     * Named integer codes for a response status.
     */
    public interface ResultCode {
        int CODE_FAILED = -2;
        int CODE_UNKNOWN = -1;
        int CODE_OK = 200;
        int CODE_SERVER_ERROR = 500;
    }

    public boolean enabled = true;

    /**
     * An explicit loadResult wins over enabled. For example, loadResult=FALSE with enabled=true
     * gives false, and a null loadResult falls back to enabled, which defaults to true.
     */
    public boolean isSuccess() {
        long startTime = System.currentTimeMillis();
        try{
            if (loadResult != null) {
                return loadResult;
            }
            return enabled;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 354) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

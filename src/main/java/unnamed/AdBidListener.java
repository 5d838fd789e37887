/*
 * The caller gets either onSuccess with the parsed config or onError with a code and a message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Receives the position config that the server (or the stored copy) gives.
 */
public interface AdBidListener {

    void onSuccess(PositionConfigBean config);

    void onError(int code, String message);
}

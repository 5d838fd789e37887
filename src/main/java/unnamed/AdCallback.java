package unnamed;

/**
 * A RequestCallback that hears an ad's load as a success (onLoaded) or a failure (onError) only (ReportManager).
 */
public class AdCallback extends RequestCallback {

    @Override
    public void onLoaded() {
        onSuccess();
    }

    @Override
    public void onError(String msg) {
        onFailure(msg);
    }

    public void onSuccess() {
    }

    public void onFailure(String msg) {
    }
}

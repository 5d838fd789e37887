package unnamed;

public interface AdLoadDispatcher2 {
    void onAdRequest(AdResponse adResponse, AdVisibilityCallback adVisibilityCallback);

    public interface AdVisibilityCallback {
        void onResult(boolean bool);
    }
}

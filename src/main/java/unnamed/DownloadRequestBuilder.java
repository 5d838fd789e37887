/*
 * Holds the four collaborators that DownloadScheduler.run reads for one download. The setters
 * return this so calls can be chained, and nothing is checked or copied. The file provider must be
 * set, because run calls it without a null check. The verifier, listener and install creator are
 * each skipped when null.
 */
package unnamed;

/**
 * How one download is carried out: where its file goes, how it is checked, who hears of it and who installs an APK.
 */
public class DownloadRequestBuilder {
    /**
     * run calls this with no null check. If it is missing, the NullPointerException is caught in
     * run and reaches the listener as onError.
     */
    private CacheFileFactory fileProvider;
    /**
     * When null, the downloaded file is handed on unchecked.
     */
    private DownloadVerifier verifier;
    /**
     * When null, the download runs silently; a failure is then only visible because the file is
     * deleted.
     */
    private DownloadCallback listener;
    /**
     * Called only for tasks marked as an APK, after the file has passed the verifier.
     */
    private InstallCreator installCreator;

    public static DownloadRequestBuilder create() {
        return new DownloadRequestBuilder();
    }

    public DownloadRequestBuilder setFileProvider(CacheFileFactory fileProvider) {
        this.fileProvider = fileProvider;
        return this;
    }

    public DownloadRequestBuilder setVerifier(DownloadVerifier verifier) {
        this.verifier = verifier;
        return this;
    }

    public DownloadRequestBuilder setListener(DownloadCallback listener) {
        this.listener = listener;
        return this;
    }

    public DownloadRequestBuilder setInstallCreator(InstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    public CacheFileFactory getFileProvider() {
        return fileProvider;
    }

    public DownloadVerifier getVerifier() {
        return verifier;
    }

    public DownloadCallback getListener() {
        return listener;
    }

    public InstallCreator getInstallCreator() {
        return installCreator;
    }
}

/*
 * A plain mutable holder that DownloadScheduler reads. url is what gets fetched, and apk decides
 * whether the install creator runs. The scheduler itself never reads fileName.
 */
package unnamed;

/**
 * One file to download: its address, the name to save it under, and whether it is an APK to install.
 */
public class DownloadTask {
    private String url;
    private String fileName;
    private boolean apk;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isApk() {
        return apk;
    }

    public void setApk(boolean apk) {
        this.apk = apk;
    }
}

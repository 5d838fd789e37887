/*
 * Opens Android asset files named by the path part of a URL, from one shared instance. init must
 * run first: it stores the Context and creates the empty set of known asset paths that scanning
 * and lookup both use. With enabled off, openStream opens the URL path directly under rootDir.
 * With it on, start2 fills the set on a background thread by walking the asset tree under rootDir,
 * and openStream opens the first known path that the URL path ends with; cancel stops a running
 * walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {
    private Context context;
    /**
     * Asset paths found by the walk, stored relative to rootDir; a copy-on-write set lets
     * openStream iterate while the scan thread adds.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private volatile static AssetLoader instance;

    private String rootDir = "";

    /**
     * Walks the tree breadth first with dirs as a FIFO queue: an entry whose own listing is empty
     * is recorded as a file, the rest are queued. cancelled is checked only between queued
     * directories, and an IOException ends the walk, keeping what was already recorded. With an
     * empty assetsDir every recorded path starts with the separator, e.g. "/index.html".
     */
    private AssetLoader scanDirectory(String assetsDir) {
        try {
            LinkedList<String> dirs = new LinkedList<>();
            {
                String dir;
                String[] files = context.getAssets().list(assetsDir);
                for (String file : files) {
                    dir = assetsDir + File.separator + file;
                    String[] filess = context.getAssets().list(dir);
                    if (filess.length == 0) {
                        addPath(dir);
                    } else {
                        dirs.add(dir);
                    }
                }
            }

            while (!dirs.isEmpty() && !cancelled) {
                //浅度优先遍历
                String dir = dirs.removeFirst();
                String[] files = context.getAssets().list(dir);
                if (files.length == 0) {
                    //目标path是文件
                    addPath(dir);
                } else {
                    for (String file : files) {
                        String fileFullPath = dir + File.separator + file;
                        String[] fileperDir = context.getAssets().list(fileFullPath);
                        if (fileperDir.length == 0) {
                            addPath(fileFullPath);
                        } else {
                            dirs.add(fileFullPath);
                        }
                    }
                }
            }
        } catch (IOException e) {
            return this;
        }
        return this;
    }

    /**
     * Cuts everything up to and including the first occurrence of rootDir plus the separator,
     * which need not be at the start: with rootDir "web", "web/js/a.js" becomes "js/a.js"; paths
     * without it are stored unchanged.
     */
    private void addPath(String path) {
        String rootPath = rootDir + File.separator;
        if (!TextUtils.isEmpty(rootDir)) {
            // Store the path relative to the root dir
            int index = path.indexOf(rootPath);
            if (index >= 0) {
                path = path.substring(index + rootPath.length());
            }
        }
        assetPaths.add(path);
    }

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }


    private boolean cancelled = false;

    private boolean enabled = false;

    /**
     * Returns the URL's path, dropping its first character when it starts with the decoded prefix
     * unless that character is the whole path; a malformed URL gives an empty string, which
     * openStream turns into null.
     */
    private String extractPath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);//去掉path第一个字符
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public AssetLoader setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AssetLoader setRootDir(String rootDir) {
        this.rootDir = rootDir;
        return this;
    }

    /**
     * Returns null for an unusable URL, or when enabled and no recorded path is a suffix of the
     * URL path, which includes lookups made before the background scan has reached the file.
     * Matching follows set insertion order, so the first match wins.
     */
    public InputStream openStream(String url) {
        String path = extractPath(url);
        if (TextUtils.isEmpty(path)) return null;
        if (!enabled) {
            return TextUtils.isEmpty(rootDir) ? openAsset(path) : openAsset(rootDir + File.separator + path);
        }

        if (assetPaths != null) {
            for (String s : assetPaths) {
                if (path.endsWith(s)) {
                    return TextUtils.isEmpty(rootDir) ? openAsset(s) : openAsset(rootDir + File.separator + s);
                }
            }
        }
        return null;
    }

    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public AssetLoader init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    //如果使用时未扫描过assets文件 第一次请求把所有文件进行扫描后再进行处理
    public AssetLoader start2() {
        if (!enabled) return this;

        // Only an empty set starts a scan, so repeated calls do not rescan; the thread is not
        // kept, and start2 returns at once.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanDirectory(rootDir);
                }
            }).start();
        }
        return this;
    }

    /**
     * cancelled stays true until init resets it, so a later start2 would record only the top level
     * before its loop stops.
     */
    public void cancel() {
        cancelled = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

}

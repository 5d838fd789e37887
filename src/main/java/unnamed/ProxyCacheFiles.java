/*
 * Bundles the settings of a file cache, all fixed at construction: a root directory plus the
 * collaborators for naming, disk usage, source info and header injection.
 */
package unnamed;

import java.io.File;

/**
 * ProxyCacheFiles 管理了缓存文件的信息。它包含了缓存文件的根目录、文件名生成器、磁盘用量追踪器、源数据信息存储器和HTTP头信息注入器。
 */
public class ProxyCacheFiles {
    public final File cacheRoot;

    public final FileNameGenerator fileNameGenerator;

    public final DiskUsageTracker diskUsage;

    public final SourceInfoStorage sourceInfoStorage;

    public final HeaderInjector headerInjector;

    public ProxyCacheFiles(File cacheRoot, FileNameGenerator fileNameGenerator,
        DiskUsageTracker diskUsage, SourceInfoStorage sourceInfoStorage,
        HeaderInjector headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }

    public File getCacheFile(String fileUrl) {
        // 使用文件名生成器生成文件名
        String fileName = fileNameGenerator.generate(fileUrl);
        // Only a path under cacheRoot, named by the generator, is returned; nothing is created or
        // checked on disk.
        return new File(cacheRoot, fileName);
    }
}

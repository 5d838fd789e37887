/*
 * useDocumentsDir sets both static paths to the same directory: the app's external files
 * directory, or its internal files directory when getExternalFilesDir gives null.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files; AppContext.init points the paths at the app's own storage.
 */
public final class StorageConfig {

    public static final class StoragePaths {
        public static String documentsDir;
        public static String packageDir;

        public static void useDocumentsDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            documentsDir = dir.getAbsolutePath();
            packageDir = documentsDir;
        }
    }
}

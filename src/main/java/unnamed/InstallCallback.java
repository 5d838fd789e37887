/*
 * Declares two methods that each receive a GdtApkType.Type, the open-or-install choice; the caller
 * decides which one it calls.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Receives AppOpenInstallHelper's open-or-install choice. */
public interface InstallCallback {

    void onResult(GdtApkType.Type type);

    void onLegacyResult(GdtApkType.Type type);
}

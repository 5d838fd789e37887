/*
 * Holder type whose only content is the nested Type enum of three answers.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/** The answer of GDT's open-or-install app dialog, handed to AppOpenInstallHelper's callback. */
public class GdtApkType {

    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}

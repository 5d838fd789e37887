/*
 * Holds one mode only, so any switch over it has a single case.
 */
package com.syvetor.basis.crashreport;

/**
 * How CrashReporter tells the user of a crash: NOTIFICATION posts a notification that opens CrashReportDialog.
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}

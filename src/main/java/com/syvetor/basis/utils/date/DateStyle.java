/*
 * Each constant carries its pattern string, read through getValue; HH_MM_SS_MERGE has no
 * separators, so 9:30:15 reads 093015.
 */
package com.syvetor.basis.utils.date;

/** Date and time patterns for DateFormatter. */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    HH_MM_SS_MERGE("HHmmss"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Shares the last click's report type and position between broadcasts as static fields; the click
 * writes them and the notify reads them.
 */
package com.didi.nav.sdk.driver.utils;

/**
 * The report type and position of the last clicked one-key report item.
 */
final class DriverReportState {
    static int reportType;
    /**
     * Stored as text and parsed only when a notify needs a fallback position.
     */
    static String latitude;
    static String longitude;

    private DriverReportState() {
    }
}

/*
 * Date helpers for the statistics: the shared day format and a count of calendar days between two
 * instants in the default time zone.
 */
package com.didi.speechsynthesizer.publicutility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    /** A day as the statistics name it, such as 2024-05-31. */
    public static final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Calendar days from the day of from to the day of to: 1 from 23:00 to 01:00 the next day.
     */
    public static int getDays(long from, long to) {
        try {
            long fromDay = sdfDate.parse(sdfDate.format(new Date(from))).getTime();
            long toDay = sdfDate.parse(sdfDate.format(new Date(to))).getTime();
            // Each instant is cut to local midnight by formatting and reparsing; rounding absorbs
            // days of 23 or 25 hours across clock changes, so 23 hours, 0.958 days, gives 1.
            return Math.round((toDay - fromDay) / 86400000f);
        } catch (ParseException e) {
            return 0;
        }
    }
}

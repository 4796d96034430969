/*
 * Turns a server time in "yyyy-MM-dd HH:mm:ss" form into epoch millis, returning null instead of
 * throwing.
 */
package app.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {
    /** Millis of a server time "yyyy-MM-dd HH:mm:ss"; null when it isn't one. */
    public static Long toTimestamp(String time) {
        try {
            // A new formatter is built on each call, so no SimpleDateFormat is shared between
            // threads. A null time ends up in the NullPointerException branch.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}

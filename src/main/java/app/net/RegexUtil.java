/*
 * Checks whether text has the shape of a mainland mobile number.
 */
package app.net;

import java.util.regex.Pattern;

public class RegexUtil {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    public static boolean isMobile(String text) {
        // matches() needs the whole string to fit: "13800138000" passes, "+8613800138000" and
        // "12800138000" fail, and null gives false.
        return text != null && MOBILE.matcher(text).matches();
    }
}

/*
 * Trims text before sending; null becomes "", as in StringUtils.normalize.
 */
package app.net;

public class TextUtil {
    /** The text as it is sent: without surrounding blanks. */
    public static String prepareText(String text) {
        return text == null ? "" : text.trim();
    }
}

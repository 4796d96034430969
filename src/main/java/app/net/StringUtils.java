/*
 * Static text helpers: null-safe checks and defaults, locale-aware formatting, and string lookup
 * and clipboard copy through the AppContext app. It also trims and shortens text for display.
 */
package app.net;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class StringUtils {
    /**
     * The number of chars truncate keeps before it adds the ellipsis.
     */
    private static final int MAX_SHOWN = 10;

    public static boolean isEmpty(CharSequence text) {
        // True for null or zero-length text; text made only of blanks counts as not empty.
        return TextUtils.isEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static CharSequence nullToEmpty(CharSequence text) {
        // The CharSequence overload; a String argument resolves to the String version above.
        return text == null ? "" : text;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static String format(String format, Object... args) {
        // Uses the device's default locale, so digits and separators in the output can differ by
        // region.
        return String.format(Locale.getDefault(), format, args);
    }

    public static String getString(int resId) {
        return AppContext.getApp().getString(resId);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null and only the text is stored; it replaces the current primary
        // clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** The text as it is compared in searches: without surrounding blanks, never null. */
    public static String normalize(String text) {
        // Null gives "" and " a b " gives "a b", the same result TextUtil.prepareText returns.
        return text == null ? "" : text.trim();
    }

    /** A name shortened to fit a row. */
    public static String truncate(String text) {
        if (text == null) {
            return "";
        }
        // Counts UTF-16 chars. An 11-char "abcdefghijk" becomes "abcdefghij…", while a text of 10
        // or fewer is returned unchanged.
        return text.length() > MAX_SHOWN ? text.substring(0, MAX_SHOWN) + "…" : text;
    }
}

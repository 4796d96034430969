package app.net;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class StringUtils2 {
    private static final int MAX_SHOWN = 10;

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** The text as it is compared in searches: without surrounding blanks, never null. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /** A name shortened to fit a row. */
    public static String truncate(String text) {
        if (text == null) {
            return "";
        }
        return text.length() > MAX_SHOWN ? text.substring(0, MAX_SHOWN) + "…" : text;
    }
}

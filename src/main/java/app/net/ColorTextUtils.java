/*
 * Builds coloured search matches as spans over a copy of the text.
 */
package app.net;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Texts with a search keyword picked out in colour.
 */
public class ColorTextUtils {
    /** text with every occurrence of keyword (any case) drawn in color; text as it is when keyword is empty. */
    public static CharSequence highlight(int color, String text, String keyword) {
        if (text == null || StringUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        // The search resumes after the end of each match, so matches never overlap. For example,
        // "aaa" with "aa" colours only positions 0 to 2.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            // A fresh span is made for each match, since setting one span object again would move
            // it rather than add another.
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}

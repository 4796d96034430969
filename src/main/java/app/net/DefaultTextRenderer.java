/*
 * Implements TextRenderer with fixed results that ignore every argument: each count, offset,
 * index, width and maximum length is 0, each support or contains check is false, and no icon is
 * given.
 */
package app.net;

import android.graphics.drawable.Drawable;

public class DefaultTextRenderer implements TextRenderer {

    @Override
    public int getCountAt(int count) {
        return 0;
    }

    @Override
    public int getOffsetAt(int start, int count) {
        return 0;
    }

    @Override
    public Drawable getIconFor(CharSequence text) {
        // Callers always get null here, so any text has no icon.
        return null;
    }

    @Override
    public int indexOfChar(char c) {
        return 0;
    }

    @Override
    public int measureText(CharSequence text) {
        return 0;
    }

    @Override
    public int getMaxLength() {
        return 0;
    }

    @Override
    public boolean isSupportedCode(int codePoint) {
        return false;
    }

    @Override
    public boolean containsChar(char c) {
        return false;
    }
}

/*
 * Removes every whitespace character, including inside the text, so "a b\nc" becomes "abc"; a null
 * text throws.
 */
package app.net;

/**
 * Text as shown, made fit to copy: without its white space.
 */
public class TextCleaner {
    public static String clean(String text) {
        return text.replaceAll("\\s", "");
    }
}

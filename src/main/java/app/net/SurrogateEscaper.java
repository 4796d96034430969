/*
 * Tests whether a code point is a UTF-16 surrogate. The Writer argument is not used.
 */
package app.net;

import java.io.IOException;
import java.io.Writer;

/**
 * Matches UTF-16 surrogate code points.
 */
@Deprecated
public class SurrogateEscaper extends EscaperBase {

    @Override
    public boolean isSurrogate(int ch, Writer out) throws IOException {
        // The inclusive range runs from 0xD800 to 0xDFFF, so high and low surrogates both match.
        return ch >= Character.MIN_HIGH_SURROGATE && ch <= Character.MAX_LOW_SURROGATE;
    }
}

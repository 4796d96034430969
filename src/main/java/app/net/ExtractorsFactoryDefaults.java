/*
 * Static helpers for an ExtractorsFactory: createExtractors ignores the uri and map and returns
 * the factory's no-argument result, and createEmpty returns a zero-length array.
 */
package app.net;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class ExtractorsFactoryDefaults {
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static Extractor[] createEmpty() {
        return new Extractor[0];
    }
}

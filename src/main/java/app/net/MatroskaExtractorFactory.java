/*
 * Supplies an ExoPlayer extractor list built from MatroskaExtractor alone, through one shared
 * instance.
 */
package app.net;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

/**
 * Concrete implementation of the {@link ExtractorsFactory}, only enable Matroska extractors.
 */
public final class MatroskaExtractorFactory implements ExtractorsFactory {
    public static final MatroskaExtractorFactory INSTANCE = new MatroskaExtractorFactory();

    @Override
    public final Extractor[] createExtractors() {
        // Each call returns whatever MatroskaExtractor.a() produces, with nothing added or
        // filtered.
        return MatroskaExtractor.a();
    }
}

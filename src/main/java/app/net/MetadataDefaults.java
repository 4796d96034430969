/*
 * Two static helpers that return null for every metadata entry, so neither wrapped bytes nor a
 * wrapped format is ever available.
 */
package app.net;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataDefaults {
    @Nullable
    public static byte[] getWrappedMetadataBytes(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static Format getWrappedMetadataFormat(Metadata.Entry entry) {
        return null;
    }
}

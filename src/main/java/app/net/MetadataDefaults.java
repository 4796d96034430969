package app.net;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataDefaults {
    @Nullable
    public static byte[] $default$getWrappedMetadataBytes(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static Format $default$getWrappedMetadataFormat(Metadata.Entry entry) {
        return null;
    }
}

/*
 * Fluent builder: the setters return the builder, and build produces an ImageController.
 */
package app.net;

import android.net.Uri;

import javax.annotation.Nullable;

public interface ImageRequestBuilder {

    ImageRequestBuilder setUri(Uri uri);

    ImageController build();

    ImageRequestBuilder setController(@Nullable ImageController controller);

}

/*
 * Implements ImageInfoListener with empty bodies, so every info and release callback is ignored.
 */
package app.net;

import javax.annotation.Nullable;

/**
 * Listener implementation that does nothing.
 */
@Deprecated
public class NoOpListener<INFO> implements ImageInfoListener<INFO> {

    @Override
    public void onImageInfo(String id, @Nullable INFO imageInfo) {}

    @Override
    public void onRelease(String id) {}
}

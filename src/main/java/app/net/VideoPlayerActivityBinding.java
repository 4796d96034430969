/*
 * Wraps the video player screen's root view; the constructor passes it to PlainBinding, then binds
 * it through bindRoot before returning.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_video_player_activity.
 */
public class VideoPlayerActivityBinding extends PlainBinding {
    public VideoPlayerActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}

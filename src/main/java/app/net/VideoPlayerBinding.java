/*
 * Abstract data-binding base that holds the StandardGSYVideoPlayer view. A concrete binding passes
 * in the player found in the layout, along with its local field count.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放控件
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    public VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount, StandardGSYVideoPlayer videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}

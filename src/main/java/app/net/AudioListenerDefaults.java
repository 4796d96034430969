package app.net;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;

/**
 * Static no-op bodies for AudioListener's default methods; each ignores its arguments.
 */
public final class AudioListenerDefaults {
    public static void $default$onAudioAttributesChanged(AudioListener listener, AudioAttributes attributes) {}

    public static void $default$onAudioSessionId(AudioListener listener, int i) {}

    public static void $default$onSkipSilenceEnabledChanged(AudioListener listener, boolean z) {}

    public static void $default$onVolumeChanged(AudioListener listener, float f) {}
}

/*
 * Holds four static methods matching AudioListener's callbacks; each takes the listener and that
 * callback's arguments and does nothing, so calling one leaves the player and listener unchanged.
 */
package app.net;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;

public final class AudioListenerDefaults {
    public static void onAudioAttributesChanged(AudioListener listener, AudioAttributes attributes) {}

    public static void onAudioSessionId(AudioListener listener, int audioSessionId) {}

    public static void onSkipSilenceEnabledChanged(AudioListener listener, boolean skipSilenceEnabled) {}

    public static void onVolumeChanged(AudioListener listener, float volume) {}
}

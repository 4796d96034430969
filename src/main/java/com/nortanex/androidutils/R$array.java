/*
 * Holds integer handles for two array resources, with second byte 0x03.
 */
package com.nortanex.androidutils;

public final class R$array {
    private R$array() {}

    public static final int exo_playback_speeds = 0x7f030007;
    public static final int exo_speed_multiplied_by_100 = 0x7f030008;
}

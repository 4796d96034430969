/*
 * Lists the four call kinds: video or audio, each as a request or a notification.
 */
package com.dorbeto.webrtc.webrtc.data;

public enum CallType {
    /**
     * 视频通话请求
     */
    VIDEO_REQ,
    /**
     * 视频通话通知
     */
    VIDEO_NTF,
    /**
     * 音频通话请求
     */
    AUDIO_REQ,
    /**
     * 音频通话通知
     */
    AUDIO_NTF
}

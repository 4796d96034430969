/*
 * Mutable holder for a real-time audio and video session's settings, with defaults set on the
 * fields. The defaults are VP8 video, OPUS audio and a 1080x1920 frame at 30 fps, with preview,
 * echo cancellation, auto-rotate and autofocus on and the other switches off. The fields are
 * public. Only frame rate, width and height have setters; every other value is read through a
 * getter or assigned directly.
 */
package app.net;

public class RtcConfig {
    public String videoCodec = "VP8";       //视频编码格式
    public String audioCodec = "OPUS";      //音频编码格式
    public boolean showPreview = true;           //是否显示本地视频预览
    public boolean flipCamera = false;
    /**
     * Width is smaller than height, so the default frame is portrait.
     */
    public int width = 1080;
    public int height = 1920;
    public int frameRate = 30;
    /**
     * Null unless assigned, in which case getEncodeConfig also returns null.
     */
    public VideoEncodeConfig encodeConfig;         //视频编码配置
    public boolean mirror = false;                //视频镜像
    public int audioBitrate = 0;                 //音频码率
    public boolean muted = false;                      //静音
    public boolean echoCancel = true;                  //回音消除
    public boolean enableNoiseSuppression = false;     //噪声消除
    public boolean recordingEnabled = false;           //是否录制音视频
    public boolean speakerphone = false;               //外放模式
    public boolean autoRotate = true;                   //是否自动旋转
    public boolean autoFocus = true;                   //摄像头开启自动对焦
    public boolean screenCapture = false;               //是否是屏幕分享
    public boolean lowLatency = false;              //是否开启低延时模式
    public boolean logEnabled = false;                  //是否开启日志
    public boolean hardwareAcceleration = false;         //是否开启硬件加速
    public boolean sendAudioOnly = false;             //仅发送音频
    /**
     * Null by default; getExtraParams returns it as stored.
     */
    public String extraParams = null;                     //额外参数
    public boolean bluetoothRoute = false;              //使用蓝牙设备

    /**
     * Getters return the fields exactly as stored, applying no defaults or conversion.
     */
    public String getAudioCodec() {
        return audioCodec;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public VideoEncodeConfig getEncodeConfig() {
        return encodeConfig;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isLowLatency() {
        return lowLatency;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public boolean isScreenCapture() {
        return screenCapture;
    }

    public boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    public boolean isSendAudioOnly() {
        return sendAudioOnly;
    }

    public boolean isSpeakerphone() {
        return speakerphone;
    }

    public boolean isHardwareAcceleration() {
        return hardwareAcceleration;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isFlipCamera() {
        return flipCamera;
    }

    public boolean isBluetoothRoute() {
        return bluetoothRoute;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public boolean isEnableNoiseSuppression() {
        return enableNoiseSuppression;
    }

    public boolean isEchoCancel() {
        return echoCancel;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public boolean isMirror() {
        return mirror;
    }

    /**
     * Setters store the value as given, with no range check; for example, a frame rate of 0 or a
     * negative width is kept.
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

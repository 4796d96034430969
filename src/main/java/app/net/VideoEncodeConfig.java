package app.net;

/**
 * A call's video encoding settings (RtcConfig.encodeConfig); no media is encoded here, so it holds none.
 */
public class VideoEncodeConfig {
}

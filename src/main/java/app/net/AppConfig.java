package app.net;

/**
 * Process-wide mutable settings held in static fields; sessionId starts as an empty string, not
 * null.
 */
public class AppConfig {
    public static boolean debugMode = false;
    public static String appKey;
    public static String appSecret;

    public static String sessionId = "";
}

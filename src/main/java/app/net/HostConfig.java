package app.net;

/**
 * The IM server's address: the settings "tio.im.host" and "tio.im.port", by default this machine.
 */
public class HostConfig {
    public static String getHost() {
        return System.getProperty("tio.im.host", "127.0.0.1");
    }

    public static int getPort() {
        // A missing or non-numeric port property gives 18081.
        return Integer.getInteger("tio.im.port", 18081);
    }
}

package app.net;

/**
 * Pages of the app's server that screens open.
 */
public class Urls {
    /** What group managers may do. */
    public static final String HELP_URL = ImageUtils.getBaseUrl() + "/appinsert/managerhelp.html";
}

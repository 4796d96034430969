package app.net;

/**
 * A screen that presenters and helpers may hold on to as the app's own activity.
 */
public class BaseActivity extends BaseActivity3 {
}

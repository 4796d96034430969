package app.net;

/**
 * A page of a screen that has its own title bar.
 */
public class TitleBarBuilder extends BaseFragment {
}

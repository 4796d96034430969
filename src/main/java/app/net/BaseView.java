package app.net;

/**
 * What a presenter talks to: a screen, fragment or dialog.
 */
public interface BaseView {
}

/*
 * What a record screen calls on its presenter: init to show the record, detachView to let go of
 * the view.
 */
package app.net;

/**
 * Drives a chat record screen.
 */
public interface RecordSessionPresenter {
    /** Shows the record of the screen's current extras. */
    void init();

    void detachView();
}

/*
 * Declares no members beyond those it takes from BaseView.
 */
package app.net;

public interface ImageSession extends BaseView {
}

/*
 * A marker view type that adds no members to BaseView.
 */
package app.net;

public interface BaseViewMarker extends BaseView {
}

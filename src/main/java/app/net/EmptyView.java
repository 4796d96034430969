/*
 * A view type that adds nothing to BaseView.
 */
package app.net;

public interface EmptyView extends BaseView {
}

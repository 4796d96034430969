/*
 * Listener with one callback for a reset and one for enabled-state changes.
 */
package app.net;

public interface StateListener {

  void onReset();

  void onEnabledChanged(boolean enabled);

}

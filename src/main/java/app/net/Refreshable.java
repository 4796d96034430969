/*
 * Contract for objects whose content can be reloaded on demand through refresh.
 */
package app.net;

public interface Refreshable {
    void refresh();
}

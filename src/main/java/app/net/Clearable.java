/*
 * A contract for any object that exposes a no-argument clear operation.
 */
package app.net;

public interface Clearable {
    void clear();
}

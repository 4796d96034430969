/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.net;

public interface EmptyMarker {
}

/*
 * Callbacks that receive a key when it is added, updated or removed.
 */
package app.net;

public interface KeyListener<K> {
    public void onAdded(K key);
    public void onUpdated(K key);
    public void onRemoved(K key);
}

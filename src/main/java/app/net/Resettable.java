package app.net;

/**
 * Interface for classes which needs state reset
 */
public interface Resettable {

    /**
     * Clears the implementer's state; takes no arguments and returns nothing.
     */
    void reset();
}

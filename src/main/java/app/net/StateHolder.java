/*
 * Starts with state 1 and replaces it with the version from every config change, ignoring the
 * other arguments.
 */
package app.net;

public class StateHolder implements ResultListener {
    public int state;

    public StateHolder() {
        state = 1;
    }

    @Override
    public void onConfigChanged(String configId, int version, boolean append, String content) {
        state = version;
    }

    public int getState() {
        return state;
    }

}

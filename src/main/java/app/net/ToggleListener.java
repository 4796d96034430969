package app.net;

public interface ToggleListener extends BaseView {

    /**
     * Takes the wanted state instead of asking for a flip.
     */
    void setRefreshing(boolean target);
}

/*
 * Adds one call, getView, which hands back the main screen as a MainActivity.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.main.MainActivity;

/**
 * The main screen as MainPresenter sees it.
 */
public interface MainView extends BaseView {
    MainActivity getView();
}

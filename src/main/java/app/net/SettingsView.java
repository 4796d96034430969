/*
 * Gives SettingsPresenter the switches it binds, through the activity's view holder.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.settings.SettingsActivity;

/**
 * The settings screen, as SettingsPresenter sees it.
 */
public interface SettingsView extends BaseView {
    SettingsActivity.ViewHolder getViewHolder();
}

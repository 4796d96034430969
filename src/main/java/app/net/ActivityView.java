/*
 * View contract that adds access to the host Activity and a way to hide loading.
 */
package app.net;

import android.app.Activity;

public interface ActivityView extends BaseView {
    Activity getActivity();
    void hideLoading();
}

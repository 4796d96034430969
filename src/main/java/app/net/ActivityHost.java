/*
 * Exposes the host Activity and its back-press action through an interface that also extends
 * BaseView.
 */
package app.net;

import android.app.Activity;

/**
 * 其实就是 Activity 类，封装成接口来使用
 */
public interface ActivityHost extends BaseView {
    Activity getActivity();

    void onBackPressed();
}

/*
 * Routes two loading directions to callers. The pull-down gesture of SwipeRefreshLayout triggers
 * the previous-page listener, and loadNext, called by whatever watches the list's bottom, triggers
 * the next-page listener.
 */
package com.dorbeto.sweetdogim.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down refresh; in a chat the pull-down loads the previous messages, and loadNext() (the list
 * reaching its bottom) the next ones.
 */
public class TioRefreshView extends SwipeRefreshLayout {
    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener nextListener;

    public TioRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadPreviousListener(OnLoadListener listener) {
        // The listener becomes the layout's refresh listener, so the spinner stays shown until the
        // caller calls setRefreshing(false).
        setOnRefreshListener(listener::onLoad);
    }

    public void setOnLoadNextListener(OnLoadListener listener) {
        nextListener = listener;
    }

    public void loadNext() {
        // Does nothing until a next listener is set.
        if (nextListener != null) nextListener.onLoad();
    }
}

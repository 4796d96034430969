package app.net;

import android.content.Context;

/**
 * Desc: ... P 层需要拿到 View 层的 Context 时，可以调用这个 View.
 */

public interface ContextView extends BaseView {
    /**
     * 获得当前 View 的 Context.
     */
    Context getContext();
}

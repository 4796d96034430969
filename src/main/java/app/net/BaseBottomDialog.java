/*
 * Wraps three window settings a subclass calls to place itself: animation style, full width with
 * wrapped height, and gravity. Each acts on the window at once.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * A dialog that its subclass places on the screen: style, width and gravity of its window.
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    public void setWindowStyle(int styleRes) {
        getWindow().setWindowAnimations(styleRes);
    }

    public void setFullWidth() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }
}

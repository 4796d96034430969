/*
 * Collects a dialog's placement and dismissal settings in a Builder whose setters each store one
 * value and return the same builder, so calls chain in any order; calling a setter twice keeps the
 * later value.
 */
package app.net;

import android.view.Gravity;
import android.view.ViewGroup;

/**
 * How a BaseBindingDialog sits on screen.
 */
public class DialogParams {
    public static class Builder {
        int gravity = Gravity.CENTER;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Stays 0 unless setAnimationStyle is called.
         */
        int animationStyle;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }
}

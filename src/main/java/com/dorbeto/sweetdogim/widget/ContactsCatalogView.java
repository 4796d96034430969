/*
 * Draws a vertical column of letter labels and reports the letter under the finger to the
 * registered listener on every touch event. setLetters must fill the column first. The touch
 * handler finds the letter by comparing the event's y with each child's top and bottom.
 */
package com.dorbeto.sweetdogim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The letter index beside a contact list: touching or sliding over a letter reports it.
 */
public class ContactsCatalogView extends LinearLayout {
    private OnTouchChangedListener listener;

    public ContactsCatalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setOnTouchChangedListener(OnTouchChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any earlier letters; each becomes a centred label of 11 sp with 12 px side padding
     * and 2 px vertical padding, stacked in order.
     */
    public void setLetters(String[] letters) {
        removeAllViews();
        for (String letter : letters) {
            TextView text = new TextView(getContext());
            text.setText(letter);
            text.setTextSize(11);
            text.setGravity(Gravity.CENTER);
            text.setPadding(12, 2, 12, 2);
            addView(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A y above the first label or below the last matches no child, so nothing is
            // reported; a down, every move and the up over one label each report that letter
            // again.
            if (listener != null && event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                listener.onTouchChanged(((TextView) child).getText().toString());
            }
        }
        // Returning true claims the gesture, so the move events of a slide keep arriving here.
        return true;
    }

    public interface OnTouchChangedListener {
        void onTouchChanged(String letter);
    }
}

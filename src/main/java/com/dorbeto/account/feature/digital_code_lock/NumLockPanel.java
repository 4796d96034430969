/*
 * Builds a numeric keypad entirely in code: a dot row on top, then four rows of three keys laid
 * out from a twelve-character key string. Each key press edits an internal buffer and redraws the
 * dots, and once the buffer holds six digits it passes them to the InputListener. clearInput and
 * shake reset the buffer.
 */
package com.dorbeto.account.feature.digital_code_lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A six-digit keypad: shows one dot per digit typed and hands the password on at the sixth.
 */
public class NumLockPanel extends LinearLayout {
    public interface InputListener {
        void onInput(String password);
    }

    public static final int LENGTH = 6;
    /**
     * Read three characters per row: the space becomes an inert, unlabelled cell to the left of 0,
     * and '<' becomes the delete (删除) key.
     */
    private static final String KEYS = "123456789 0<";
    private final StringBuilder input = new StringBuilder();
    private final TextView dots;
    private InputListener listener;

    public NumLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(24);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length(); i++) {
            // A new row starts at every third key, so row is always set before the first
            // row.addView below uses it.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            char key = KEYS.charAt(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(26);
            button.setPadding(0, 24, 0, 24);
            button.setText(key == '<' ? "删除" : String.valueOf(key).trim());
            if (key != ' ') {
                button.setOnClickListener(v -> onKey(key));
            }
            // Zero width with weight 1 splits each row into three equal cells.
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showDots();
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    private void onKey(char key) {
        if (key == '<') {
            if (input.length() > 0) input.setLength(input.length() - 1);
        } else if (input.length() < LENGTH) {
            input.append(key);
        }
        showDots();
        // This fires on every key press that leaves six digits held, so a digit pressed after the
        // sixth calls the listener again with the same password.
        if (input.length() == LENGTH && listener != null) {
            listener.onInput(input.toString());
        }
    }

    private void showDots() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            // Filled dots for typed digits and hollow ones for the rest: with two typed, the row
            // reads ● ● ○ ○ ○ ○.
            s.append(i < input.length() ? "● " : "○ ");
        }
        dots.setText(s.toString().trim());
    }

    public void clearInput() {
        input.setLength(0);
        showDots();
    }

    /** Shakes the dots and clears them, after a wrong or mismatched password. */
    public void shake() {
        clearInput();
        TranslateAnimation shake = new TranslateAnimation(0, 24, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(3));
        dots.startAnimation(shake);
    }
}

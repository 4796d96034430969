/*
 * Filters check-change events by whether the button is currently pressed: a user's tap has it
 * pressed, a setChecked call from code does not, so only taps reach onSafeCheckedChanged, whose
 * default body does nothing.
 */
package app.net;

import android.widget.CompoundButton;

/**
 * Hears only the user's own toggles of a switch: a change made by code (setChecked) is let
 * through unheard.
 */
public abstract class SafeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            onSafeCheckedChanged(buttonView, isChecked);
        }
    }

    /** The user toggled buttonView; a subclass overrides this and calls it first. */
    public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}

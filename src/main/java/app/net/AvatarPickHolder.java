/*
 * Holds one delegate whose dialog field the screen sets. getResultHandler returns that dialog, or
 * null before one is set.
 */
package app.net;

/**
 * Keeps the group info screen's avatar picker, which gets the screen's picture results.
 */
public class AvatarPickHolder {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        public AvatarPickerDialog dialog;

        public AvatarPickerDialog getResultHandler() {
            return dialog;
        }
    }
}

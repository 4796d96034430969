/*
 * An AppCompatEditText that adds getSubmitText for reading input that is ready to send.
 */
package com.nortanex.androidutils.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field.
 */
public class TioEditText extends AppCompatEditText {
    public TioEditText(Context context) {
        super(context);
    }

    public TioEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text as it is submitted: trimmed, or null when nothing is left. */
    public String getSubmitText() {
        // Example: "  hi " gives "hi"; a field of only spaces gives null, and a null Editable
        // counts as empty.
        String text = getText() == null ? "" : getText().toString().trim();
        return text.isEmpty() ? null : text;
    }
}

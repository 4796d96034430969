/*
 * Wraps one inflated header layout in a FrameLayout and lets callers set the text of its tvCenter
 * view, such as a row count they have formatted.
 */
package com.dorbeto.sweetdogim.widget.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dorbeto.session.R;

import app.net.HeaderNumCountBinding;

/**
 * A list's header that says how many rows it has.
 */
public class NumCountHeader extends FrameLayout {
    private final HeaderNumCountBinding binding;

    public NumCountHeader(Context context) {
        super(context);
        // Inflates without attaching and then adds the root itself, so the layout becomes this
        // view's only child.
        binding = new HeaderNumCountBinding(null, LayoutInflater.from(context).inflate(R.layout.header_num_count, this, false));
        addView(binding.getRoot());
    }

    public void setCenterText(String text) {
        binding.tvCenter.setText(text);
    }
}

/*
 * Inflates the title-bar layout into this FrameLayout and sets it up from XML attributes: the
 * title text, plus a right-hand text and icon that are made visible only when given. The back
 * button finishes the hosting Activity. The getters hand out the back and right-hand views so
 * screens can change them or attach their own clicks.
 */
package com.nortanex.androidutils.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.androidutils.R;

import app.net.TitlebarMainBinding;

/**
 * The title bar at the top of a screen: back button, title and right-hand actions.
 */
public class WtTitleBar extends FrameLayout {
    private final TitlebarMainBinding binding;

    public WtTitleBar(Context context) {
        this(context, null);
    }

    public WtTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = new TitlebarMainBinding(null, LayoutInflater.from(context).inflate(R.layout.titlebar_main, this, false));
        addView(binding.getRoot());
        // The bar must be created with an Activity context; the cast runs on click, not at
        // construction.
        binding.ivBack.setOnClickListener(v -> ((Activity) getContext()).finish());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WtTitleBar);
        // Without a titleText attribute the value is null and the title shows empty.
        setTitle(a.getText(R.styleable.WtTitleBar_titleText));
        CharSequence rightText = a.getText(R.styleable.WtTitleBar_rightText);
        if (rightText != null) {
            binding.tvRight.setText(rightText);
            binding.tvRight.setVisibility(VISIBLE);
        }
        Drawable rightIcon = a.getDrawable(R.styleable.WtTitleBar_rightIcon);
        if (rightIcon != null) {
            binding.ivRight.setImageDrawable(rightIcon);
            binding.ivRight.setVisibility(VISIBLE);
        }
        // Returns the attribute array to the system; it must not be read after this.
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
    }

    public ImageView getIvBack() {
        return binding.ivBack;
    }

    public TextView getTvRight() {
        return binding.tvRight;
    }

    public ImageView getIvRight() {
        return binding.ivRight;
    }
}

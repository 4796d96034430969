/*
 * Session title bar with a back button, a more button, a title and a subtitle. The constructor
 * reads a default title and a background colour from the SessionTitleBar XML attributes, inflates
 * the layout, blanks the views and then applies those attributes, while the back button finishes
 * the hosting Activity. Callers then set the title, the subtitle and an icon beside the subtitle,
 * and reach the more button through getMoreBtn to attach their own behaviour.
 */
package com.dorbeto.sweetdogim.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.dorbeto.sweetdogim.R;

import app.net.TitlebarSessionBinding;
import app.net.StringUtils;

public class SessionTitleBar extends RelativeLayout {
    public final TitlebarSessionBinding binding;

    /**
     * Null when the sessionTitle attribute is absent, in which case setup leaves the title blank.
     */
    public final String defaultTitle;
    /**
     * Falls back to white when sessionBackground is not given.
     */
    public final int backgroundColor;

    public SessionTitleBar(Context context) {
        this(context, null);
    }

    public SessionTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SessionTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SessionTitleBar);
        defaultTitle = typedArray.getString(R.styleable.SessionTitleBar_sessionTitle);
        backgroundColor = typedArray.getColor(R.styleable.SessionTitleBar_sessionBackground, Color.WHITE);
        // The TypedArray is recycled as soon as both values have been copied into fields.
        typedArray.recycle();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558869, this, true);
        // resetViews must run before setup: it blanks titleView, so running it afterwards would
        // erase the default title.
        resetViews();
        setup();
    }

    public final void setup() {
        setBackgroundColor(backgroundColor);
        if (defaultTitle != null) {
            setTitle(defaultTitle);
        }
        binding.backButton.setOnClickListener(this::closeActivity);
    }

    public final void resetViews() {
        binding.backButton.setVisibility(VISIBLE);
        binding.moreButton.setVisibility(VISIBLE);
        binding.titleView.setText("");
        binding.subtitleView.setText("");
    }

    private void closeActivity(View v) {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void setTitle(@StringRes int titleResId) {
        String title = getResources().getString(titleResId);
        setTitle(title);
    }

    /**
     * Null is allowed here; the value goes through StringUtils.nullToEmpty before reaching
     * titleView.
     */
    public void setTitle(@Nullable CharSequence title) {
        if (binding == null) {
            return;
        }
        binding.titleView.setText(StringUtils.nullToEmpty(title));
    }

    public void setSubtitle(@StringRes int subtitleResId) {
        String title = getResources().getString(subtitleResId);
        setSubtitle(title);
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        if (binding == null) {
            return;
        }
        binding.subtitleView.setText(StringUtils.nullToEmpty(subtitle));
    }


    public void setDrawableRight(Drawable drawable) {
        if (binding == null) {
            return;
        }
        // A null drawable is ignored, so an icon set earlier stays in place.
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum size; for example, a 24 by 24 icon gets bounds 0,0,24,24.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The 10-pixel gap separates the subtitle text from the icon on its right.
            binding.subtitleView.setCompoundDrawablePadding(10);
            binding.subtitleView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public ImageView getMoreBtn() {
        // Exposes the more button so callers can attach their own click handling.
        return binding != null ? binding.moreButton : null;
    }
}

/*
 * Title bar for a chat screen: it inflates its own layout into itself, wires the back button to
 * close the hosting Activity and the search button to open SearchActivity with the current
 * searchType. The title text is built with SpanUtils. setTitle stores the plain title in the title
 * field so that setAppendTitle can later rebuild the text with a bracketed suffix. setTitle must
 * therefore be called before setAppendTitle, otherwise the suffix call changes nothing.
 */
package com.dorbeto.sweetdogim.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.payeasenet.service.sdk.R;
import com.dorbeto.sweetdogim.feature.search.curr.SearchActivity;

import app.net.TioChatTitleBarBinding;

public class ChatTitleBar extends RelativeLayout implements View.OnClickListener {
    public final TioChatTitleBarBinding binding;
    /**
     * Passed unchanged to SearchActivity.startWithType on each search click; it starts as an empty
     * string rather than null and is replaced through setSearchType.
     */
    public String searchType = "";
    public String title;

    public ChatTitleBar(Context context) {
        this(context, null);
    }

    public ChatTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // RelativeLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558762, this, true);
        binding.searchButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            Context context = getContext();
            // Only an Activity context can be finished; with any other context the back click does
            // nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else if (v == binding.searchButton) {
            SearchActivity.startWithType(v.getContext(), searchType);
        }
    }


    public void setTitle(int titleResId) {
        // Resolves the string resource and delegates, so the stored title is the resolved text
        // rather than the id.
        String title = getResources().getString(titleResId);
        setTitle(title);
    }

    public void setTitle(@NonNull String title) {
        if (binding == null) {
            return;
        }
        this.title = title;
        // SpanUtils applies each style setter to the segment appended just before it, and create()
        // writes the built text into titleView, replacing what was there.
        SpanUtils utils = SpanUtils.with(binding.titleView);
        utils.append(title);
        utils.setFontSize((int) getResources().getDimension(R.dimen.sp_16));
        utils.create();
    }

    public void setAppendTitle(@Nullable String suffix) {
        if (binding == null) {
            return;
        }
        // Without a title stored by setTitle there is nothing to append to, so the view is left
        // unchanged.
        if (title == null) {
            return;
        }
        // A null suffix restores the plain title at sp_16.
        if (suffix == null) {
            SpanUtils utils = SpanUtils.with(binding.titleView);
            utils.append(title);
            utils.setFontSize((int) getResources().getDimension(R.dimen.sp_16));
            utils.create();
            return;
        }
        // Example: title "Group" with suffix "12" shows as "Group(12)", with the title at sp_16,
        // the brackets at sp_15 and the number at sp_17, the last three centred vertically.
        SpanUtils utils = SpanUtils.with(binding.titleView);
        utils.append(title);
        utils.setFontSize((int) getResources().getDimension(R.dimen.sp_16));
        utils.append("(");
        utils.setFontSize((int) getResources().getDimension(R.dimen.sp_15));
        utils.setVerticalAlign(SpanUtils.ALIGN_CENTER);
        utils.append(suffix);
        utils.setFontSize((int) getResources().getDimension(R.dimen.sp_17));
        utils.setVerticalAlign(SpanUtils.ALIGN_CENTER);
        utils.append(")");
        utils.setFontSize((int) getResources().getDimension(R.dimen.sp_15));
        utils.setVerticalAlign(SpanUtils.ALIGN_CENTER);
        utils.create();
    }

    public void setSearchType(String searchType) {
        if (binding == null) {
            return;
        }
        this.searchType = searchType;
    }
}

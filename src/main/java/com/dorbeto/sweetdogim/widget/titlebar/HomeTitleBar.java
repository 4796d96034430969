/*
 * Title bar for the home screen whose inflated layout carries a title, a search button that opens
 * SearchActivity with no type, and a menu button that shows a HomeMenuHelper. setTitle keeps the
 * plain title in a field so setAppendTitle can rebuild the SpanUtils text with a bracketed suffix,
 * which makes setTitle a required first step. The menu button's icon can be swapped through
 * setRightImageResource.
 */
package com.dorbeto.sweetdogim.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.payeasenet.service.sdk.R;
import com.dorbeto.sweetdogim.feature.search.curr.SearchActivity;

import app.net.HomeMenuHelper;
import app.net.TioHomeTitleBarBinding;

public class HomeTitleBar extends RelativeLayout implements View.OnClickListener {
    public final TioHomeTitleBarBinding binding;
    /**
     * Stays null until the first menu click, then the same helper is reused for every later click.
     */
    public HomeMenuHelper menuHelper;
    public String title;

    public HomeTitleBar(Context context) {
        this(context, null);
    }

    public HomeTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot set to true, so the layout becomes the content of this
        // RelativeLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558791, this, true);
        binding.searchButton.setOnClickListener(this);
        binding.menuButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.menuButton) {
            showMenu(v);
        } else if (v == binding.searchButton) {
            SearchActivity.start(v.getContext());
        }
    }

    /**
     * The helper is built from the view of the first call only; later calls with a different view
     * still reuse that first helper.
     */
    public final void showMenu(View v) {
        if (menuHelper == null) {
            menuHelper = new HomeMenuHelper(v);
        }
        menuHelper.show();
    }

    public void setTitle(int titleResId) {
        String title = getResources().getString(titleResId);
        setTitle(title);
    }

    /**
     * Replaces the whole title text with the given string at sp_16 and records it for
     * setAppendTitle.
     */
    public void setTitle(@NonNull String title) {
        if (binding == null) {
            return;
        }
        this.title = title;
        SpanUtils utils = SpanUtils.with(binding.titleView);
        utils.append(title);
        utils.setFontSize((int) getResources().getDimension(R.dimen.sp_16));
        utils.create();
    }

    public void setAppendTitle(@Nullable String suffix) {
        if (binding == null) {
            return;
        }
        // No title has been set yet, so there is nothing to decorate.
        if (title == null) {
            return;
        }
        if (suffix == null) {
            SpanUtils utils = SpanUtils.with(binding.titleView);
            utils.append(title);
            utils.setFontSize((int) getResources().getDimension(R.dimen.sp_16));
            utils.create();
            return;
        }
        // Example: title "Chats" with suffix "3" becomes "Chats(3)", the brackets at sp_15 and the
        // suffix at sp_17, all three centred vertically against the sp_16 title.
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

    public void setRightImageResource(@DrawableRes int resId) {
        // Changes only the icon; a click still goes to showMenu.
        binding.menuButton.setImageResource(resId);
    }
}

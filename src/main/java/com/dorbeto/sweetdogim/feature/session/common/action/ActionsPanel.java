/*
 * Builds a panel that pages a list of chat actions through a ViewPager, with a row of page dots
 * under it. The panel starts hidden. setActions treats a null list as empty, builds an
 * ActionsPagerAdapter and its dots, then sizes the pager from the number of actions. The dot row
 * is rebuilt from scratch on every page change, with the dot for the current page focused. The dot
 * row is only visible above 8 actions. The pager is full height above 4 actions and half height
 * otherwise.
 */
package com.dorbeto.sweetdogim.feature.session.common.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

import java.util.ArrayList;
import java.util.List;

import app.net.ActionsPagerAdapter;

public class ActionsPanel extends LinearLayout {
    public ViewPager viewPager;
    public ViewGroup indicatorContainer;

    public ActionsPanel(Context context) {
        this(context, null);
    }

    public ActionsPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionsPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_actions_panel, this);
        findViews();
        // The panel stays hidden after construction, even once actions are set, until a caller
        // changes its visibility.
        setVisibility(View.GONE);
    }

    public final void findViews() {
        viewPager = findViewById(R.id.viewPager);
        indicatorContainer = findViewById(R.id.vg_indicator);
    }

    public void setActions(List<BaseAction> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        setupPager(list);
        adjustPagerHeight(list);
    }

    public final void setupPager(List<BaseAction> list) {
        ActionsPagerAdapter pagerAdapter = new ActionsPagerAdapter(list);
        // Each call to setupPager adds another page-change listener. Every listener rebuilds the
        // dots for the page that was selected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                buildIndicators(indicatorContainer, pagerAdapter.getCount(), position);
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // Draws the first set of dots for page 0, because no page-change event fires when the
        // adapter is set.
        buildIndicators(indicatorContainer, pagerAdapter.getCount(), 0);
    }

    public final void adjustPagerHeight(List<BaseAction> list) {
        // For example, 6 actions give a full-height pager with no dots, 3 give half height, and 10
        // show the dots at full height.
        boolean needIndicator = list.size() > 8;
        indicatorContainer.setVisibility(needIndicator ? VISIBLE : GONE);
        final int pagerHeight = list.size() > 4
                ? viewPager.getResources().getDimensionPixelOffset(R.dimen.session_action_panel_grid_layout_height)
                : viewPager.getResources().getDimensionPixelOffset(R.dimen.session_action_panel_grid_layout_height) / 2;
        // The new height is applied through post, so it takes effect on a later pass of the view's
        // message queue rather than during this call.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = pagerHeight;
                viewPager.setLayoutParams(params);
            }
        });
    }

    public final void buildIndicators(ViewGroup indicatorContainer, int total, int index) {
        // With zero or one page the container is only cleared. Every call removes the old dots
        // first, so they never pile up.
        if (total <= 1) {
            indicatorContainer.removeAllViews();
        } else {
            indicatorContainer.removeAllViews();
            for (int i = 0; i < total; i++) {
                ImageView indicator = new ImageView(indicatorContainer.getContext());
                if (i == index) {
                    indicator.setBackgroundResource(R.drawable.action_panel_page_indicator_focused);
                } else {
                    indicator.setBackgroundResource(R.drawable.action_panel_page_indicator_normal);
                }
                indicatorContainer.addView(indicator);
            }
        }
    }
}

/*
 * Pages a list of actions for a ViewPager. getCount derives the page count, each page is built
 * fresh as a four-column grid of tappable titles, and the page view itself is the key that the
 * pager matches back.
 */
package app.net;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

import java.util.List;

/**
 * The actions panel's pages: eight actions a page, four in a row; a tap runs the action.
 */
public class ActionsPagerAdapter extends PagerAdapter {
    private static final int PAGE = 8, COLUMNS = 4;
    private final List<BaseAction> actions;

    public ActionsPagerAdapter(List<BaseAction> actions) {
        this.actions = actions;
    }

    @Override
    public int getCount() {
        // Rounds up: 17 actions give (17 + 7) / 8 = 3 pages, and an empty list gives 0.
        return (actions.size() + PAGE - 1) / PAGE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout page = new GridLayout(container.getContext());
        page.setColumnCount(COLUMNS);
        // The min clips the last page: for 17 actions, page 2 takes subList(16, 17), which is one
        // action.
        for (BaseAction action : actions.subList(position * PAGE, Math.min(actions.size(), (position + 1) * PAGE))) {
            TextView item = new TextView(container.getContext());
            item.setText(action.title);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 32, 0, 32);
            item.setOnClickListener(v -> action.onClick());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // A zero width combined with the weight-1 column spec makes the cells in a row share
            // its width equally.
            params.width = 0;
            page.addView(item, params);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page that instantiateItem added; the object is the page view itself.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

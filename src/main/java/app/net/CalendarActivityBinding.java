/*
 * Looks up the calendar screen's seven views once, at construction, from a layout with no
 * variables, and keeps them as final fields. They are the date, year and lunar texts, today's box
 * and its text, and the calendar layout and view.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Binding of calendar_activity.
 */
public class CalendarActivityBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 of the array mapBindings fills. The private constructor reads the same
        // numbers, so both must change together.
        sViewsWithIds.put(R.id.dateText, 1);
        sViewsWithIds.put(R.id.yearText, 2);
        sViewsWithIds.put(R.id.lunarText, 3);
        sViewsWithIds.put(R.id.currentDayView, 4);
        sViewsWithIds.put(R.id.currentDayText, 5);
        sViewsWithIds.put(R.id.calendarLayout, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
    }

    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView lunarText;
    @NonNull
    public final FrameLayout currentDayView;
    @NonNull
    public final TextView currentDayText;
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;

    public CalendarActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the highest index, 7; a smaller size would not.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CalendarActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.dateText = (TextView) bindings[1];
        this.yearText = (TextView) bindings[2];
        this.lunarText = (TextView) bindings[3];
        // Each cast expects the view class declared in the layout; another class under that id
        // throws ClassCastException.
        this.currentDayView = (FrameLayout) bindings[4];
        this.currentDayText = (TextView) bindings[5];
        this.calendarLayout = (CalendarLayout) bindings[6];
        this.calendarView = (CalendarView) bindings[7];
        bindRoot(root);
    }
}

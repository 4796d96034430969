/*
 * Inflates the empty-list row, sets its text, and places the given image above the text.
 */
package app.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbeto.sweetdogim.R;

/**
 * The placeholder a list shows while it is empty: a picture above a line of text.
 */
public class EmptyViewHelper {
    public static View createEmptyView(Context context, ViewGroup list, String text, int imageRes) {
        // Passing the list as parent with attach false gives the row the list's layout params
        // without adding it; the layout's root must be a TextView, or the cast fails.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_empty, list, false);
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        return view;
    }
}

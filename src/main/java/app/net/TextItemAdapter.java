/*
 * Shows a list of TextItem entries as text rows and styles each row by whether it has a click
 * listener. onBindViewHolder sets spacing, picks the clickable or inert style, then sets the text
 * and the listener. The items list is held as given, so changes to it show only after the adapter
 * is notified.
 */
package app.net;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.demoshell.R;

import java.util.List;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.ItemViewHolder> {
    public final List<TextItem> items;

    public TextItemAdapter(List<TextItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // 设置列间距
        if (position < getItemCount() - 1) {
            // Every row except the last gets a top margin only, while the last row also gets 10 at
            // the bottom. For example, with 3 items, positions 0 and 1 get a bottom margin of 0
            // and position 2 gets 10.
            ViewStyleUtils.setMargins(holder.textView, new Rect(5, 10, 5, 0));
        } else {
            ViewStyleUtils.setMargins(holder.textView, new Rect(5, 10, 5, 10));
        }

        // Both style branches set the same properties, so a recycled holder never keeps the other
        // style's look.
        TextItem data = items.get(position);
        // 设置背景
        if (data.listener != null) {
            applySelectedStyle(holder.textView);
        } else {
            applyDisabledStyle(holder.textView);
        }
        holder.textView.setText(String.valueOf(data.text));
        // A null listener also removes any listener left on a recycled holder.
        holder.textView.setOnClickListener(data.listener);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Look for rows with a listener: left aligned, 12sp, dark text on translucent grey, enabled,
     * with corners rounded to 10.
     */
    public final void applySelectedStyle(TextView textView) {
        textView.setGravity(Gravity.START | Gravity.LEFT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#1A1A1A"));
        textView.setBackgroundColor(Color.parseColor("#AACCCCCC"));
        textView.setEnabled(true);

        // 圆角边框
        ViewStyleUtils.setCornerRadius(textView, 10);
    }

    /**
     * Look for rows without a listener: centred, 14sp, black on transparent, disabled, with square
     * corners.
     */
    public final void applyDisabledStyle(TextView textView) {
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setEnabled(false);

        // 取消圆角
        ViewStyleUtils.setCornerRadius(textView, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Expects R.layout.list_item to contain a TextView with id tv_name.
            textView = itemView.findViewById(R.id.tv_name);
        }
    }
}

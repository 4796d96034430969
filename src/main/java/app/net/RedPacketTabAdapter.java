/*
 * Binds red-packet tab labels. Each item is a string; the item at the adapter's selected position
 * gets white text and a visible underline, and the rest get the other color with the underline
 * hidden.
 */
package app.net;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.wallet.R;

/**
 * 红包Tab
 */
public class RedPacketTabAdapter extends BaseRecyclerAdapter {

    public RedPacketTabAdapter(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Items are cast to String, so the data list must hold only strings.
        String item = (String) getData().get(position);
        int selected = getSelectedPosition();
        boolean isSelected = position == selected;

        TextView tvTxt = holder.itemView.findViewById(R.id.tv_txt);
        View vLine = holder.itemView.findViewById(R.id.v_line);

        tvTxt.setText(String.valueOf(item));
        tvTxt.setTextColor(Color.parseColor(isSelected ? "#FFFFFF" : "#FFBEBE"));
        // INVISIBLE keeps the line's space, so the tab height is the same whether it is selected
        // or not.
        vLine.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_redpacket_tab_item;
    }
}

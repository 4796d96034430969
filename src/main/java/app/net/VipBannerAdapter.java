/*
 * Feeds a Banner with pages of perks. Each page view is a RecyclerView built in code with a
 * four-column grid, and each bind gives it a fresh item adapter over that page's items. Taps go to
 * the one shared ItemClickListener.
 */
package app.net;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The VIP perk banner: each page is a grid of four columns of perks.
 */
public class VipBannerAdapter extends BannerAdapter<BannerPage, VipBannerAdapter.PageHolder> {
    private final Context context;
    private final BannerAdapterListeners.ItemClickListener listener;

    public VipBannerAdapter(Context context, List<BannerPage> pages, BannerAdapterListeners.ItemClickListener listener) {
        super(pages);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code with no layout file, and sized to fill the whole banner page.
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        return new PageHolder(grid);
    }

    @Override
    public void onBindView(PageHolder holder, BannerPage page, int position, int size) {
        // A new adapter on every bind replaces the one the recycled page held, so nothing carries
        // over from the page shown before.
        BaseQuickAdapter<BannerItem, BaseViewHolder> items = new BaseQuickAdapter<BannerItem, BaseViewHolder>(R.layout.item_vip_banner, page.getItems()) {
            @Override
            protected void convert(BaseViewHolder helper, BannerItem item) {
                helper.setText(R.id.name, item.name);
                ((ImageView) helper.getView(R.id.image)).setImageDrawable(item.icon);
            }
        };
        // The listener gets the position within this page only, so the first perk of every page
        // reports 0.
        items.setOnItemClickListener((adapter, view, itemPosition) -> listener.onItemClick(itemPosition));
        ((RecyclerView) holder.itemView).setAdapter(items);
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(@NonNull RecyclerView grid) {
            super(grid);
        }
    }
}

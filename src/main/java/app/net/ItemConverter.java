/*
 * Abstract base that renders one list item of type K into holder V and keeps the adapter it was
 * built with for subclasses to reach. convert also receives the position and an isChange flag.
 */
package app.net;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class ItemConverter<T extends RecyclerView.Adapter, V extends BaseViewHolder, K> {
    private final T adapter;

    public ItemConverter(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, K item, int pos, boolean isChange);
}

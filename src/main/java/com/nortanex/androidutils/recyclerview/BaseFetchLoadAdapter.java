/*
 * Adds paging at both ends to a RecyclerView adapter: binding row 0 calls the fetch-more listener,
 * and binding the last row calls the load-more listener. A request flag for each end blocks repeat
 * requests until the caller answers through fetchMoreEnd or loadMoreEnd, or their Complete
 * shortcuts. Those calls insert the rows and may mark that end finished. clearData resets
 * everything, and subclasses supply only convert.
 */
package com.nortanex.androidutils.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter that asks for more at both ends: fetch-more when its first row shows (older items,
 * inserted above), load-more when its last row shows (newer items, added below). Each end asks
 * once until its answer comes, and no more once its end is reached.
 */
public abstract class BaseFetchLoadAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnFetchMoreListener {
        void onFetchMoreRequested();
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The list passed in is used as is; changing it outside these methods needs a notify call from
     * the caller.
     */
    protected final List<T> mData;
    private OnFetchMoreListener fetchMoreListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * fetching and loading are set when a request goes out and cleared only by its answer, so an
     * answer that never comes stops that end until clearData.
     */
    private boolean fetching, loading, fetchEnd, loadEnd;

    public BaseFetchLoadAdapter(List<T> data) {
        mData = data;
    }

    protected abstract void convert(K holder, T item);

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnFetchMoreListener(OnFetchMoreListener listener) {
        fetchMoreListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
        // With a single row, position 0 is also the last, so both requests can fire from one bind;
        // an empty list binds nothing and asks for nothing.
        if (position == 0 && fetchMoreListener != null && !fetching && !fetchEnd) {
            fetching = true;
            fetchMoreListener.onFetchMoreRequested();
        }
        if (position == mData.size() - 1 && loadMoreListener != null && !loading && !loadEnd) {
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * Leaves the paging flags alone.
     */
    public void appendData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void clearData() {
        mData.clear();
        // Resets both ends so the next bind of row 0 or of the last row asks again.
        fetching = loading = fetchEnd = loadEnd = false;
        notifyDataSetChanged();
    }

    public void fetchMoreComplete(List<T> older) {
        fetchMoreEnd(older, false);
    }

    /** Puts older above the rows; end says there is nothing older. */
    public void fetchMoreEnd(List<T> older, boolean end) {
        fetching = false;
        fetchEnd = end;
        // Example: with 20 rows and 10 older ones, the new rows take positions 0 to 9 and the
        // former row 0 moves to 10.
        mData.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }

    public void loadMoreComplete(List<T> newer) {
        loadMoreEnd(newer, false);
    }

    /** Puts newer below the rows; end says there is nothing newer. */
    public void loadMoreEnd(List<T> newer, boolean end) {
        loading = false;
        loadEnd = end;
        // Example: with 20 rows and 5 newer ones, rows 20 to 24 are announced as inserted.
        int start = mData.size();
        mData.addAll(newer);
        notifyItemRangeInserted(start, newer.size());
    }
}

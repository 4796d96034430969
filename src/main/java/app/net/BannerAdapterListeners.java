/*
 * Groups the callback interfaces through which banner adapters report clicks.
 */
package app.net;

/**
 * Listeners of the banner adapters.
 */
public interface BannerAdapterListeners {
    interface ItemClickListener {
        /** position is the item's place on its page. */
        void onItemClick(int position);
    }
}

/*
 * Holds one banner page's perk list, which stays null until setItems is called.
 */
package app.net;

import java.util.List;

/**
 * One page of the VIP banner: a grid of perks.
 */
public class BannerPage {
    private List<BannerItem> items;

    public List<BannerItem> getItems() {
        return items;
    }

    public void setItems(List<BannerItem> items) {
        this.items = items;
    }
}

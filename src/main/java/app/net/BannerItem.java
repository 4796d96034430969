/*
 * Holds one perk's icon and name, fixed at construction, for a banner grid cell.
 */
package app.net;

import android.graphics.drawable.Drawable;

/**
 * One perk on a VIP banner page: its icon and name.
 */
public class BannerItem {
    public final Drawable icon;
    public final String name;

    public BannerItem(Drawable icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}

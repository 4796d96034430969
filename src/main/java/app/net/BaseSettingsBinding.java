/*
 * Holds the views of one data-bound layout as final fields, filled once by the constructor, plus a
 * nullable view model set afterwards. The six row labels pass through the constructor's arguments
 * but are dropped. Only the header, rows, title, links and user-fact text views can be reached.
 */
package app.net;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the "mine" page (upgrade_group_dialog) and its variable: a header, six rows of the
 * user's facts, three links and a button. The row labels are taken but not kept.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout itemLayout1;
    public final LinearLayout itemLayout2;
    public final LinearLayout itemLayout3;
    public final LinearLayout itemLayout4;
    public final LinearLayout itemLayout5;
    public final LinearLayout itemLayout6;
    public final TextView titleText;
    public final TextView linkText1;
    public final TextView linkText2;
    public final TextView linkText3;
    public final TextView mineName;
    public final TextView mineUserId;
    public final TextView mineMobile;
    public final TextView mineCreationTime;
    public final TextView mineVerifiedState;
    public final TextView mineVersionName;
    /**
     * Null until assigned after construction; nothing here sets it.
     */
    @Nullable
    public SettingsViewModel viewModel;

    /**
     * The arguments are positional and must come in this exact order: header, six rows, title, six
     * labels, three links, then the six fact views. Swapping two of the same type would still
     * compile but wire the wrong view.
     */
    protected BaseSettingsBinding(Object component, View root, int localFieldCount, LinearLayout headerLayout,
            LinearLayout itemLayout1, LinearLayout itemLayout2, LinearLayout itemLayout3, LinearLayout itemLayout4,
            LinearLayout itemLayout5, LinearLayout itemLayout6, TextView titleText, TextView label1, TextView label2,
            TextView label3, TextView label4, TextView label5, TextView label6, TextView linkText1,
            TextView linkText2, TextView linkText3, TextView mineName, TextView mineUserId, TextView mineMobile,
            TextView mineCreationTime, TextView mineVerifiedState, TextView mineVersionName) {
        // localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of
        // observable fields by it.
        super(component, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.itemLayout5 = itemLayout5;
        this.itemLayout6 = itemLayout6;
        this.titleText = titleText;
        this.linkText1 = linkText1;
        this.linkText2 = linkText2;
        this.linkText3 = linkText3;
        this.mineName = mineName;
        this.mineUserId = mineUserId;
        this.mineMobile = mineMobile;
        this.mineCreationTime = mineCreationTime;
        this.mineVerifiedState = mineVerifiedState;
        this.mineVersionName = mineVersionName;
    }
}

/*
 * Abstract base for the friend-profile binding. A subclass passes every view to this constructor
 * in a fixed order and implements setViewModel. The views that are kept become public final fields
 * for the profile screen to fill.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Views of a friend's profile (tio_friend_info_fragment) and its variable, the fragment showing it.
 * The row labels and the header art are taken but not kept: no screen touches them.
 */
public abstract class UserInfoBaseBinding extends ViewDataBinding {
    public final RelativeLayout groupEntryContainer;
    public final RelativeLayout signContainer;
    public final TioImageView avatarView;
    public final TextView regionText;
    public final TextView chatButton;
    public final TextView groupEntryText;
    public final TextView imNoText;
    public final TextView aiPrefixText;
    public final TextView nickText;
    public final TextView moreButton;
    public final TextView displayNameText;
    public final TextView remarkText;
    public final TextView signText;
    /**
     * Null until set, so readers must check it before use.
     */
    @Nullable
    public UserProfileFragment viewModel;

    /**
     * Parameters are positional and mostly TextView or RelativeLayout. A subclass that swaps two
     * of the same type still compiles but binds the wrong view, so keep the call's order in step
     * with this list.
     */
    protected UserInfoBaseBinding(Object component, View root, int localFieldCount, RelativeLayout regionRow,
            RelativeLayout groupEntryContainer, RelativeLayout imNoRow, RelativeLayout nickRow,
            RelativeLayout remarkRow, RelativeLayout signContainer, TioImageView avatarView, ImageView headerBg,
            WtTitleBar titleBar, TextView regionText, TextView regionTitle, TextView chatButton,
            TextView groupEntryText, TextView groupEntryTitle, TextView imNoText, TextView aiPrefixText,
            TextView nickText, TextView nickTitle, TextView moreButton, TextView displayNameText,
            TextView remarkText, TextView remarkTitle, TextView signText, TextView signTitle) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields
        // from it.
        super(component, root, localFieldCount);
        this.groupEntryContainer = groupEntryContainer;
        this.signContainer = signContainer;
        this.avatarView = avatarView;
        this.regionText = regionText;
        this.chatButton = chatButton;
        this.groupEntryText = groupEntryText;
        this.imNoText = imNoText;
        this.aiPrefixText = aiPrefixText;
        this.nickText = nickText;
        this.moreButton = moreButton;
        this.displayNameText = displayNameText;
        this.remarkText = remarkText;
        this.signText = signText;
    }

    /**
     * Implemented by the concrete binding; the annotation permits null.
     */
    public abstract void setViewModel(@Nullable UserProfileFragment viewModel);
}

/*
 * An abstract data binding for the VIP hub layout. A generated subclass finds each view and passes
 * it to the constructor, which stores it in a public final field, so screen code reaches views
 * directly instead of through findViewById. The hub activity is attached later through setVm,
 * which the subclass implements.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.vip.main.VipMainActivity;
import com.nortanex.androidutils.widget.imageview.PendantImageView;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

/**
 * Views of activity_vip_main and its screen.
 */
public abstract class VipMainBindingBase extends ViewDataBinding {
    /**
     * Every view field is assigned exactly once, in the constructor, and keeps that view for the
     * life of the binding.
     */
    public final Banner banner;
    public final TioImageView nameplateView;
    public final QMUIRoundButton payButton;
    public final TextView agreementText;
    public final AppCompatCheckBox checkBox;
    public final LinearLayout infoLayout;
    public final PendantImageView avatarView;
    public final RecyclerView couponList;
    public final LinearLayout privilegeLayout;
    public final LinearLayout memberLayout;
    public final FrameLayout statusBarView;
    public final WtTitleBar titleBar;
    public final TextView nicknameView;
    public final TextView privilegeTitle;
    public final TextView nickText;
    public final TextView decorTitle;
    public final TextView priceTitle;
    public final View divider;
    /**
     * Holds the hub activity once setVm has run and is null before then, so anything that reads it
     * must wait for that call.
     */
    protected VipMainActivity vm;

    protected VipMainBindingBase(Object component, View root, int localFieldCount, Banner banner,
            TioImageView nameplateView, QMUIRoundButton payButton, TextView agreementText, AppCompatCheckBox checkBox,
            LinearLayout infoLayout, PendantImageView avatarView, RecyclerView couponList, LinearLayout privilegeLayout,
            LinearLayout memberLayout, FrameLayout statusBarView, WtTitleBar titleBar, TextView nicknameView,
            TextView privilegeTitle, TextView nickText, TextView decorTitle, TextView priceTitle, View divider) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        // Java requires the super call to come before any view is stored.
        super(component, root, localFieldCount);
        this.banner = banner;
        this.nameplateView = nameplateView;
        this.payButton = payButton;
        this.agreementText = agreementText;
        this.checkBox = checkBox;
        this.infoLayout = infoLayout;
        this.avatarView = avatarView;
        this.couponList = couponList;
        this.privilegeLayout = privilegeLayout;
        this.memberLayout = memberLayout;
        this.statusBarView = statusBarView;
        this.titleBar = titleBar;
        this.nicknameView = nicknameView;
        this.privilegeTitle = privilegeTitle;
        this.nickText = nickText;
        this.decorTitle = decorTitle;
        this.priceTitle = priceTitle;
        this.divider = divider;
    }

    /**
     * Left to the subclass, which decides how the activity reaches the layout; callers pass the
     * hub activity itself.
     */
    public abstract void setVm(VipMainActivity vm);
}

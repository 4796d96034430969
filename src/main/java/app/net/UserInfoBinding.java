/*
 * Binds a user profile layout: mapBindings gathers 26 views into an array whose slots become typed
 * fields, and executeBindings sets the visibility of nameText, imNoText and aiPrefixText from
 * hideIm in the UserProfileFragment's userInfo field. Changes reach executeBindings as dirtyFlags
 * bits (1 when userInfo changes, 2 when a view model is set, 4 on invalidateAll), read and cleared
 * under the object's lock. userInfo is re-registered as observed field 0 on each update, so later
 * set calls on it mark the binding dirty.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.response.UserInfoResp;

public class UserInfoBinding extends UserInfoBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    public long dirtyFlags;

    static {
        // Keys map to slots 4 to 25 of the bindings array; slots 0 to 3 are not listed here.
        viewIdMap.put(2131362538, 4);
        viewIdMap.put(2131363238, 5);
        viewIdMap.put(2131362345, 6);
        viewIdMap.put(2131363514, 7);
        viewIdMap.put(2131362072, 8);
        viewIdMap.put(2131363516, 9);
        viewIdMap.put(2131363515, 10);
        viewIdMap.put(2131362071, 11);
        viewIdMap.put(2131363462, 12);
        viewIdMap.put(2131363461, 13);
        viewIdMap.put(2131362070, 14);
        viewIdMap.put(2131362068, 15);
        viewIdMap.put(2131363282, 16);
        viewIdMap.put(2131363281, 17);
        viewIdMap.put(2131362073, 18);
        viewIdMap.put(2131363558, 19);
        viewIdMap.put(2131363557, 20);
        viewIdMap.put(2131362069, 21);
        viewIdMap.put(2131363373, 22);
        viewIdMap.put(2131363372, 23);
        viewIdMap.put(2131363362, 24);
        viewIdMap.put(2131363470, 25);
    }

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, one more than the highest slot index 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RelativeLayout) bindings[15], (RelativeLayout) bindings[21], (RelativeLayout) bindings[14], (RelativeLayout) bindings[11], (RelativeLayout) bindings[8], (RelativeLayout) bindings[18], (TioImageView) bindings[6], (ImageView) bindings[4], (WtTitleBar) bindings[5], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[24], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[25], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[20], (TextView) bindings[19]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.imNoText.setTag(null);
        this.aiPrefixText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices: bit 4 alone falls in mask 7, which executeBindings treats
            // as a full update.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is handled; it is cast to UserProfileFragment, so a value of another type
        // throws ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setViewModel((UserProfileFragment) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable UserProfileFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read userInfo from the new view model;
            // property id 1 matches the id setVariable accepts.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0, the userInfo registration made in executeBindings, is handled.
        if (localFieldId != 0) {
            return false;
        }
        return onUserFieldChanged((ObservableField) object, fieldId);
    }

    public final boolean onUserFieldChanged(ObservableField<UserInfoResp> userInfoResp, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField sends from set; it sets bit 1 and
        // returns true to request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int nameTextVisibility;
        int imTextVisibility;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserProfileFragment userProfileFragment = this.viewModel;
        ObservableField<UserInfoResp> userInfo = null;
        // Any of bits 1, 2 or 4 triggers the update; after setViewModel j is 2, and 7 & 2 is
        // nonzero. A null view model leaves userInfo null, so updateRegistration drops the earlier
        // registration.
        if ((7 & j) != 0) {
            if (userProfileFragment != null) {
                userInfo = userProfileFragment.userInfo;
            }
            updateRegistration(0, userInfo);
            UserInfoResp user = userInfo != null ? userInfo.get() : null;
            // a missing user counts as hideIm == 0
            int userInfoHideIm = user != null ? user.hideIm : 0;
            boolean userInfoHideImYes = userInfoHideIm == 1;
            boolean userInfoHideImNo = userInfoHideIm == 0;
            if ((7 & j) != 0) {
                j |= userInfoHideImYes ? 64 : 32;
            }
            if ((7 & j) != 0) {
                j |= userInfoHideImNo ? 16 : 8;
            }
            // 0 and 8 are View.VISIBLE and View.GONE: hideIm 1 shows nameText and hides the other
            // two, hideIm 0 does the reverse, and any other value, such as 2, hides all three.
            nameTextVisibility = userInfoHideImYes ? 0 : 8;
            imTextVisibility = userInfoHideImNo ? 0 : 8;
        } else {
            nameTextVisibility = 0;
            imTextVisibility = 0;
        }
        if ((j & 7) != 0) {
            this.nameText.setVisibility(nameTextVisibility);
            this.imNoText.setVisibility(imTextVisibility);
            this.aiPrefixText.setVisibility(imTextVisibility);
        }
    }
}

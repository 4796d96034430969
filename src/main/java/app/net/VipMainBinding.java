/*
 * Ties a layout's views to a VipMainActivity by copying five of the activity's observable fields
 * onto those views and sending clicks back to the activity. Field changes and setVm raise bits in
 * mDirtyFlags under the object's lock. executeBindings takes a snapshot of those bits, clears
 * them, recomputes only the values whose inputs changed, and writes them to the views. Clicks
 * reach the activity in two ways: eleven ClickListener handlers call handleClick with a fixed id,
 * and five small listener classes call activity methods directly and are rebound whenever vm
 * changes. The constructor builds every handler before calling invalidateAll, so the first full
 * pass can attach them.
 */
package app.net;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorbeto.sweetdogim.feature.vip.main.VipMainActivity;
import com.nortanex.androidutils.widget.imageview.PendantImageView;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.youth.banner.Banner;

/**
 * Implements ClickHandler so that each ClickListener created in the constructor can call back into
 * handleClick with the id it was given.
 */
public class VipMainBinding extends VipMainBindingBase implements ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings resolves only views that sit directly in this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps resource ids of views that have no binding expression to slots 22 to 35 of the bindings
     * array. The second constructor reads those slots to fill the base-class view fields.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131363139, 22);
        VIEW_ID_MAP.put(2131363238, 23);
        VIEW_ID_MAP.put(androidx.media.R.id.info, 24);
        VIEW_ID_MAP.put(2131362477, 25);
        VIEW_ID_MAP.put(2131362592, 26);
        VIEW_ID_MAP.put(2131363626, 27);
        VIEW_ID_MAP.put(2131361966, 28);
        VIEW_ID_MAP.put(2131361795, 29);
        VIEW_ID_MAP.put(2131363625, 30);
        VIEW_ID_MAP.put(2131362660, 31);
        VIEW_ID_MAP.put(2131363353, 32);
        VIEW_ID_MAP.put(com.payeasenet.service.sdk.R.id.view, 33);
        VIEW_ID_MAP.put(2131363298, 34);
        VIEW_ID_MAP.put(2131361971, 35);
    }

    /**
     * Each of the eleven handlers is created once in the constructor with its own id. None of them
     * holds vm, so they stay valid when the activity is replaced and are attached only on a full
     * rebind.
     */
    @Nullable
    public final View.OnClickListener backgroundClickHandler;
    @Nullable
    public final View.OnClickListener bindClickHandler;
    @Nullable
    public final View.OnClickListener friendClickHandler;
    @Nullable
    public final View.OnClickListener imClickHandler;
    @Nullable
    public final View.OnClickListener openForeverClickHandler;
    @Nullable
    public final View.OnClickListener openMonthClickHandler;
    @Nullable
    public final View.OnClickListener openQuarterClickHandler;
    /**
     * These five listeners are created the first time executeBindings needs them. After that the
     * same objects are rebound to each new activity instead of being replaced.
     */
    public FindFriendClickListener findFriendListener;
    public ReadClickListener readListener;
    public ImClickListener imListener;
    public BackgroundClickListener backgroundListener;
    public PlayClickListener playListener;
    @Nullable
    public final View.OnClickListener payClickHandler;
    @Nullable
    public final View.OnClickListener priceClickHandler;
    @Nullable
    public final View.OnClickListener readClickHandler;
    @Nullable
    public final View.OnClickListener openYearClickHandler;

    // Bit 0x20 marks the activity variable, 0x40 a full rebind; lower bits mark the observed fields.
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView openMonthText;
    @NonNull
    public final TextView openQuarterText;
    @NonNull
    public final TextView openYearText;
    @NonNull
    public final TextView openForeverText;
    @NonNull
    public final LinearLayout openMonthLayout;
    @NonNull
    public final LinearLayout openQuarterLayout;
    @NonNull
    public final LinearLayout openYearLayout;
    @NonNull
    public final TextView openMonthPriceText;
    @NonNull
    public final TextView openQuarterPriceText;
    @NonNull
    public final TextView openYearPriceText;
    @NonNull
    public final TextView openForeverPriceText;
    @NonNull
    public final TextView memberStatusText;
    @NonNull
    public final TextView memberPrivilegeText;
    @NonNull
    public final TextView imPrivilegeText;
    @NonNull
    public final TextView imButtonText;
    @NonNull
    public final TextView readButtonText;
    @NonNull
    public final TextView friendButtonText;

    /**
     * The value 36 is the size of the bindings array that mapBindings fills. Slots 22 to 35 come
     * from VIEW_ID_MAP, and the lower slots hold the views that the binding expressions refer to.
     */
    public VipMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The id is the number given to a ClickListener in the constructor, and executeBindings fixes
     * which view owns that handler. For example, friendButtonText gets the handler created with id
     * 1, so tapping it arrives at case 1 and calls requestFashion(8).
     */
    @Override
    public final void handleClick(int id, View view) {
        switch (id) {
            case 1:
                // Handlers are attached whether or not vm is set, so a tap before setVm, or after
                // setVm(null), reaches here with vm null and is ignored.
                if (vm != null) {
                    vm.requestFashion(8);
                }
                break;
            // Cases 2, 3 and 4 come from openMonthText, openYearText and openForeverText, in that
            // order.
            case 2:
                if (vm != null) {
                    vm.loadFashionIfNeeded(1);
                }
                break;
            case 3:
                if (vm != null) {
                    vm.loadFashionIfNeeded(2);
                }
                break;
            case 4:
                if (vm != null) {
                    vm.loadFashionIfNeeded(3);
                }
                break;
            // Cases 5, 6 and 7 come from openMonthLayout, openQuarterLayout and openYearLayout.
            // executeBindings treats selectedSubTab values 1, 2 and 3 as those same three layouts,
            // so each layout asks to highlight itself.
            case 5:
                if (vm != null) {
                    vm.setSelectedSubTab(1);
                }
                break;
            case 6:
                if (vm != null) {
                    vm.setSelectedSubTab(2);
                }
                break;
            case 7:
                if (vm != null) {
                    vm.setSelectedSubTab(3);
                }
                break;
            // Case 8 comes from openMonthPriceText, which is also the view that shows couponName.
            case 8:
                if (vm != null) {
                    vm.openCoupons();
                }
                break;
            // Cases 9, 10 and 11 come from openQuarterPriceText, openYearPriceText and
            // openForeverPriceText. executeBindings maps selectedTab 1, 2 and 3 to those same
            // views, so tapping a price text makes that text the selected one.
            case 9:
                if (vm != null) {
                    vm.setSelectedTab(1);
                }
                break;
            case 10:
                if (vm != null) {
                    vm.setSelectedTab(2);
                }
                break;
            case 11:
                if (vm != null) {
                    vm.setSelectedTab(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Assigning vm comes first, so the rebind that requestRebind schedules reads the new activity.
     * Bit 32 is set under the lock because executeBindings reads and clears the flags under that
     * same lock.
     */
    @Override
    public void setVm(@Nullable VipMainActivity vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        // Property id 1 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Handles local field 3, which is couponName. fieldId 0 means the whole value changed.
     * Returning true tells the base class to schedule a rebind, and any other fieldId is ignored.
     */
    public final boolean onNameFieldChange(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 2, which is currentUser, and marks bit 4.
     */
    public final boolean onUserFieldChange(ObservableField<UserCurrResp> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, which is userInfo, and marks bit 2.
     */
    public final boolean onVipFieldChange(ObservableField<SelfUserInfo> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Each group of views is guarded by a mask made of its input bit plus 32 (vm) and 64 (full
     * rebind). For example, 97 covers selectedSubTab, 100 covers currentUser, and 112 covers
     * selectedTab.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying the flags and then clearing them in one locked step means that a change arriving
        // during this pass raises fresh bits and causes another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VipMainActivity vipMainActivity = this.vm;
        UserCurrResp currentUser;
        Drawable yearPriceBackground;
        Drawable foreverPriceBackground;
        int yearPriceColor;
        PlayClickListener playClickListener;
        int foreverPriceColor;
        String nick;
        ReadClickListener readClickListener;
        int quarterPriceColor;
        boolean isMember;
        int memberLayoutVisibility;
        String couponName;
        Drawable quarterPriceBackground;
        ImClickListener imClickListener;
        FindFriendClickListener findFriendClickListener;
        Drawable monthLayoutBackground;
        int avatarVisibility;
        Drawable readDrawableRight;
        Drawable imDrawableRight;
        Drawable quarterLayoutBackground;
        BackgroundClickListener backgroundClickListener;
        Drawable yearLayoutBackground;
        int nickColor;
        ObservableField<UserCurrResp> currentUserField;
        String privilegeText;
        // 127 is the union of all seven input bits. If none of them is set, every computed value
        // falls through to the null or zero defaults further down.
        if ((127 & dirtyFlags) != 0) {
            // Listeners depend only on the activity, so they are recomputed only when vm changes
            // or on a full rebind. With no activity they stay null, and setOnClickListener(null)
            // later removes them.
            if ((96 & dirtyFlags) != 0 && vipMainActivity != null) {
                FindFriendClickListener cachedFindFriend = this.findFriendListener;
                if (cachedFindFriend == null) {
                    cachedFindFriend = new FindFriendClickListener();
                    this.findFriendListener = cachedFindFriend;
                }
                // bind stores the activity and returns the same object, so a view keeps one
                // listener instance across vm changes.
                findFriendClickListener = cachedFindFriend.bind(vipMainActivity);
                ReadClickListener cachedRead = this.readListener;
                if (cachedRead == null) {
                    cachedRead = new ReadClickListener();
                    this.readListener = cachedRead;
                }
                readClickListener = cachedRead.bind(vipMainActivity);
                ImClickListener cachedIm = this.imListener;
                if (cachedIm == null) {
                    cachedIm = new ImClickListener();
                    this.imListener = cachedIm;
                }
                imClickListener = cachedIm.bind(vipMainActivity);
                BackgroundClickListener cachedBackground = this.backgroundListener;
                if (cachedBackground == null) {
                    cachedBackground = new BackgroundClickListener();
                    this.backgroundListener = cachedBackground;
                }
                backgroundClickListener = cachedBackground.bind(vipMainActivity);
                PlayClickListener cachedPlay = this.playListener;
                if (cachedPlay == null) {
                    cachedPlay = new PlayClickListener();
                    this.playListener = cachedPlay;
                }
                playClickListener = cachedPlay.bind(vipMainActivity);
            } else {
                findFriendClickListener = null;
                readClickListener = null;
                imClickListener = null;
                backgroundClickListener = null;
                playClickListener = null;
            }
            // Mask 97 is bit 1 (selectedSubTab) plus vm plus full rebind.
            long subTabFlags = dirtyFlags & 97;
            if (subTabFlags != 0) {
                ObservableField<Integer> observableField = vipMainActivity != null ? vipMainActivity.selectedSubTab : null;
                // This registers the field as local field 0 so its changes come back through
                // onFieldChange. Calling it again moves the registration when a new activity
                // provides a different field object.
                updateRegistration(0, observableField);
                // safeUnbox turns a missing field or a null value into 0. No option matches 0, so
                // all three layouts get the unselected drawable.
                int subTab = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
                boolean quarterSelected = subTab == 2;
                boolean monthSelected = subTab == 1;
                boolean yearSelected = subTab == 3;
                if (subTabFlags != 0) {
                    // These extra bits are added only to the local copy of the flags, never to
                    // mDirtyFlags.
                    dirtyFlags = quarterSelected ? dirtyFlags | 1024 : dirtyFlags | 512;
                }
                if ((dirtyFlags & 97) != 0) {
                    dirtyFlags = monthSelected ? dirtyFlags | 262144 : dirtyFlags | 131072;
                }
                if ((dirtyFlags & 97) != 0) {
                    dirtyFlags = yearSelected ? dirtyFlags | 4096 : dirtyFlags | 2048;
                }
                // Example: when subTab is 2, openQuarterLayout gets drawable 2131231428, while
                // openMonthLayout and openYearLayout get 2131231427.
                Context context = this.openQuarterLayout.getContext();
                quarterLayoutBackground = quarterSelected ? AppCompatResources.getDrawable(context, 2131231428) : AppCompatResources.getDrawable(context, 2131231427);
                Context context2 = this.openMonthLayout.getContext();
                monthLayoutBackground = monthSelected ? AppCompatResources.getDrawable(context2, 2131231428) : AppCompatResources.getDrawable(context2, 2131231427);
                if (yearSelected) {
                    yearLayoutBackground = AppCompatResources.getDrawable(this.openYearLayout.getContext(), 2131231428);
                } else {
                    yearLayoutBackground = AppCompatResources.getDrawable(this.openYearLayout.getContext(), 2131231427);
                }
            } else {
                quarterLayoutBackground = null;
                yearLayoutBackground = null;
                monthLayoutBackground = null;
            }
            // Mask 102 includes the currentUser bit as well as userInfo. Member status is decided
            // by userInfo, but the expiry text shown to members comes from currentUser.
            if ((dirtyFlags & 102) != 0) {
                ObservableField<SelfUserInfo> observableField2 = vipMainActivity != null ? vipMainActivity.userInfo : null;
                updateRegistration(1, observableField2);
                SelfUserInfo selfUserInfo = observableField2 != null ? observableField2.get() : null;
                // A null userInfo counts as vip 0, so the user is treated as a non-member.
                isMember = (selfUserInfo != null ? selfUserInfo.getVip() : 0) == 1;
                if ((dirtyFlags & 98) != 0) {
                    dirtyFlags = isMember ? dirtyFlags | 0x10000000L | 274877906944L : dirtyFlags | 0x8000000L | 137438953472L;
                }
                // A member sets 0x400000000L, which later unlocks the expiry-text lookup. A
                // non-member sets 0x200000000L instead, so that lookup is skipped.
                if ((dirtyFlags & 102) != 0) {
                    dirtyFlags = isMember ? dirtyFlags | 0x400000000L : dirtyFlags | 0x200000000L;
                }
                if ((dirtyFlags & 98) != 0) {
                    // A member gets the first string and a visible memberLayout (0). A non-member
                    // gets the second string and memberLayout is set to GONE (8).
                    privilegeText = isMember ? "立即续费" : "开通会员，尊享酷炫好玩会员特权";
                    memberLayoutVisibility = isMember ? 0 : 8;
                } else {
                    privilegeText = null;
                    memberLayoutVisibility = 0;
                }
            } else {
                privilegeText = null;
                isMember = false;
                memberLayoutVisibility = 0;
            }
            // Mask 100 is bit 4 (currentUser) plus vm plus full rebind.
            long userFlags = dirtyFlags & 100;
            if (userFlags != 0) {
                currentUserField = vipMainActivity != null ? vipMainActivity.currentUser : null;
                updateRegistration(2, currentUserField);
                currentUser = currentUserField != null ? currentUserField.get() : null;
                int vip;
                UserCurrResp.MemberPrivilege memberPrivilege;
                // With no current user, nick is null and vip is 0, so the avatar is hidden and the
                // nick uses the second color.
                if (currentUser != null) {
                    nick = currentUser.nick;
                    memberPrivilege = currentUser.wxMemberPrivilege;
                    vip = currentUser.vip;
                } else {
                    memberPrivilege = null;
                    nick = null;
                    vip = 0;
                }
                int hideRead;
                int hideIm;
                // A missing wxMemberPrivilege gives zero for both flags, which means neither
                // button is treated as hidden.
                if (memberPrivilege != null) {
                    hideRead = memberPrivilege.hideRead;
                    hideIm = memberPrivilege.hideIm;
                } else {
                    hideIm = 0;
                    hideRead = 0;
                }
                boolean isVip = vip == 1;
                if (userFlags != 0) {
                    dirtyFlags = isVip ? dirtyFlags | 0x100000L | 4194304L : dirtyFlags | 0x80000L | 2097152L;
                }
                boolean readHidden = hideRead == 1;
                boolean imHidden = hideIm == 1;
                // Example: when currentUser.vip is 1, avatarView is VISIBLE (0) and the nick color
                // is 2131099756. Any other value hides the avatar (GONE, 8) and uses the white
                // color resource.
                avatarVisibility = isVip ? 0 : 8;
                int nickColorRes = isVip ? 2131099756 : com.payeasenet.service.sdk.R.color.white;
                // getColorFromResource resolves the color id through nickText, so the result
                // follows that view's context and theme.
                nickColor = ViewDataBinding.getColorFromResource(this.nickText, nickColorRes);
                if ((dirtyFlags & 100) != 0) {
                    dirtyFlags = readHidden ? dirtyFlags | 67108864 : dirtyFlags | 33554432;
                }
                if ((dirtyFlags & 100) != 0) {
                    dirtyFlags = imHidden ? dirtyFlags | 65536 : dirtyFlags | 32768;
                }
                // hideRead equal to 1 gives readButtonText the right-hand drawable 2131231247. Any
                // other value gives 2131231194. The same rule follows for hideIm on imButtonText.
                if (readHidden) {
                    readDrawableRight = AppCompatResources.getDrawable(this.readButtonText.getContext(), 2131231247);
                } else {
                    readDrawableRight = AppCompatResources.getDrawable(this.readButtonText.getContext(), 2131231194);
                }
                imDrawableRight = imHidden ? AppCompatResources.getDrawable(this.imButtonText.getContext(), 2131231247) : AppCompatResources.getDrawable(this.imButtonText.getContext(), 2131231194);
            } else {
                imDrawableRight = null;
                currentUserField = null;
                readDrawableRight = null;
                currentUser = null;
                nick = null;
                nickColor = 0;
                avatarVisibility = 0;
            }
            // Mask 104 is bit 8 (couponName) plus vm plus full rebind. The value is registered as
            // local field 3.
            if ((dirtyFlags & 104) != 0) {
                ObservableField<String> observableField4 = vipMainActivity != null ? vipMainActivity.couponName : null;
                updateRegistration(3, observableField4);
                couponName = observableField4 != null ? observableField4.get() : null;
            } else {
                couponName = null;
            }
            // Mask 112 is bit 16 (selectedTab) plus vm plus full rebind. The value is registered
            // as local field 4.
            long tabFlags = dirtyFlags & 112;
            if (tabFlags != 0) {
                ObservableField<Integer> observableField5 = vipMainActivity != null ? vipMainActivity.selectedTab : null;
                updateRegistration(4, observableField5);
                int tab = ViewDataBinding.safeUnbox(observableField5 != null ? observableField5.get() : null);
                // Tab 1 selects the quarter price text, 2 the year and 3 the forever text, and
                // openMonthPriceText takes no part. Example: tab 2 gives openYearPriceText
                // drawable 2131231425 and color 2131099756, while the other two get 2131231424 and
                // 2131099871.
                boolean yearPriceSelected = tab == 2;
                boolean quarterPriceSelected = tab == 1;
                boolean foreverPriceSelected = tab == 3;
                if (tabFlags != 0) {
                    dirtyFlags = yearPriceSelected ? dirtyFlags | 0x100L | 68719476736L : dirtyFlags | 0x80L | 34359738368L;
                }
                if ((dirtyFlags & 112) != 0) {
                    dirtyFlags = quarterPriceSelected ? dirtyFlags | 0x4000L | 4294967296L : dirtyFlags | 0x2000L | 2147483648L;
                }
                if ((dirtyFlags & 112) != 0) {
                    dirtyFlags = foreverPriceSelected ? dirtyFlags | 0x1000000L | 1073741824L : dirtyFlags | 0x800000L | 536870912L;
                }
                yearPriceColor = yearPriceSelected ? ViewDataBinding.getColorFromResource(this.openYearPriceText, 2131099756) : ViewDataBinding.getColorFromResource(this.openYearPriceText, 2131099871);
                yearPriceBackground = yearPriceSelected ? AppCompatResources.getDrawable(this.openYearPriceText.getContext(), 2131231425) : AppCompatResources.getDrawable(this.openYearPriceText.getContext(), 2131231424);
                quarterPriceBackground = quarterPriceSelected ? AppCompatResources.getDrawable(this.openQuarterPriceText.getContext(), 2131231425) : AppCompatResources.getDrawable(this.openQuarterPriceText.getContext(), 2131231424);
                quarterPriceColor = quarterPriceSelected ? ViewDataBinding.getColorFromResource(this.openQuarterPriceText, 2131099756) : ViewDataBinding.getColorFromResource(this.openQuarterPriceText, 2131099871);
                foreverPriceColor = foreverPriceSelected ? ViewDataBinding.getColorFromResource(this.openForeverPriceText, 2131099756) : ViewDataBinding.getColorFromResource(this.openForeverPriceText, 2131099871);
                foreverPriceBackground = foreverPriceSelected ? AppCompatResources.getDrawable(this.openForeverPriceText.getContext(), 2131231425) : AppCompatResources.getDrawable(this.openForeverPriceText.getContext(), 2131231424);
            } else {
                foreverPriceBackground = null;
                yearPriceBackground = null;
                quarterPriceColor = 0;
                yearPriceColor = 0;
                foreverPriceColor = 0;
                quarterPriceBackground = null;
            }
        } else {
            nick = null;
            imClickListener = null;
            playClickListener = null;
            imDrawableRight = null;
            backgroundClickListener = null;
            findFriendClickListener = null;
            readDrawableRight = null;
            readClickListener = null;
            privilegeText = null;
            currentUserField = null;
            foreverPriceBackground = null;
            yearPriceBackground = null;
            quarterPriceBackground = null;
            couponName = null;
            yearLayoutBackground = null;
            quarterLayoutBackground = null;
            monthLayoutBackground = null;
            currentUser = null;
            nickColor = 0;
            avatarVisibility = 0;
            memberLayoutVisibility = 0;
            isMember = false;
            quarterPriceColor = 0;
            yearPriceColor = 0;
            foreverPriceColor = 0;
        }
        String expiryText;
        // This bit is set only on a member pass through the userInfo branch. That branch can run
        // when only bit 2 changed, in which case currentUserField was never read above. It is
        // therefore fetched again from the activity here and re-registered as local field 2.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (vipMainActivity != null) {
                currentUserField = vipMainActivity.currentUser;
            }
            updateRegistration(2, currentUserField);
            // If the field cannot be fetched, this uses the user read earlier in this pass, which
            // is null when the currentUser branch did not run.
            UserCurrResp user = currentUserField != null ? currentUserField.get() : currentUser;
            UserCurrResp.UserMemberRelation userMemberRelation = user != null ? user.userMemberRelation : null;
            // The text shown is the endTime value followed by a fixed suffix.
            expiryText = (userMemberRelation != null ? userMemberRelation.endTime : null) + "到期";
        } else {
            expiryText = null;
        }
        long statusFlags = dirtyFlags & 102;
        // A non-member gets a fixed message and a member gets the expiry text. Mask 102 matches
        // the mask of the branch that decides isMember.
        String statusText = statusFlags != 0 ? (!isMember ? "你还不是会员" : expiryText) : null;
        if ((100 & dirtyFlags) != 0) {
            // These five writes all come from currentUser, so they run together under mask 100.
            this.avatarView.setVisibility(avatarVisibility);
            TextViewBindingAdapter.setDrawableRight(this.imButtonText, imDrawableRight);
            TextViewBindingAdapter.setDrawableRight(this.readButtonText, readDrawableRight);
            TextViewBindingAdapter.setText(this.nickText, nick);
            this.nickText.setTextColor(nickColor);
        }
        // When vm is null these calls pass null and remove the earlier listeners from the five
        // views.
        if ((96 & dirtyFlags) != 0) {
            this.payButton.setOnClickListener(playClickListener);
            this.openQuarterText.setOnClickListener(backgroundClickListener);
            this.imPrivilegeText.setOnClickListener(findFriendClickListener);
            this.imButtonText.setOnClickListener(imClickListener);
            this.readButtonText.setOnClickListener(readClickListener);
        }
        if ((98 & dirtyFlags) != 0) {
            this.memberLayout.setVisibility(memberLayoutVisibility);
            TextViewBindingAdapter.setText(this.memberPrivilegeText, privilegeText);
        }
        // The handlers never change after construction, so they are set only on a full rebind (bit
        // 64). Each one carries the id that handleClick dispatches on.
        if ((64 & dirtyFlags) != 0) {
            this.openMonthText.setOnClickListener(this.friendClickHandler);
            this.openYearText.setOnClickListener(this.priceClickHandler);
            this.openForeverText.setOnClickListener(this.openForeverClickHandler);
            this.openMonthLayout.setOnClickListener(this.openYearClickHandler);
            this.openQuarterLayout.setOnClickListener(this.readClickHandler);
            this.openYearLayout.setOnClickListener(this.backgroundClickHandler);
            this.openMonthPriceText.setOnClickListener(this.payClickHandler);
            this.openQuarterPriceText.setOnClickListener(this.openQuarterClickHandler);
            this.openYearPriceText.setOnClickListener(this.openMonthClickHandler);
            this.openForeverPriceText.setOnClickListener(this.imClickHandler);
            this.friendButtonText.setOnClickListener(this.bindClickHandler);
        }
        // The three layout backgrounds are recomputed together because one subTab value decides
        // all of them.
        if ((97 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.openMonthLayout, monthLayoutBackground);
            ViewBindingAdapter.setBackground(this.openQuarterLayout, quarterLayoutBackground);
            ViewBindingAdapter.setBackground(this.openYearLayout, yearLayoutBackground);
        }
        // couponName is shown on openMonthPriceText, the same view whose click opens the coupons
        // (case 8).
        if ((104 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.openMonthPriceText, couponName);
        }
        // The three price texts update together because one selectedTab value decides their
        // backgrounds and colors.
        if ((112 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.openQuarterPriceText, quarterPriceBackground);
            this.openQuarterPriceText.setTextColor(quarterPriceColor);
            ViewBindingAdapter.setBackground(this.openYearPriceText, yearPriceBackground);
            this.openYearPriceText.setTextColor(yearPriceColor);
            ViewBindingAdapter.setBackground(this.openForeverPriceText, foreverPriceBackground);
            this.openForeverPriceText.setTextColor(foreverPriceColor);
        }
        // statusFlags was taken from mask 102, the mask under which isMember and the expiry text
        // were computed.
        if (statusFlags != 0) {
            TextViewBindingAdapter.setText(this.memberStatusText, statusText);
        }
    }

    /**
     * Handles local field 4, which is selectedTab, and marks bit 16.
     */
    public final boolean onLevelFieldChange(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0, which is selectedSubTab, and marks bit 1.
     */
    public final boolean onTypeFieldChange(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * mDirtyFlags starts at -1, so this reports pending work even before the constructor calls
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Bit 64 alone is enough because every mask in executeBindings includes it. Assigning rather
     * than OR-ing replaces any other pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * localFieldId follows the indexes passed to updateRegistration in executeBindings: 0
     * selectedSubTab, 1 userInfo, 2 currentUser, 3 couponName, 4 selectedTab.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTypeFieldChange((ObservableField) object, fieldId);
            case 1:
                return onVipFieldChange((ObservableField) object, fieldId);
            case 2:
                return onUserFieldChange((ObservableField) object, fieldId);
            case 3:
                return onNameFieldChange((ObservableField) object, fieldId);
            case 4:
                return onLevelFieldChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only variable id 1, the activity, is supported. Any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 != variableId) {
            return false;
        }
        setVm((VipMainActivity) variable);
        return true;
    }

    /**
     * bindings holds 36 views indexed by slot, and both the super call and the fields below read
     * from it by fixed index.
     */
    public VipMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 given to the base class is the number of observed local fields, which matches the
        // five cases in onFieldChange.
        super(bindingComponent, root, 5, (Banner) bindings[29], (TioImageView) bindings[2], (QMUIRoundButton) bindings[21], (TextView) bindings[28], (AppCompatCheckBox) bindings[35], (LinearLayout) bindings[24], (PendantImageView) bindings[25], (RecyclerView) bindings[26], (LinearLayout) bindings[31], (LinearLayout) bindings[5], (FrameLayout) bindings[22], (WtTitleBar) bindings[23], (TextView) bindings[34], (TextView) bindings[32], (TextView) bindings[1], (TextView) bindings[30], (TextView) bindings[27], (View) bindings[33]);
        // Each bound view's tag is reset to null once the view has been placed in the bindings
        // array.
        this.avatarView.setTag(null);
        this.payButton.setTag(null);
        this.memberLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openMonthText = (TextView) bindings[10];
        this.openMonthText.setTag(null);
        this.openQuarterText = (TextView) bindings[11];
        this.openQuarterText.setTag(null);
        this.openYearText = (TextView) bindings[12];
        this.openYearText.setTag(null);
        this.openForeverText = (TextView) bindings[13];
        this.openForeverText.setTag(null);
        this.openMonthLayout = (LinearLayout) bindings[14];
        this.openMonthLayout.setTag(null);
        this.openQuarterLayout = (LinearLayout) bindings[15];
        this.openQuarterLayout.setTag(null);
        this.openYearLayout = (LinearLayout) bindings[16];
        this.openYearLayout.setTag(null);
        this.openMonthPriceText = (TextView) bindings[17];
        this.openMonthPriceText.setTag(null);
        this.openQuarterPriceText = (TextView) bindings[18];
        this.openQuarterPriceText.setTag(null);
        this.openYearPriceText = (TextView) bindings[19];
        this.openYearPriceText.setTag(null);
        this.openForeverPriceText = (TextView) bindings[20];
        this.openForeverPriceText.setTag(null);
        this.memberStatusText = (TextView) bindings[3];
        this.memberStatusText.setTag(null);
        this.memberPrivilegeText = (TextView) bindings[4];
        this.memberPrivilegeText.setTag(null);
        this.imPrivilegeText = (TextView) bindings[6];
        this.imPrivilegeText.setTag(null);
        this.imButtonText = (TextView) bindings[7];
        this.imButtonText.setTag(null);
        this.readButtonText = (TextView) bindings[8];
        this.readButtonText.setTag(null);
        this.friendButtonText = (TextView) bindings[9];
        this.friendButtonText.setTag(null);
        this.nickText.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the
        // view.
        setRootTag(root);
        // These ids select the handleClick cases. For example, the handler with id 7 is set on
        // openYearLayout and selects sub-tab 3.
        this.backgroundClickHandler = new ClickListener(this, 7);
        this.imClickHandler = new ClickListener(this, 11);
        this.readClickHandler = new ClickListener(this, 6);
        this.openYearClickHandler = new ClickListener(this, 5);
        this.openQuarterClickHandler = new ClickListener(this, 9);
        this.openForeverClickHandler = new ClickListener(this, 4);
        this.openMonthClickHandler = new ClickListener(this, 10);
        this.priceClickHandler = new ClickListener(this, 3);
        this.friendClickHandler = new ClickListener(this, 2);
        this.payClickHandler = new ClickListener(this, 8);
        this.bindClickHandler = new ClickListener(this, 1);
        // invalidateAll must come after all handlers and fields are assigned, because the full
        // pass it schedules reads every one of them.
        invalidateAll();
    }

    /**
     * The five listener classes share one shape: bind stores the activity, and onClick forwards
     * the tapped view to a single activity method, here clickPlay.
     */
    public static class PlayClickListener implements View.OnClickListener {
        public VipMainActivity value;

        public PlayClickListener bind(VipMainActivity value2) {
            this.value = value2;
            // Returning null for a null activity means the view's listener is removed, so onClick
            // never runs with value null.
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here because this object is attached to a view only when bind
            // returned it.
            this.value.clickPlay(arg0);
        }
    }

    /**
     * Attached to openQuarterText and forwards to clickBackGround.
     */
    public static class BackgroundClickListener implements View.OnClickListener {
        public VipMainActivity value;

        public BackgroundClickListener bind(VipMainActivity value2) {
            this.value = value2;
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clickBackGround(arg0);
        }
    }

    /**
     * Attached to imButtonText and forwards to clickIM.
     */
    public static class ImClickListener implements View.OnClickListener {
        public VipMainActivity value;

        public ImClickListener bind(VipMainActivity value2) {
            this.value = value2;
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clickIM(arg0);
        }
    }

    /**
     * Attached to readButtonText and forwards to clickRead.
     */
    public static class ReadClickListener implements View.OnClickListener {
        public VipMainActivity value;

        public ReadClickListener bind(VipMainActivity value2) {
            this.value = value2;
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clickRead(arg0);
        }
    }

    /**
     * Attached to imPrivilegeText and forwards to findFriend.
     */
    public static class FindFriendClickListener implements View.OnClickListener {
        public VipMainActivity value;

        public FindFriendClickListener bind(VipMainActivity value2) {
            this.value = value2;
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.findFriend(arg0);
        }
    }
}

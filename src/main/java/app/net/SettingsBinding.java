/*
 * Data-binding class that wires a SettingsViewModel into a settings screen. setViewModel and field
 * changes set bits in mDirtyFlags, and executeBindings reads and clears those bits. It then
 * attaches four click delegates and copies the view model's observable title into titleText. The
 * delegates are created once and reused, and each forwards clicks to one view model method.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SettingsBinding extends BaseSettingsBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these twelve ids are looked up by id, into slots 13 to 24. Slots 0 to 12 are filled
        // by mapBindings from the layout's binding tags, and the constructor reads every slot back
        // by number.
        sViewsWithIds.put(R.id.textView70, 13);
        sViewsWithIds.put(R.id.mine_name, 14);
        sViewsWithIds.put(R.id.textView71, 15);
        sViewsWithIds.put(R.id.mine_user_id, 16);
        sViewsWithIds.put(R.id.textView72, 17);
        sViewsWithIds.put(R.id.mine_mobile, 18);
        sViewsWithIds.put(R.id.textView73, 19);
        sViewsWithIds.put(R.id.mine_creation_time, 20);
        sViewsWithIds.put(R.id.textView74, 21);
        sViewsWithIds.put(R.id.mine_verified_state, 22);
        sViewsWithIds.put(R.id.textView75, 23);
        sViewsWithIds.put(R.id.mine_version_name, 24);
    }
    
    /**
     * Cached click delegates, created on the first rebind that has a view model and reused
     * afterwards.
     */
    public ClickDelegateD clickListenerD;
    public ClickDelegateA clickListenerA;
    public ClickDelegateB clickListenerB;
    public ClickDelegateC clickListenerC;
    /**
     * Dirty bits: 0x1 means the title field changed, 0x2 means the view model was replaced, and
     * 0x4 means a full invalidate. The starting value of -1 makes everything pending until the
     * constructor's invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final QMUIRoundButton button;
    
    public SettingsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    
    public SettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 reserves field 0 for the observed title. The mapped views are
        // passed in the base class's argument order, so each slot number here has to match its
        // view in the layout.
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[24]);
        // Each tagged view handed to the base class has its tag cleared here, as do the root and
        // the button kept in this class.
        this.headerLayout.setTag((Object) null);
        this.itemLayout1.setTag((Object) null);
        this.itemLayout2.setTag((Object) null);
        this.itemLayout3.setTag((Object) null);
        this.itemLayout4.setTag((Object) null);
        this.itemLayout5.setTag((Object) null);
        this.itemLayout6.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.button = (QMUIRoundButton) bindings[12];
        this.button.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.linkText1.setTag((Object) null);
        this.linkText2.setTag((Object) null);
        this.linkText3.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Sets bit 0x2 so the next executeBindings rebuilds the click listeners and rereads the title,
     * then reports variable 1 as changed and schedules the rebind. For example, right after the
     * constructor (flags 4) this gives 6.
     */
    public void setViewModel(@Nullable final SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    /**
     * Field 0 is the title ObservableField. Only property id 0, meaning the whole field, sets bit
     * 0x1, and returning true tells the base class a rebind is needed; other ids are ignored.
     */
    public final boolean onTextChangedOsmLoginViewModelC(final ObservableField<String> osmLoginViewModelC, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = null;
        ClickDelegateD setViewModel = null;
        ClickDelegateA setViewModel2 = null;
        ClickDelegateB setViewModel3 = null;
        ClickDelegateC setViewModel4 = null;
        final SettingsViewModel viewModel = this.viewModel;
        ObservableField<String> getText = null;
        // Any set bit makes the title be read again, but the listeners are rebuilt only for bit
        // 0x2 or 0x4. For example, a title change alone gives flags 1: 1 & 0x7 rereads the text,
        // while 1 & 0x6 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // With a null view model all four stay null, so the listener block below removes every
            // click listener.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                if (this.clickListenerD == null) {
                    this.clickListenerD = new ClickDelegateD();
                }
                // setViewModel returns the delegate itself for a non-null model, so the same
                // delegate object is reattached on each pass with its model swapped.
                setViewModel = this.clickListenerD.setViewModel(viewModel);
                if (this.clickListenerA == null) {
                    this.clickListenerA = new ClickDelegateA();
                }
                setViewModel2 = this.clickListenerA.setViewModel(viewModel);
                if (this.clickListenerB == null) {
                    this.clickListenerB = new ClickDelegateB();
                }
                setViewModel3 = this.clickListenerB.setViewModel(viewModel);
                if (this.clickListenerC == null) {
                    this.clickListenerC = new ClickDelegateC();
                }
                setViewModel4 = this.clickListenerC.setViewModel(viewModel);
            }
            if (viewModel != null) {
                getText = viewModel.title;
            }
            // Registers on the current title field under local id 0 and replaces any earlier
            // registration. With no view model, null is passed and nothing is observed.
            this.updateRegistration(0, getText);
            // The text stays null when there is no view model or field, and titleText is then
            // given null text.
            if (getText != null) {
                text = getText.get();
            }
        }
        // The header uses delegate B, the six item rows share C, the button uses D and the three
        // links share A. Each delegate calls a different view model method with the clicked view.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.headerLayout.setOnClickListener((View.OnClickListener) setViewModel3);
            this.itemLayout1.setOnClickListener((View.OnClickListener) setViewModel4);
            this.itemLayout2.setOnClickListener((View.OnClickListener) setViewModel4);
            this.itemLayout3.setOnClickListener((View.OnClickListener) setViewModel4);
            this.itemLayout4.setOnClickListener((View.OnClickListener) setViewModel4);
            this.itemLayout5.setOnClickListener((View.OnClickListener) setViewModel4);
            this.itemLayout6.setOnClickListener((View.OnClickListener) setViewModel4);
            this.button.setOnClickListener((View.OnClickListener) setViewModel);
            this.linkText1.setOnClickListener((View.OnClickListener) setViewModel2);
            this.linkText2.setOnClickListener((View.OnClickListener) setViewModel2);
            this.linkText3.setOnClickListener((View.OnClickListener)setViewModel2);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.titleText, text);
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Sets only bit 0x4, which both the 0x7 and 0x6 masks include, so the next pass rebuilds the
     * listeners and rereads the title.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    /**
     * Local field 0 is the title field registered in executeBindings, and no other local field
     * exists.
     */
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTextChangedOsmLoginViewModelC((ObservableField<String>) o, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Variable id 1 is the view model, matching notifyPropertyChanged(1) in setViewModel, and any
     * other id returns false. The cast throws if the object passed is not a SettingsViewModel.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (1 == variableId) {
            this.setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }
    
    /**
     * Forwards clicks on the three link texts to onLinkClick. executeBindings only attaches a
     * delegate after giving it a non-null model.
     */
    public static class ClickDelegateA implements View.OnClickListener
    {
        public SettingsViewModel viewModel;
        
        @Override
        public void onClick(final View view) {
            this.viewModel.onLinkClick(view);
        }
        
        /**
         * Returns null for a null model, so the caller can pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public ClickDelegateA setViewModel(final SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Forwards header clicks to onHeaderClick.
     */
    public static class ClickDelegateB implements View.OnClickListener
    {
        public SettingsViewModel viewModel;
        
        @Override
        public void onClick(final View view) {
            this.viewModel.onHeaderClick(view);
        }
        
        public ClickDelegateB setViewModel(final SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Forwards clicks on the six item rows to onItemClick.
     */
    public static class ClickDelegateC implements View.OnClickListener
    {
        public SettingsViewModel viewModel;
        
        @Override
        public void onClick(final View view) {
            this.viewModel.onItemClick(view);
        }
        
        public ClickDelegateC setViewModel(final SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }
    
    /**
     * Forwards button clicks to onButtonClick.
     */
    public static class ClickDelegateD implements View.OnClickListener
    {
        public SettingsViewModel viewModel;
        
        @Override
        public void onClick(final View view) {
            this.viewModel.onButtonClick(view);
        }
        
        public ClickDelegateD setViewModel(final SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }
}

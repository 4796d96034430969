/*
 * Binding for the code step, built on EditTextLayoutBinding. The edit text, container, hint and
 * next button go to the parent constructor, and the remaining slots get null. All data-binding
 * hooks are empty or return false. The only link to the view model is the next button's click, set
 * in setViewModel.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;

/**
 * Binding of account_retrieve_pwd_input_code_fragment, the code step of resetting a password.
 */
public class EditTextLayoutBindingImpl extends EditTextLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.hintText, 3);
        sViewsWithIds.put(R.id.nextText, 4);
    }

    /**
     * The same view the parent receives in its last slot, kept here so setViewModel can attach the
     * click.
     */
    @NonNull
    public final TextView nextText;

    public EditTextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EditTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes 0 and then the views in its own slot order; slots this layout does not
        // fill are passed as null.
        super(bindingComponent, root, 0, (TioEditText) bindings[1], null, null, (FrameLayout) bindings[2],
                null, null, (TextView) bindings[3], (TextView) bindings[4]);
        this.nextText = (TextView) bindings[4];
        setRootTag(root);
    }

    /** The next button calls the view model's onNextClick. */
    @Override
    public void setViewModel(@Nullable CodeInputFragment viewModel) {
        this.viewModel = viewModel;
        // A null view model throws when the method reference is built, after the field has already
        // been assigned.
        nextText.setOnClickListener(viewModel::onNextClick);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setting the view model by variable id does nothing;
        // setViewModel must be called directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Binding for the phone-entry step of password recovery: it finds the phone field and next button
 * by id and, once setFragment is called, keeps the field and the fragment's phone value in step
 * and routes the button to the fragment.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;

/**
 * Binding of account_retrieve_pwd_input_phone_fragment.
 */
public class PhoneBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phoneEdit, 1);
        sViewsWithIds.put(R.id.nextButton, 2);
    }

    @NonNull
    public final TioEditText phoneEdit;
    @NonNull
    public final TextView nextButton;

    public PhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.phoneEdit = (TioEditText) bindings[1];
        this.nextButton = (TextView) bindings[2];
        bindRoot(root);
    }

    /** Two-way: the phone edit and fragment.phone; the next button calls onNextClick. */
    public void setFragment(PhoneInputFragment fragment) {
        // The text is set before the watcher is installed, so filling the field from
        // fragment.phone does not write straight back into it.
        TextViewBindingAdapter.setText(phoneEdit, fragment.phone.get());
        TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, null,
                () -> fragment.phone.set(TextViewBindingAdapter.getTextString(phoneEdit)));
        nextButton.setOnClickListener(fragment::onNextClick);
    }
}

/*
 * Binding written by hand. The static table maps view ids to slots 1 to 7 of the array that
 * mapBindings fills, and the private constructor casts each slot to its field before calling
 * bindRoot. setData then wires up a CorrelationAccountActivity. It puts its phone into the field
 * once, copies edits of both fields back into its observables, lets codeSending switch the code
 * button, and sends the clicks to its handlers.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorbeto.account.R;
import com.dorbeto.sweetdogim.feature.applock.correlationaccount.CorrelationAccountActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of correlation_account_activity.
 */
public class CorrelationAccountActivityBinding extends PlainBinding {
    /**
     * Each slot number here must match the index the constructor reads, or views land in the wrong
     * fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.unbindHint, 3);
        sViewsWithIds.put(R.id.phoneInput, 4);
        sViewsWithIds.put(R.id.reqCodeButton, 5);
        sViewsWithIds.put(R.id.okButton, 6);
        sViewsWithIds.put(R.id.codeInput, 7);
    }

    @NonNull
    public final View statusBar;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView unbindHint;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView reqCodeButton;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final EditText codeInput;

    public CorrelationAccountActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, and it must exceed the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CorrelationAccountActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.statusBar = (View) bindings[1];
        this.titleBar = (WtTitleBar) bindings[2];
        this.unbindHint = (TextView) bindings[3];
        this.phoneInput = (EditText) bindings[4];
        this.reqCodeButton = (TextView) bindings[5];
        this.okButton = (TextView) bindings[6];
        this.codeInput = (EditText) bindings[7];
        bindRoot(root);
    }

    /** Two-way: the phone and code fields; the code button is off while a code is being sent. */
    public void setData(CorrelationAccountActivity data) {
        // Only the phone is written into its field. The code field starts as the layout leaves it.
        TextViewBindingAdapter.setText(phoneInput, data.phone.get());
        // Only an after-change watcher is set. Each edit stores the whole field text in
        // data.phone, so the data follows the field.
        TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null,
                () -> data.phone.set(TextViewBindingAdapter.getTextString(phoneInput)));
        TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null,
                () -> data.code.set(TextViewBindingAdapter.getTextString(codeInput)));
        // The button follows codeSending only when that value changes, and its state is not set
        // here before the first change.
        data.codeSending.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                reqCodeButton.setEnabled(!data.codeSending.get());
            }
        });
        // The method references bind both clicks to this data instance.
        okButton.setOnClickListener(data::onClick_ok);
        reqCodeButton.setOnClickListener(data::onClick_reqPhoneCode);
    }
}

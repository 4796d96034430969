/*
 * Binding for dialog_time that exposes a date picker, a time picker and a confirm text. Its R
 * class comes from the session module, not the app module.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.session.R;

/**
 * Binding of dialog_time.
 */
public class DialogTimeBinding extends PlainBinding {
    /**
     * Each number is the view's slot in the array that mapBindings fills. The size passed below
     * must exceed the highest slot, so 4 here for slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.datePicker, 1);
        sViewsWithIds.put(R.id.timePicker, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }

    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    public final TextView tvConfirm;

    public DialogTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * The casts follow the slot numbers above and must match the layout's view types, or
     * construction throws a ClassCastException; bindRoot runs only after every field is set.
     */
    private DialogTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.datePicker = (DatePicker) bindings[1];
        this.timePicker = (TimePicker) bindings[2];
        this.tvConfirm = (TextView) bindings[3];
        bindRoot(root);
    }
}

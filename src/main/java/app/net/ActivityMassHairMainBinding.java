/*
 * Exposes an input field, a list and three buttons as final fields cast from the slots mapBindings
 * fills. setActivity then routes the three buttons' taps to methods of MassHairMainActivity.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.home.assistant.MassHairMainActivity;

/**
 * Binding of activity_mass_hair_main: the text to send, the friends to pick, and the buttons.
 */
public class ActivityMassHairMainBinding extends PlainBinding {
    /**
     * Slots 1 to 5 hold the input, the list, and then the record, clean and create buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentEdit, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.recordButton, 3);
        sViewsWithIds.put(R.id.cleanButton, 4);
        sViewsWithIds.put(R.id.createButton, 5);
    }

    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView recordButton;
    @NonNull
    public final TextView cleanButton;
    @NonNull
    public final TextView createButton;

    public ActivityMassHairMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, so index 5 fits; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMassHairMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The casts throw ClassCastException if a view with one of these ids has a different type.
        this.contentEdit = (EditText) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recordButton = (TextView) bindings[3];
        this.cleanButton = (TextView) bindings[4];
        this.createButton = (TextView) bindings[5];
        bindRoot(root);
    }

    /** Sends the activity the taps. */
    public void setActivity(MassHairMainActivity activity) {
        // These are bound method references, so a null activity throws NullPointerException at
        // once. Calling setActivity again replaces the earlier listeners.
        recordButton.setOnClickListener(activity::clickBuyRecord);
        cleanButton.setOnClickListener(activity::clickClean);
        // The create button goes to createMassHair, not to a click-prefixed method like the other
        // two buttons.
        createButton.setOnClickListener(activity::createMassHair);
    }
}

/*
 * Gives typed access to the activity_vip_num_main layout's status bar, title bar, search box, move
 * button and two lists. setActivity ties the title bar's right-hand text to the activity's
 * hasInput flag, so that control is enabled exactly while the flag is true.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.account.R;
import com.dorbeto.sweetdogim.feature.vip.number.VipNumMainActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of activity_vip_num_main.
 */
public class ActivityVipNumMainBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.searchInput, 3);
        sViewsWithIds.put(R.id.moveButton, 4);
        sViewsWithIds.put(R.id.sizeList, 5);
        sViewsWithIds.put(R.id.numberList, 6);
    }

    @NonNull
    public final View statusBar;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView moveButton;
    @NonNull
    public final RecyclerView sizeList;
    @NonNull
    public final RecyclerView numberList;

    public ActivityVipNumMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6; slot 0 is not read, and the casts below expect each
        // view's type to match its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityVipNumMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.statusBar = (View) bindings[1];
        this.titleBar = (WtTitleBar) bindings[2];
        this.searchInput = (EditText) bindings[3];
        this.moveButton = (TextView) bindings[4];
        this.sizeList = (RecyclerView) bindings[5];
        this.numberList = (RecyclerView) bindings[6];
        bindRoot(root);
    }

    /** The title bar's search is enabled while the search box holds text. */
    public void setActivity(VipNumMainActivity activity) {
        // Disabled up front whatever the layout says, because the callback below only runs once
        // hasInput changes.
        titleBar.getTvRight().setEnabled(false);
        // The callback keeps the activity reachable for as long as hasInput holds it, and each
        // further call of setActivity adds another callback.
        activity.hasInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                titleBar.getTvRight().setEnabled(activity.hasInput.get());
            }
        });
    }
}

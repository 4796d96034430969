package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of activity_authentication_upimage.
 */
public class ActivityAuthenticationUpimageBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frontImage, 1);
        sViewsWithIds.put(R.id.backImage, 2);
    }

    @NonNull
    public final TioImageView frontImage;
    @NonNull
    public final TioImageView backImage;

    public ActivityAuthenticationUpimageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAuthenticationUpimageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.frontImage = (TioImageView) bindings[1];
        this.backImage = (TioImageView) bindings[2];
        bindRoot(root);
    }
}

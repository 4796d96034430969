/*
 * Exposes the front photo, back photo and submit button of its layout as typed fields found
 * through mapBindings. setData lets a screen take their taps.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.dorbeto.sweetdogim.feature.curr.authentication.AuthenticationUpImageActivity;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of activity_authentication_upimage.
 */
public class ActivityAuthenticationUpimageBinding extends PlainBinding {
    /**
     * The ids take slots 1 to 3, and the array size passed below must be larger than the highest
     * slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frontImage, 1);
        sViewsWithIds.put(R.id.backImage, 2);
        sViewsWithIds.put(R.id.submitButton, 3);
    }

    @NonNull
    public final TioImageView frontImage;
    @NonNull
    public final TioImageView backImage;
    @NonNull
    public final TextView submitButton;

    public ActivityAuthenticationUpimageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3; slot 0 is unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityAuthenticationUpimageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout puts a different view type at that id.
        this.frontImage = (TioImageView) bindings[1];
        this.backImage = (TioImageView) bindings[2];
        this.submitButton = (TextView) bindings[3];
        bindRoot(root);
    }

    /** The screen whose clicks the photos and the submit button go to. */
    public void setData(AuthenticationUpImageActivity data) {
        // These are bound method references, so a null screen throws NullPointerException here
        // before any listener is set. Each call replaces any earlier listeners.
        frontImage.setOnClickListener(data::clickFront);
        backImage.setOnClickListener(data::clickOpposite);
        submitButton.setOnClickListener(data::clickSubmit);
    }
}

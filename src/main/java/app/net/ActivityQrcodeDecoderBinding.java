/*
 * Exposes the root layout, title bar, ZXing scanner view and two text views as final fields cast
 * from the slots that mapBindings fills.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.qrcode.R;

/**
 * Binding of activity_qrcode_decoder.
 */
public class ActivityQrcodeDecoderBinding extends PlainBinding {
    /**
     * Four ids take slots 1 to 4; the root has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.zxingView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.myQrcodeView, 4);
    }

    /**
     * Read from slot 0, which no id maps to; the cast expects a LinearLayout there.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final ZXingView zxingView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView myQrcodeView;

    public ActivityQrcodeDecoderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root, and 1 to 4 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityQrcodeDecoderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootView = (LinearLayout) bindings[0];
        this.titleBar = (WtTitleBar) bindings[1];
        // Throws ClassCastException if the view at zxingView's id is not a ZXingView.
        this.zxingView = (ZXingView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.myQrcodeView = (TextView) bindings[4];
        bindRoot(root);
    }
}

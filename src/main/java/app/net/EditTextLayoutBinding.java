/*
 * Abstract data-binding holder for a layout with an edit field, a hint label and a container. The
 * view model is stored in a bindable field and assigned through the abstract setter.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binds a CodeInputFragment to the edit layout; setViewModel is its only binding setter.
 */
public abstract class EditTextLayoutBinding extends ViewDataBinding {
    @Bindable
    public CodeInputFragment viewModel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TioEditText editText;
    @NonNull
    public final TextView hintText;

    /**
     * The constructor receives every view of the layout in order, but keeps only tioEditText,
     * frameLayout and textView2 as fields. The image view, relative layout, title bar and the
     * first and third text views are not stored.
     */
    public EditTextLayoutBinding(Object obj, View view, int i, TioEditText tioEditText, ImageFilterView imageFilterView, RelativeLayout relativeLayout, FrameLayout frameLayout, WtTitleBar wtTitleBar, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.editText = tioEditText;
        this.container = frameLayout;
        this.hintText = textView2;
    }

    public abstract void setViewModel(@Nullable CodeInputFragment viewModel);
}

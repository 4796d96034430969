/*
 * Holds the login form's views as final fields. A subclass's constructor hands them in together
 * with the component, root and local field count that ViewDataBinding needs.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;

/**
 * Views of the login form (tio_login_activity).
 */
public abstract class BaseFormBinding extends ViewDataBinding {
    public final TextView editTextLayout3;
    public final TextView editTextLayout4;
    public final TioEditText editTextLayout1;
    public final TioEditText editTextLayout2;
    public final ImageView leftArrowImageView;
    public final ImageView navBar;
    public final TextView editTextLayout5;
    public final TextView centerTextView;
    public final TextView leftImageView;
    public final TextView rightImageView2;
    public final View rightImageView;
    public final View rightImageView3;

    /**
     * Types follow the code, not the names: leftImageView and rightImageView2 are TextViews, while
     * rightImageView and rightImageView3 are plain Views. The parameter order differs from the
     * fields' numbering, so a subclass must pass each view in its own place.
     */
    protected BaseFormBinding(Object component, View root, int localFieldCount, TextView editTextLayout3,
            TextView editTextLayout4, TioEditText editTextLayout1, TioEditText editTextLayout2,
            ImageView leftArrowImageView, ImageView navBar, TextView editTextLayout5, TextView centerTextView,
            TextView leftImageView, TextView rightImageView2, View rightImageView, View rightImageView3) {
        super(component, root, localFieldCount);
        this.editTextLayout3 = editTextLayout3;
        this.editTextLayout4 = editTextLayout4;
        this.editTextLayout1 = editTextLayout1;
        this.editTextLayout2 = editTextLayout2;
        this.leftArrowImageView = leftArrowImageView;
        this.navBar = navBar;
        this.editTextLayout5 = editTextLayout5;
        this.centerTextView = centerTextView;
        this.leftImageView = leftImageView;
        this.rightImageView2 = rightImageView2;
        this.rightImageView = rightImageView;
        this.rightImageView3 = rightImageView3;
    }
}

/*
 * Builds the dialog from its bound layout in onCreate, without a title, then applies dialogParams:
 * cancel rules, gravity, width with wrapped height, and an animation when one is set. Subclasses
 * give getLayoutId and may override dialogParams for another look.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog whose content is the data-bound layout getLayoutId(), held in mBinding from onCreate
 * on; dialogParams() says where and how it shows.
 */
public abstract class BaseBindingDialog<T extends ViewDataBinding> extends Dialog {
    public T mBinding;

    public BaseBindingDialog(@NonNull Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    @NonNull
    public DialogParams.Builder dialogParams() {
        return new DialogParams.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the window size comes only from setLayout below:
        // params.width across, and the height always wraps the content.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(mBinding.getRoot());
        DialogParams.Builder params = dialogParams();
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        Window window = getWindow();
        window.setGravity(params.gravity);
        window.setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 means no animation style was chosen, so the window keeps its default.
        if (params.animationStyle != 0) {
            window.setWindowAnimations(params.animationStyle);
        }
    }
}

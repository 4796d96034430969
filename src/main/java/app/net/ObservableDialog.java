/*
 * Extends AppCompatDialog to report start and stop to an optional DialogLifecycleObserver, to
 * track cancelable and close-on-outside-touch state in its own fields, and to rebind an
 * InflaterFactory to the dialog's inflater. onStart and onStop forward to the listener, and
 * setLifecycleListener sends matching calls when the dialog is already showing. The
 * close-on-outside value is read from the theme once, unless setCanceledOnTouchOutside has already
 * set it.
 */
package app.net;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.LayoutInflaterCompat;

/**
 * Dialog基础类，包含了Dialog生命周期的通知
 */

public class ObservableDialog extends AppCompatDialog {
    /**
     * Mirrors the last value passed to setCancelable, starting at true, so onCancelableChanged
     * fires only on a real change.
     */
    public boolean cancelable = true;

    //点击对话框外部是否关闭对话框
    public boolean closeOnTouchOutside = true;

    //用户是否指定了点击外部关闭的值还是默认的值，true代表用户已经指定了值
    public boolean windowCloseOnTouchResolved;

    //对话框生命周期监听器，监听对话框的关闭和显示
    public DialogLifecycleObserver lifecycleListener = null;


    /**
     * 构造函数
     */
    public ObservableDialog(@NonNull Context context, int theme) {
        super(context, theme);
        //移除对话框的标题区域
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置对话框生命周期变化监听器
     */
    public void setLifecycleListener(@Nullable DialogLifecycleObserver listener) {
        // The old listener of a visible dialog is told it stopped before it is replaced, so each
        // start it saw is paired with a stop.
        if (this.isShowing() && this.lifecycleListener != null) {
            this.lifecycleListener.onDialogStop(this);
        }
        this.lifecycleListener = listener;
        if (this.isShowing() && this.lifecycleListener != null) {
            this.lifecycleListener.onDialogStart(this);
        }
    }

    /**
     * 获取对话框关联的LayoutInflater对象
     */
    @NonNull
    @Override
    public LayoutInflater getLayoutInflater() {
        LayoutInflater inflater = super.getLayoutInflater();
        LayoutInflater.Factory2 factory2 = inflater.getFactory2();
        // On each call the factory is swapped for one built for this inflater; any other factory,
        // or none, leaves the inflater as it is.
        if (factory2 instanceof InflaterFactory) {
            LayoutInflaterCompat.setFactory2(inflater, ((InflaterFactory) factory2).forInflater(inflater));
        }
        return inflater;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleListener != null) {
            lifecycleListener.onDialogStart(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener != null) {
            lifecycleListener.onDialogStop(this);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Example: with cancelable true, setCancelable(true) changes nothing, while
        // setCancelable(false) stores false and calls onCancelableChanged(false).
        if (cancelable != flag) {
            cancelable = flag;
            onCancelableChanged(flag);
        }
    }

    public void onCancelableChanged(boolean cancelable) {

    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning on close-on-outside also sets cancelable to true, but without calling
        // onCancelableChanged.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        closeOnTouchOutside = cancel;
        // Marks the value as chosen, so shouldWindowCloseOnTouchOutside no longer reads it from
        // the theme.
        windowCloseOnTouchResolved = true;
    }

    /**
     * 判读是否可以点击对话框外关闭对话框
     */
    public boolean shouldWindowCloseOnTouchOutside() {
        if (!windowCloseOnTouchResolved) {
            TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            // Falls back to true when the theme does not set the attribute; the result is cached
            // for later calls.
            closeOnTouchOutside = typedArray.getBoolean(0, true);
            typedArray.recycle();
            windowCloseOnTouchResolved = true;
        }
        return closeOnTouchOutside;
    }
}

/*
 * Subclasses supply their presenter through createPresenter, which runs once after the base
 * onCreate has finished. onDestroy calls detachView after the base onDestroy.
 */
package app.net;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 基于MVP模式封装的基类
 * onDestroy时自动释放Presenter
 */
public abstract class MvpActivity<P extends MvpPresenter<?, ?>, T extends ViewDataBinding> extends BaseBindingActivity<T> {
    /**
     * Created in onCreate and released in onDestroy; it is null before onCreate.
     */
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate runs first, so createPresenter can use whatever the base class sets up
        // there.
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against createPresenter having returned null.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}

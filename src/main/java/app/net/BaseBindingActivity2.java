package app.net;

import androidx.databinding.ViewDataBinding;

/**
 * A data-bound screen of the account and history pages; it works as BaseBindingActivity does.
 */
public abstract class BaseBindingActivity2<T extends ViewDataBinding> extends BaseBindingActivity<T> {
}

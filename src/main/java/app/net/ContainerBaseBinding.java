/*
 * Abstract binding base that holds the one FrameLayout the hosted page's fragment goes into.
 * Subclasses pass up the count of fields they observe.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Views of tio_user_info_activity: a container for the page it hosts.
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;

    protected ContainerBaseBinding(Object component, View root, int localFieldCount, FrameLayout fragmentContainer) {
        super(component, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}

/*
 * Binding for a video call request page. It holds no named views and only ties the root view to
 * the binding.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_call_video_req_fragment.
 */
public class CallVideoReqFragmentBinding extends PlainBinding {
    public CallVideoReqFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}

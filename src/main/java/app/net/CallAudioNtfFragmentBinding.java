/*
 * Maps no child views; the call presenter finds this page's buttons and texts by id instead.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_call_audio_ntf_fragment.
 */
public class CallAudioNtfFragmentBinding extends PlainBinding {
    public CallAudioNtfFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}

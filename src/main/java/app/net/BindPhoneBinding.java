/*
 * Abstract data-binding holder for the phone-binding screen layout; it keeps the layout's
 * FrameLayout as container and leaves the activity setter to a generated subclass.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbeto.account.feature.bind_phone.BindPhoneActivity;

public abstract class BindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public BindPhoneBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }

    public abstract void setActivity(@Nullable BindPhoneActivity bindPhoneActivity);
}

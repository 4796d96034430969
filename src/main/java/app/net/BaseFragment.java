/*
 * Lets a fragment name its host container, which BaseActivity3 uses when adding it, and calls
 * initViews once its view is created. getHostActivity casts the host, so the fragment must sit in
 * a BaseActivity3.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: the container its host puts it in, and the initViews hook, which
 * runs once its view exists.
 */
public class BaseFragment extends Fragment {
    /**
     * 0 until set, which sends the fragment to the screen's content.
     */
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public BaseActivity3 getHostActivity() {
        return (BaseActivity3) getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void initViews() {
    }
}

/*
 * Gives every screen the same setup: the support action bar is hidden in onCreate, and initViews
 * runs from onPostCreate, after the subclass has set its content in onCreate. Fragments are added,
 * shown, hidden or replaced with commitNow, so each change is done when the method returns. They
 * go into the container a BaseFragment names, or else the screen's content. Helpers set the status
 * and navigation bar colours and icon mode, read the status bar height, and insert a page's title
 * bar layout at the top of the content.
 */
package app.net;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: status bar look, the fragments a screen hosts, and the initViews hook,
 * which runs once the screen's content is set.
 */
public class BaseActivity3 extends AppCompatActivity {

    /** Gives a screen the app's status bar: white, with dark icons. */
    public static void setupActivity(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and onStart, so views set up in a subclass's onCreate exist when
        // initViews runs.
        initViews();
    }

    public void initViews() {
    }

    public BaseActivity3 getBaseActivity() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    public void setStatusBarLightMode(boolean light) {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(light);
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status bar height by resource name. An id of 0 means it was not
        // found, and the height is then 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** Moves view down by the status bar's height, for screens drawn under the status bar. */
    public void addMarginTopEqualStatusBarHeight(View view) {
        // The view's layout params must be margin params, or the cast fails. Calling this twice
        // adds the height twice.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += getStatusBarHeight();
        view.setLayoutParams(params);
    }

    /** Called when a page that brings a title bar is put on this screen; a screen may pick the layout. */
    public void configTitleBar(TitleBarBuilder builder) {
        applyTitleBarConfig(builder);
    }

    /** Puts the builder's title bar layout at the top of this screen's content. */
    public void applyTitleBarConfig(TitleBarBuilder builder) {
        // A layout of 0 means the builder chose no title bar, so nothing is added.
        if (builder.titleBarLayout != 0) {
            // The content must already be set, and its first child, the screen's own root, must be
            // a ViewGroup. The title bar is inflated against that root so its layout params fit,
            // then put at index 0, above the other children.
            ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            root.addView(getLayoutInflater().inflate(builder.titleBarLayout, root, false), 0);
        }
    }

    /** Adds fragment to the container it names (BaseFragment.setContainerId), else to the content. */
    public <T extends Fragment> T addFragment(T fragment) {
        getSupportFragmentManager().beginTransaction().add(containerOf(fragment), fragment).commitNow();
        return fragment;
    }

    public void showFragment(Fragment fragment) {
        // Adds the fragment first if it is not yet added, so one call both attaches and shows it.
        if (!fragment.isAdded()) {
            addFragment(fragment);
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
    }

    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
    }

    public <T extends Fragment> void replaceFragment(T fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerOf(fragment), fragment).commitNow();
    }

    private static int containerOf(Fragment fragment) {
        int id = fragment instanceof BaseFragment ? ((BaseFragment) fragment).getContainerId() : 0;
        // A container id of 0, or a fragment that isn't a BaseFragment, means the screen's content
        // view.
        return id != 0 ? id : android.R.id.content;
    }
}

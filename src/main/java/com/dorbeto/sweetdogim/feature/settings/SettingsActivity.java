/*
 * Shows the settings screen: it inflates a layout, binds its title bar, labels, switches and row
 * layouts into a ViewHolder, and hands the rest to SettingsPresenter. The presenter is created
 * when the activity is constructed, init runs only after the holder is bound, and detachView runs
 * in onDestroy. The holder is exposed through getViewHolder for the SettingsView interface.
 */
package com.dorbeto.sweetdogim.feature.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.payeasenet.service.sdk.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.BaseActivity3;
import app.net.SettingsPresenter;
import app.net.SettingsView;

public class SettingsActivity extends BaseActivity3 implements SettingsView {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Looks up each widget once so later code reads fields instead of repeating findViewById; any
     * id missing from the inflated layout leaves its field null.
     */
    public static class ViewHolder {
        public WtTitleBar titleBar;
        public TextView titleText;
        public TextView versionText;

        public SwitchCompat validationSwitch;
        public SwitchCompat searchSwitch;
        public SwitchCompat addFriendSwitch;
        public SwitchCompat chatSwitch;
        public RelativeLayout layoutOne;
        public RelativeLayout layoutTwo;
        public SwitchCompat messageSwitch;
        public RelativeLayout layoutThree;
        public SwitchCompat switchSix;
        public SwitchCompat switchSeven;
        public SwitchCompat switchEight;

        public ViewHolder(View rootView) {
            titleBar = rootView.findViewById(R.id.title_bar);
            titleText = rootView.findViewById(R.id.text_view1);
            versionText = rootView.findViewById(R.id.tv_version);
            validationSwitch = rootView.findViewById(R.id.switch1);
            searchSwitch = rootView.findViewById(R.id.switch2);
            addFriendSwitch = rootView.findViewById(R.id.switch3);
            chatSwitch = rootView.findViewById(R.id.switch0);
            layoutOne = rootView.findViewById(R.id.layoutOne);
            layoutTwo = rootView.findViewById(R.id.layoutTwo);
            messageSwitch = rootView.findViewById(R.id.switchFive);
            layoutThree = rootView.findViewById(R.id.rl_notice);
            switchSix = rootView.findViewById(R.id.switchSix);
            switchSeven = rootView.findViewById(R.id.switchSeven);
            switchEight = rootView.findViewById(R.id.switchEight);
        }
    }

    public ViewHolder holder;
    /**
     * Built with this activity during construction, before any view exists; holder is assigned
     * only in onCreate.
     */
    public final SettingsPresenter presenter = new SettingsPresenter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558854);

        // The lookups need the content view set above. The holder must be assigned before
        // presenter.init so that getViewHolder does not return null.
        holder = new ViewHolder(getWindow().getDecorView());
        presenter.init();

        // ---------------------------------------------------------------------------------------------
        // TitleBar
        holder.titleBar.setTitle(getString(2131886974));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so it runs once the activity's own teardown has finished.
        presenter.detachView();
    }

    @Override
    public ViewHolder getViewHolder() {
        // Null before onCreate has run.
        return holder;
    }
}

/*
 * Holds the title and the click handlers of the own-profile page; each handler gets the tapped
 * view, whose context starts the next screen.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.curr.detail.CurrDetailActivity;
import com.dorbeto.sweetdogim.feature.settings.SettingsActivity;
import com.dorbeto.sweetdogim.feature.splash.SplashActivity;
import com.dorbeto.sweetdogim.feature.vip.main.VipMainActivity;
import com.nortanex.qrcode.feature.qrcode_my.MyQRCodeActivity;

/**
 * What the "mine" page does: the header and the rows open the own profile, the links open the QR
 * code, the settings and the VIP centre, and the button logs out.
 */
public class SettingsViewModel {
    public final ObservableField<String> title = new ObservableField<>("我的");

    public void onHeaderClick(View view) {
        CurrDetailActivity.start(view.getContext());
    }

    public void onItemClick(View view) {
        CurrDetailActivity.start(view.getContext());
    }

    public void onLinkClick(View view) {
        Context context = view.getContext();
        // Any id other than the first two links opens the VIP centre.
        if (view.getId() == R.id.linkText1) {
            MyQRCodeActivity.launch(context);
        } else if (view.getId() == R.id.linkText2) {
            SettingsActivity.start(context);
        } else {
            VipMainActivity.start(context);
        }
    }

    /** Logs out: the user is forgotten, the IM connection closed, and the app starts over at login. */
    public void onButtonClick(View view) {
        // Forgets the user, closes the connection, then starts the splash screen in a fresh task,
        // which clears every screen of the old one.
        AppState.clearUser();
        ImClient.getInstance().close();
        // The context must be an Activity, because it is cast to one to finish.
        Context context = view.getContext();
        context.startActivity(new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        ((Activity) context).finish();
    }
}

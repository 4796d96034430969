/* The start command's device: runs the app under Robolectric (see Start). */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorbeto.account.feature.login.LoginActivity;
import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.request.RegisterReq;
import com.nortanex.httpclient.model.response.RegisterResp;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.net.AppContext;
import app.net.BaseRespCallback;

/**
 * Runs as a JUnit test under Robolectric so Start can run it with JUnitCore; native graphics mode
 * lets show draw the view tree into a real bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppContext.class)
public class Device {
    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Makes starting an activity that the manifest does not declare throw, instead of just
        // recording the intent.
        shadowOf(app).checkActivities(true);
        // -Dlogin=account:password registers that account on the stand-in server, and types it into
        // the login form when the app shows it
        String[] login = System.getProperty("login", "").split(":", 2);
        // The split keeps at most two parts, so "u1:p:q" gives account "u1" and password "p:q". An
        // unset property splits to one part, which skips both registering and filling the form.
        if (login.length == 2) {
            register(login[0], login[1]);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> screen;
            try {
                // The class is loaded by name and cast without checking that it is an Activity;
                // the warning suppression on run covers this cast.
                screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println(intent.getComponent().getClassName() + " is not in the build yet.");
                return;
            }
            // setup runs create, start, resume and visible, so the form's views exist before they
            // are filled.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            if (activity instanceof LoginActivity && login.length == 2) {
                ((TextView) activity.findViewById(R.id.edit_text_layout1)).setText(login[0]);
                ((TextView) activity.findViewById(R.id.edit_text_layout2)).setText(login[1]);
                // Whatever activity this click ends up starting is picked up by the nextStarted
                // call below.
                activity.findViewById(R.id.edit_text_layout3).performClick();
            }
            intent = nextStarted(app);
        }
        show(activity);
    }

    /** Registers the account through the server's register path, as the app's register screen does. */
    private static void register(String account, String password) throws InterruptedException {
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals yet must report back.
        boolean[] done = {false};
        new RegisterReq(account, account, password).executeAsync(new BaseRespCallback<RegisterResp>() {
            @Override
            public void onSuccess(RegisterResp resp) {
                done[0] = true;
            }

            @Override
            public void onFailure(String msg) {
                System.out.println(account + ": " + msg);
                // Failure counts as done too, so a refused account only prints its message and the
                // run goes on.
                done[0] = true;
            }
        });
        // Idling the main looper lets callbacks posted to it run; the loop ends only once one of
        // the callbacks sets the flag.
        while (!done[0]) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits, as the device would, for replies from the server, and gives the next activity started. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        // The 1500 ms window starts on entry and is never extended; with 20 ms sleeps that is
        // about 75 polls.
        long quietUntil = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes the intent off Robolectric's queue of started activities, so none is
            // returned twice. A null result after the window ends the loop in run.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized from the decor view's laid-out bounds; Bitmap.createBitmap throws if
        // either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream fails if the
        // target directory does not exist.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof Button ? "button" : "text";
            // Text takes priority; an empty view falls back to its hint, and a view with neither
            // prints nothing.
            if (text.length() > 0) {
                System.out.println("  " + kind + ": " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  hint: " + text.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

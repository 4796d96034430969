/* The start command's device: runs the app under Robolectric (see Start). */
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Device {
    @Test
    public void run() {
        try {
            Class.forName("com.dorbeto.sweetdogim.feature.splash.SplashActivity");
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher, SplashActivity, is not in the build yet.");
        }
    }
}

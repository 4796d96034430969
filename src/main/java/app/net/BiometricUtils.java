/*
 * Two static helpers: canAuthenticate reports whether a strong biometric is ready, and
 * authenticate shows the prompt.
 */
package app.net;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Fingerprint (strong biometric) checks through androidx.biometric.
 */
public class BiometricUtils {
    public static boolean canAuthenticate(Context context) {
        // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, gives
        // false.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static void authenticate(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
        // The callback runs on the main thread. PromptInfo requires the cancel text because device
        // credentials are not allowed.
        new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(
                new BiometricPrompt.PromptInfo.Builder().setTitle("指纹验证").setNegativeButtonText("取消").build());
    }
}

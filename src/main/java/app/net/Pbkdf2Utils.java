/*
 * Derives key bytes from a password with PBKDF2 through SecretKeyFactory, using HMAC-SHA256 or
 * HMAC-SHA1 as the pseudo-random function. deriveKey does the work, and the two wrappers fix the
 * choice. The SHA-256 wrapper declines below API level 26. Missing-algorithm and invalid-spec
 * errors are logged and come back as an empty array instead of an exception.
 */
package app.net;

import android.os.Build;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class Pbkdf2Utils {

    public static final String TAG = "w60";

    public static byte[] deriveKey(
            char[] password,
            byte[] salt,
            int iteration,
            int keySize,
            boolean isPrf256Support
    ) {
        // The array starts empty, so a caught failure returns length 0. Callers have to check the
        // length before using the key.
        byte[] deriveKey = new byte[0];
        try {
            // keySize is given in bits, so 256 yields a 32-byte key, while iteration sets how many
            // times the PRF is applied.
            KeySpec keySpec = new PBEKeySpec(password, salt, iteration, keySize);
            SecretKeyFactory factory = null;
            if (isPrf256Support) {
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            } else {
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }
            SecretKey secretKey = factory.generateSecret(keySpec);
            deriveKey = secretKey.getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            Log.e(TAG, "pbkdf exception : " + e.getMessage());
        }
        return deriveKey;
    }


    public static byte[] deriveKeyHmacSha1(
            char[] password,
            byte[] salt,
            int iteration,
            int keySize) {
        // Always uses SHA-1 as the pseudo-random function, whatever the platform version.
        return deriveKey(password, salt, iteration, keySize, false);
    }

    public static byte[] deriveKeyIfSupported(
            char[] password,
            byte[] salt,
            int iteration,
            int keySize) {
        byte[] deriveKey = new byte[0];
        // Below Android O (API 26) the empty array is returned and no SHA-256 factory is
        // requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Log.e(TAG, "system version not high than 26");
            return deriveKey;
        }

        return deriveKey(password, salt, iteration, keySize, true);
    }
}

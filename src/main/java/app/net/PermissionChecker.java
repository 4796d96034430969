package app.net;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * One boolean answers for the whole permission list, not one per permission.
 */
public interface PermissionChecker {
    /**
     * @param context     context use to check permissions
     * @param permissions permissions to check
     * @return flag if app has specified permissions
     */
    boolean hasPermissions(@NonNull Context context, @NonNull String... permissions);
}

/*
 * Checks a set of permissions against the source's Context and reports the result to one of two
 * actions. Callers set the actions with onGranted and onDenied, the list with permissions(), then
 * call start(). permissions() must come before start(), which iterates the array. If any
 * permission is missing, only the missing ones reach the denied action; otherwise the full list
 * goes to the granted action.
 */
package app.net;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest implements PermissionBuilder {
    /**
     * One checker instance is shared by every request.
     */
    public static final PermissionChecker checker = new DefaultPermissionChecker();

    public PermissionSource source;
    public PermissionAction grantedAction;
    public PermissionAction deniedAction;
    public String[] permissions;

    public PermissionRequest(PermissionSource upgrade) {
        source = upgrade;
    }

    public static List<String> getDeniedPermissions(@NonNull PermissionSource source, @NonNull String... permissions) {
        // Keeps only the permissions the checker reports missing, in input order; an empty input
        // yields an empty list.
        List<String> deniedPermissions = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!checker.hasPermissions(source.getContext(), permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    @NonNull
    @Override
    public PermissionBuilder onGranted(PermissionAction action) {
        grantedAction = action;
        return this;
    }

    @NonNull
    @Override
    public PermissionBuilder permissions(String[]... groups) {
        // Flattens the groups in order, e.g. {A,B} and {C} give [A,B,C]; duplicates are kept, and
        // each call replaces the previous array.
        List<String> permissionList = new ArrayList<>();
        for (String[] group : groups) {
            permissionList.addAll(Arrays.asList(group));
        }
        permissions = permissionList.toArray(new String[permissionList.size()]);
        return this;
    }

    @NonNull
    @Override
    public PermissionBuilder onDenied(PermissionAction action) {
        deniedAction = action;
        return this;
    }

    public final void invokeGranted() {
        if (grantedAction != null) {
            List<String> permissionList = Arrays.asList(permissions);
            // If the granted action throws, the exception is swallowed and the denied action
            // receives the full permission list instead.
            try {
                grantedAction.onAction(permissionList);
            } catch (Exception ignored) {
                if (deniedAction != null) {
                    deniedAction.onAction(permissionList);
                }
            }
        }
    }

    public final void invokeDenied(@NonNull List<String> permissions) {
        if (deniedAction != null) {
            deniedAction.onAction(permissions);
        }
    }

    @Override
    public void start() {
        List<String> deniedList = getDeniedPermissions(source, permissions);
        // Example: with A granted and B missing, the denied action gets [B] and the granted action
        // is not called.
        if (deniedList.isEmpty()) {
            invokeGranted();
        } else {
            invokeDenied(deniedList);
        }
    }
}

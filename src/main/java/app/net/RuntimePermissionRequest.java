/*
 * Asks for runtime permissions in one pass: permissions() sets the list, onGranted and onDenied
 * set the actions, and start() works out which are missing. If none are missing the granted action
 * runs at once; otherwise an optional rationale is shown or the missing ones are requested, and
 * the result comes back through a(), which rechecks them before reporting. permissions() must run
 * before start(), since start reads the array it builds.
 */
package app.net;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.yanzhenjie.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builder that checks permissions, optionally shows a rationale, then requests only those not yet
 * granted.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class RuntimePermissionRequest implements PermissionBuilder, PermissionStarter, PermissionActivity.a {
    /**
     * Shared by every instance: the manifest checker decides what to request, the app-ops checker
     * what still counts as denied afterwards.
     */
    public static final PermissionChecker manifestChecker = new ManifestChecker();
    public static final PermissionChecker appOpsChecker = new AppOpsChecker();
    public PermissionSource source;
    public PermissionAction grantedAction;
    public PermissionAction deniedAction;
    public RationaleHandler rationale;
    public String[] permissions;
    public String[] requestPermissions; // 真正意义上需要被申请的权限

    public RuntimePermissionRequest(PermissionSource source) {
        this.source = source;
    }

    /**
     * Returns the permissions the checker reports as missing, in input order; empty input gives an
     * empty list.
     */
    public static List<String> findDenied(PermissionChecker checker, @NonNull PermissionSource source, @NonNull String... permissions) {
        List<String> permissionDenied = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!checker.hasPermissions(source.getContext(), permission)) {
                permissionDenied.add(permission);
            }
        }
        return permissionDenied;
    }

    /**
     * Returns, in input order, the permissions for which the source says a rationale should be
     * shown; empty input gives an empty list.
     */
    public static List<String> findNeedRationale(@NonNull PermissionSource source, @NonNull String... permissions) {
        List<String> permissionRationale = new ArrayList<>(1);
        for (String permission : permissions) {
            if (source.shouldShowRationale(permission)) {
                permissionRationale.add(permission);
            }
        }
        return permissionRationale;
    }

    @NonNull
    @Override
    public PermissionBuilder onGranted(PermissionAction action) {
        this.grantedAction = action;
        return this;
    }

    @NonNull
    @Override
    public PermissionBuilder permissions(String[]... permissions) {
        // Flattens the groups in order, keeping duplicates: {A, B} and {C} give [A, B, C]. A later
        // call replaces the earlier list.
        List<String> permissionList = new ArrayList<>();
        for (String[] ps : permissions) {
            permissionList.addAll(Arrays.asList(ps));
        }
        this.permissions = permissionList.toArray(new String[permissionList.size()]);
        return this;
    }

    @NonNull
    @Override
    public PermissionBuilder onDenied(PermissionAction action) {
        this.deniedAction = action;
        return this;
    }

    @Override
    public void start() {
        // Example: A and B requested, A already held: notGranted is [B], and only B is checked for
        // a rationale.
        List<String> deniedPermissions = findDenied(manifestChecker, source, permissions);
        String[] notGranted = deniedPermissions.toArray(new String[deniedPermissions.size()]);

        // Only the missing permissions are stored, so requestAll asks the system for just these.
        this.requestPermissions = notGranted;
        if (notGranted.length > 0) {
            List<String> permissionRationale = findNeedRationale(source, notGranted);
            // The rationale is shown only when a handler is set; otherwise the request goes
            // straight out, even if some permissions would need a rationale.
            if (permissionRationale.size() > 0 && rationale != null) {
                rationale.showRationale(source.getContext(), permissionRationale, this);
            } else {
                requestAll();
            }
        } else {
            // Nothing missing: the granted action runs without any request.
            notifyGranted();
        }
    }

    public final void notifyGranted() {
        if (grantedAction != null) {
            // The granted action receives the full requested list, not only the newly granted
            // ones.
            List<String> list = Arrays.asList(this.permissions);
            try {
                grantedAction.onAction(list);
            } catch (Exception e) {
                // An exception from the granted action is routed to the denied action with the
                // same full list.
                if (deniedAction != null) {
                    deniedAction.onAction(list);
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestAll() {
        // Hands over requestPermissions, so start() must have run first; before that the array is
        // null.
        PermissionActivity.b(source.getContext(), requestPermissions, this);
    }

    /**
     * Unlike notifyGranted, this passes only the permissions still denied, not the full list.
     */
    public final void notifyDenied(@NonNull List<String> deniedPermissions) {
        if (deniedAction != null) {
            deniedAction.onAction(deniedPermissions);
        }
    }

    @Override
    public void a(@NonNull String[] deniedArray) {
        // Permissions reported back are checked again with the app-ops checker; only those still
        // failing count as denied.
        List<String> permissionDenied = findDenied(appOpsChecker, source, deniedArray);
        if (permissionDenied.isEmpty()) {
            notifyGranted();
        } else {
            notifyDenied(permissionDenied);
        }
    }
}

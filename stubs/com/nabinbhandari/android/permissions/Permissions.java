// Stand-in for the nabinbhandari Android Permissions library (not served here): only the members
// this app calls. Written from the app's callers (SplashActivity).
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions through the platform. When all are granted the handler's onGranted
 * runs at once; otherwise PermissionsActivity (declared in the manifest) asks the platform for
 * the missing ones and answers the handler from the result.
 */
public class Permissions {

    /** Options of the request dialogs; this stand-in shows none, the platform asks. */
    public static class Options {
    }

    static PermissionHandler pendingHandler;
    static Context pendingContext;

    public static void check(Context context, String[] permissions, String rationale,
                             Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        pendingHandler = handler;
        pendingContext = context;
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
    }
}

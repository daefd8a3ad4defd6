// Stand-in for the nabinbhandari Android Permissions library (not served here): only the members
// this app calls. Written from the app's callers (SplashActivity).
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * Told the outcome of Permissions.check: onGranted when every permission is granted, otherwise
 * onDenied with the ones that are not.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}

/*
 * Callback taking a boolean status and a permission name.
 */
package velbetor.uyloo.com.velbetor.util;

public interface OnHandlePermission {
    void onResult(boolean status, String Permission);
}

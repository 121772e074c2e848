/*
 * Receives the outcome of a PermissionRequester request.
 */
package core.permission.runtime.request;

public interface PermissionCallback {
    /**
     * Gets only the refused permissions.
     */
    void onDenied(String[] permissions);

    void onGranted(String[] permissions);
}

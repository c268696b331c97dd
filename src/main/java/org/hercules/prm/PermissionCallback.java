package org.hercules.prm;

/**
 * Receives the outcome of a permission request that PermissionRequestActivity made for it.
 */
public abstract class PermissionCallback {

    public abstract void onGranted(String[] permissions);

    public abstract void onDenied(String[] permissions);

    /**
     * Denied permissions for which the system would show a rationale; a callback that handles them
     * itself returns a non-zero getDispatchResult, which holds back onGranted and onDenied.
     */
    public void onShowRationale(String[] permissions) {
    }

    public int getDispatchResult() {
        return 0;
    }
}

package renvolix;

import org.hercules.prm.PermissionCallback;

/**
 * The answer to a PermissionHelper request: onSuccess with the permissions granted, onFailure with
 * those denied; onProgress is for a denial the user asked not to be asked again. As a registered
 * in-process callback it takes the proxy screen's granted and denied answers.
 */
public abstract class PermissionResultCallback extends PermissionCallback {

    public abstract void onSuccess(String[] permissions);

    public abstract void onFailure(String[] permissions);

    public void onProgress(String[] permissions) {
    }

    @Override
    public void onGranted(String[] permissions) {
        onSuccess(permissions);
    }

    @Override
    public void onDenied(String[] permissions) {
        onFailure(permissions);
    }
}

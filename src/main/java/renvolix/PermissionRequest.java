package renvolix;

/**
 * A request queued while PermissionHelper binds to the permission service: its key and names.
 */
public final class PermissionRequest {
    public long sign;
    public String[] permissions;
}

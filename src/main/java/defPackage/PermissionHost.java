package defPackage;

/**
 * A page host that offers the free limited-time plan: MainActivity shows its LimitFreeDialog.
 */
public interface PermissionHost {

    void showLimitDialog();
}

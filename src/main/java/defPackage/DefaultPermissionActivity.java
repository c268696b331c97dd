package defPackage;

public class DefaultPermissionActivity extends PermissionRequestActivity {
}

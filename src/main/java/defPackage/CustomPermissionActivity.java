package defPackage;

public class CustomPermissionActivity extends PermissionRequestActivity {
}

package defPackage;

import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {
    public static final void launch(Context context) {
        context.startActivity(new Intent(context, SubManagementRecordActivity.class));
    }
}

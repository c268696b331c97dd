package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionSaver implements OnSuccessListener {
    public final Context context;
    public final boolean enabled;

    public ProxyRetentionSaver(Context context2, boolean z) {
        this.context = context2;
        this.enabled = z;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        SharedPreferences.Editor edit = NotificationPrefs.getPreferences(this.context).edit();
        edit.putBoolean("proxy_retention", this.enabled);
        edit.apply();
    }
}

package renvolix;

import android.content.Context;
import android.util.Log;


public abstract class InstanceProvider {
    public static InstanceProvider getInstance() {
        String str = InstanceRegistry.currentName;
        return str == null ? InstanceRegistry.getInstance("DEFAULT_INSTANCE") : InstanceRegistry.getInstance(str);
    }

    public static void initialize(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        synchronized (InstanceRegistry.class) {
            Log.w("AGC_Instance", "agc sdk initialize");
            if (InstanceRegistry.instances.size() <= 0) {
                InstanceRegistry.initialize(context, ConnectOptions.fromContext(context));
            } else {
                Log.w("AGC_Instance", "Repeated invoking initialize");
            }
        }
    }
}

/*
 * Fetches a system service from the application context instead of the context given.
 */
package renvolix;

import android.content.Context;

public class SystemServices {

    public static Object getSystemService2(Context context, String serviceName) {
        return context.getApplicationContext().getSystemService(serviceName);
    }

}

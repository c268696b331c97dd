/*
 * Declares an Android service whose onBind returns null, so it offers no binding interface.
 */
package com.garrilia.story;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class CoreService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

}

package org.homeplanet.coreservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import renvolix.BinderRegistry;

/**
 * The core service that CoreServiceLocator binds: it hands out its BinderRegistry, the
 * "org.homeplanet.coreservice.ISvcManager" that keeps the binders the app's processes share by
 * name (the cross-process preferences' "_shared_pref").
 */
public class BinderService extends Service {
    private BinderRegistry registry;

    @Override
    public void onCreate() {
        super.onCreate();
        registry = new BinderRegistry();
        registry.context = getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return registry;
    }
}

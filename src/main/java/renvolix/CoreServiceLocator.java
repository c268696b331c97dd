/*
 * Finds and caches binders for a shared-preference service, first obtaining a service manager
 * interface. getBinder checks the per-key cache under the shared lock. Once initialized is set, it
 * reads storage directly. Otherwise it asks getServiceManager, registers the entry again when the
 * first lookup returns null, and links a death recipient before caching. getServiceManager prefers
 * the stored or fallback manager; failing that it starts a bind to BinderService and pulls a
 * binder from a content provider call, wrapping it in a proxy when it is not local. Shared fields
 * are read and written under lock.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import org.homeplanet.coreservice.BinderService;

public abstract class CoreServiceLocator {
    /**
     * Cache keyed by binder name. Entries may be dead, so getBinder checks isBinderAlive before
     * returning one.
     */
    public static final ArrayMap<String, IBinder> binderCache = new ArrayMap<>(4);
    public static volatile boolean initialized = false;
    public static ServiceManager serviceManager, fallbackServiceManager;
    public static final Object lock = new Object();
    public static final BinderDeathHandler deathRecipient = new BinderDeathHandler();
    /**
     * True while a bindService call is under way, so concurrent callers don't start a second bind;
     * it is reset here when the bind returns false or throws.
     */
    public static boolean binding = false;
    public static final BillingServiceConnection serviceConnection = new BillingServiceConnection(0);

    public static IBinder getBinder(Context context) {
        IBinder binder;
        synchronized (lock) {
            binder = binderCache.get("_shared_pref");
        }
        // A dead cached binder is not returned; it falls through to a fresh lookup.
        if (binder != null && binder.isBinderAlive()) {
            return binder;
        }
        // Once initialized, storage comes from DownloadQuery without the service manager, and the
        // result is cached even when it is null.
        if (initialized) {
            binder = DownloadQuery.lock.getStorage(context, "_shared_pref");
            synchronized (lock) {
                binderCache.put("_shared_pref", binder);
            }
            return binder;
        }
        ServiceManager manager = getServiceManager(context);
        if (manager == null) {
            return null;
        }
        IBinder binder2;
        binder2 = binder;
        try {
            binder2 = manager.getBinder("_shared_pref");
            // On a null result the entry is registered again and fetched once more. A failing retry is
            // ignored and leaves the null result.
            if (binder2 == null && !TextUtils.isEmpty("_shared_pref")) {
                try {
                    manager.registerBinder("_shared_pref");
                    synchronized (lock) {
                        binderCache.remove("_shared_pref");
                    }
                    binder2 = manager.getBinder("_shared_pref");
                } catch (Exception exception) {
                    // empty catch block
                }
            }
        } catch (Exception exception) {
            // If the first lookup throws, binder2 still holds the earlier cache value, which here
            // is null or dead, and that is returned without being cached.
            return binder2;
        }
        if (binder2 != null) {
            try {
                // A death recipient tagged with the key is attached before caching; if linkToDeath
                // throws, the binder is still returned but never enters the cache.
                DeathRecipientHolder listener = new DeathRecipientHolder(0);
                listener.owner = "_shared_pref";
                binder2.linkToDeath(listener, 0);
                synchronized (lock) {
                    binderCache.put("_shared_pref", binder2);
                }
            }
            catch (Exception exception) {
                // empty catch block
            }
        }
        return binder2;
    }

    public static ServiceManager getServiceManager(Context context) {
        ServiceManager manager;
        synchronized (lock) {
            // A missing manager is replaced by the fallback, and the fallback is stored, so a
            // non-null fallback lets later calls skip the binding path.
            manager = serviceManager;
            if (manager == null) {
                manager = fallbackServiceManager;
                serviceManager = manager;
            }
        }
        if (manager == null) {
            boolean shouldBind;
            synchronized (lock) {
                if (binding) {
                    shouldBind = false;
                } else {
                    binding = true;
                    shouldBind = true;
                }
            }
            // Only the caller that switched binding to true issues bindService; flag 1 is
            // Context.BIND_AUTO_CREATE.
            if (shouldBind) {
                try {
                    if (!context.bindService(new Intent(context, BinderService.class), serviceConnection, 1)) {
                        synchronized (lock) {
                            binding = false;
                        }
                    }
                }
                catch (Exception exception) {
                    synchronized (lock) {
                        binding = false;
                    }
                }
            }
            IBinder binder;
            try {
                // The manager binder is also requested synchronously through a provider call named
                // gs, whose authority embeds the package name; any exception leaves the binder
                // null.
                Uri uri = Uri.parse("content://"
                        .concat("org.homeplanet.coreservice.provider_" + context.getPackageName()));
                Bundle bundle = context.getContentResolver().call(uri, "gs", null, null);
                if (bundle != null) {
                    // without Bundle.putBinder the binder arrives wrapped in a parcelable
                    boolean binderSupported = true;
                    try {
                        new Bundle().putBinder("", null);
                    } catch (Throwable throwable) {
                        binderSupported = false;
                    }
                    if (binderSupported) {
                        binder = bundle.getBinder("bd");
                    } else {
                        bundle.setClassLoader(BinderParcel.class.getClassLoader());
                        binder = ((BinderParcel) bundle.getParcelable("bd")).binder;
                    }
                } else {
                    binder = null;
                }
            }
            catch (Exception exception) {
                binder = null;
            }
            if (binder != null) {
                // A manager living in the same process is used directly; otherwise SvcManagerProxy
                // wraps the raw binder.
                IInterface iInterface = binder.queryLocalInterface("org.homeplanet.coreservice.ISvcManager");
                if (iInterface != null && iInterface instanceof ServiceManager) {
                    manager = (ServiceManager) iInterface;
                } else {
                    SvcManagerProxy remoteManager = new SvcManagerProxy();
                    manager = remoteManager;
                    remoteManager.remote = binder;
                }
            }
            synchronized (lock) {
                // When the provider yielded nothing, the fallback is stored instead, and it may
                // itself be null.
                if (manager == null) {
                    manager = fallbackServiceManager;
                }
                CoreServiceLocator.serviceManager = manager;
            }
        }
        if (manager != null) {
            try {
                // If registering deathRecipient on the manager's binder throws, the manager is
                // treated as unavailable and the stored field is cleared below.
                manager.asBinder().linkToDeath(deathRecipient, 0);
            }
            catch (Exception exception) {
                manager = null;
            }
        }
        ServiceManager result = null;
        synchronized (lock) {
            if (manager == null) {
                CoreServiceLocator.serviceManager = null;
            }
            // The local manager is returned only while a stored manager is present, so a cleared
            // or never-set field yields null.
            if (CoreServiceLocator.serviceManager != null) {
                result = manager;
            }
        }
        return result;
    }
}

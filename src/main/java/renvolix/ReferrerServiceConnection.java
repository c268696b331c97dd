/*
 * Fills the static referrer and limitTracking fields, first through AdvertisingInfo. If that fails
 * or yields an empty string, it binds to a service, but only after a permission check and a
 * package-enabled check. When the service connects, two raw binder transactions read a string and
 * a flag, and the connection is unbound at once. The fields are static and shared by all
 * instances, and binding is asynchronous, so the values arrive later in the connection callback.
 */
package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class ReferrerServiceConnection implements ServiceConnection {
    public static String referrer = null;
    public static boolean limitTracking = false;
    final Context context;
    /**
     * volatile because the connection callbacks set and clear it while the query methods read it.
     */
    volatile IBinder binder;

    public ReferrerServiceConnection(Context context) {
        this.context = context;
    }

    private boolean isPackageEnabled(Context context, String packageName) {
        boolean enabled;
        PackageManager packageManager = context.getPackageManager();

        try {
            enabled = packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (Exception e) {
            enabled = false;
        }

        return enabled;
    }

    /**
     * When the permission is absent or the package is missing or disabled, binding is skipped and
     * referrer gets a decoded fallback. A failing bindService gets the same fallback.
     */
    private void bindReferrerService() {
        if ((PermissionChecker2.hasPermission(context, StringDecoder.decode(""))) && isPackageEnabled(context, StringDecoder.decode(""))) {
            Intent intentService = new Intent(StringDecoder.decode(""));
            intentService.setPackage(StringDecoder.decode(""));
            try {
                // Binds through the application context so the connection outlives any activity;
                // unbindReferrerService uses the same context.
                context.getApplicationContext().bindService(intentService, this, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                referrer = StringDecoder.decode("");
            }
        } else {
            referrer = StringDecoder.decode("");
        }
    }

    private void unbindReferrerService() {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException; it is
            // swallowed, so a repeat unbind is harmless.
            context.getApplicationContext().unbindService(this);
        } catch (Exception ignored) {
        }
    }

    public void loadReferrer() {
        // Runs only while referrer is null or empty, so a non-empty value from any path stops
        // later attempts.
        if (TextUtils.isEmpty(referrer)) {
            AdvertisingInfo advertisingInfo = new AdvertisingInfo();
            if (advertisingInfo.loadAdInfo(context)) {
                referrer = advertisingInfo.id;
                limitTracking = advertisingInfo.limitTracking;
                // A successful lookup with an empty id still keeps its limitTracking value, then
                // falls back to binding.
                if (TextUtils.isEmpty(referrer)) {
                    bindReferrerService();
                }
            } else {
                bindReferrerService();
            }
        }
    }

    String queryReferrer() {
        String str = null;
        if (binder != null) {
            Parcel obtainServInput = Parcel.obtain();
            Parcel obtainServOutput = Parcel.obtain();
            try {
                obtainServInput.writeInterfaceToken(StringDecoder.decode(""));
                // Code 1 sends only the interface token. The reply must carry no exception and
                // then a string. Any failure leaves str null, which onServiceConnected stores as
                // the referrer.
                binder.transact(1, obtainServInput, obtainServOutput, 0);
                obtainServOutput.readException();
                str = obtainServOutput.readString();
            } catch (Exception e) {
            } finally {
                try {
                    obtainServOutput.recycle();
                    obtainServInput.recycle();
                } catch (Exception ignored) {
                }
            }
        }
        return str;
    }

    boolean queryLimitFlag() {
        if (binder != null) {
            Parcel obtainServInput1 = Parcel.obtain();
            Parcel obtainServOutput1 = Parcel.obtain();

            try {
                obtainServInput1.writeInterfaceToken(StringDecoder.decode(""));
                obtainServInput1.writeInt(1);
                // Code 2 sends the token and an int 1. A non-zero reply int means true; a missing
                // binder or any failure means false.
                binder.transact(2, obtainServInput1, obtainServOutput1, 0);
                obtainServOutput1.readException();
                return obtainServOutput1.readInt() != 0;
            } catch (Exception e) {
                return false;
            } finally {
                obtainServOutput1.recycle();
                obtainServInput1.recycle();
            }
        }
        return false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        // Both queries run synchronously in the callback before unbinding, so the binder is only
        // used while connected.
        referrer = queryReferrer();
        limitTracking = queryLimitFlag();
        unbindReferrerService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the binder makes later queries return null and false.
        binder = null;
    }
}

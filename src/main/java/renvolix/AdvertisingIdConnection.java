package renvolix;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Method;

public final class AdvertisingIdConnection implements ServiceConnection {

    public static String advertisingId;

    public static boolean limitAdTracking;

    public final Context context;

    public AdvertisingIdConnection(Application app) {
        context = app;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        binder =  iBinder;

        IBinder binder = this.binder;
        String id = null;
        if (binder != null) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

                this.binder.transact(1, _data, _reply, 0);

                _reply.readException();
                id = _reply.readString();
            } catch (Exception ex) {
                id = null;
            } finally {
                try {
                    _reply.recycle();
                    _data.recycle();
                } catch (Exception ex) {
                }
            }
        }
        AdvertisingIdConnection.advertisingId = id;

        boolean limit = false;
        if (this.binder != null) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                _data.writeInt(1);
                this.binder.transact(2, _data, _reply, 0);
                _reply.readException();
                int _result = _reply.readInt();
                limit = (_result != 0);
            } catch (Exception ex) {
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        AdvertisingIdConnection.limitAdTracking = limit;

        try {
            this.context.getApplicationContext().unbindService(AdvertisingIdConnection.this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        binder = null;
    }

    public volatile IBinder binder;

    public final void bindGmsService() {
        Context context = this.context;
        if (AppUtils3.isPackageInstalled(context, "com.android.vending")) {
            PackageManager pm = context.getPackageManager();
            boolean enabled = false;
            try {
                enabled = pm.getApplicationInfo("com.google.android.gms", 0).enabled;
            } catch (Exception ex) {
            }
            if (enabled) {
                Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                intent.setPackage("com.google.android.gms");
                try {
                    context.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
                    return;
                } catch (Exception e) {
                    advertisingId = "Error";
                    return;
                }
            }
        }
        advertisingId = "";
    }

    public final void fetchAdvertisingId() {
        if (!TextUtils.isEmpty(advertisingId)) {
            return;
        }
        String id = null;
        boolean limit;
        // Always true; the else branch is never taken.
        if (TextUtils.isEmpty("")) {
            try {
                Method infoM = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", new Class[]{Context.class});
                Object identifier = infoM.invoke(null, new Object[]{context});
                Method m1 = AdvertisingIdClient.Info.class.getMethod("getId", new Class[]{});
                Method m2 = AdvertisingIdClient.Info.class.getMethod("isLimitAdTrackingEnabled", new Class[]{});
                id = (String) m1.invoke(identifier, new Object[]{});
                limit = (boolean) m2.invoke(identifier, new Object[]{});

            } catch (Exception e) {
                bindGmsService();
                return;
            }
        } else {
            limit = false;
        }
        advertisingId = id;
        limitAdTracking = limit;
        if (TextUtils.isEmpty(advertisingId)) {
            bindGmsService();
        }
    }
}

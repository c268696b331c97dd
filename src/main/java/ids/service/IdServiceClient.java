package ids.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IdServiceClient {

    public static class InstanceHolder {
        public static final IdServiceClient INSTANCE = new IdServiceClient();
    }

    public IdInterface service = null;
    public String packageName = null;
    public String signatureDigest = null;
    public final Object waitLock = new Object();

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IdInterface connected;
            if (binder == null) {
                connected = null;
            } else {
                IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
                connected = local != null && local instanceof IdInterface ? (IdInterface) local : new IdInterface.Stub.Proxy(binder);
            }
            IdServiceClient.this.service = connected;
            synchronized (waitLock) {
                waitLock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };


    public IdServiceClient() {
    }

    public final String fetchFromService(Context context, String packageName) throws RemoteException {
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(signatureDigest)) {
            Signature[] sigs = null;
            String digest = null;
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES);
                sigs = pi.signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (sigs != null && sigs.length > 0) {
                byte[] input = sigs[0].toByteArray();
                try {
                    MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
                    if (md != null) {
                        byte[] result = md.digest(input);
                        // hex string of the first signature's digest
                        StringBuilder sb = new StringBuilder();
                        for (byte b : result) {
                            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                        }
                        digest = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signatureDigest = digest;
        }
        IdInterface current = service;
        if (current == null) {
            context.getPackageName();
            StringDecoder.decode("");
            return "";
        }

        IdInterface.Stub.Proxy proxy = (IdInterface.Stub.Proxy) current;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = StringDecoder.decode("");
        String id;
        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(this.packageName);
            data.writeString(this.signatureDigest);
            data.writeString(packageName);
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            id = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return !TextUtils.isEmpty(id) ? id : "";
    }

    public synchronized String getId(Context context, String packageName) {
        StringDecoder.decode("");

        String oaid = "";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return oaid;
        }
        try {
            if (service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
                intent.setAction(StringDecoder.decode(""));
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    synchronized (waitLock) {
                        try {
                            waitLock.wait(3000);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }

            if (service == null) {
                return oaid;
            }
            oaid = fetchFromService(context, packageName);
        } catch (RemoteException e) {
        }
        return oaid;
    }
}

/*
 * Client side of a Binder interface. Each method writes the interface token and its arguments into
 * a pooled request Parcel and sends it to remote under a fixed transaction code. It then reads the
 * reply, which carries the remote exception status first and then any return value. Both Parcels
 * are recycled in finally on every path. remote must be set before any call, and the codes,
 * argument order and types must match what the receiving side reads.
 */
package renvolix;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class SharedPrefProxy implements RemoteDataService {
    /**
     * No constructor assigns this, so it must be set from outside; a call made while it is null
     * fails with NullPointerException.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void putFlag(String str, String str2, boolean z) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The receiving side checks this token against its own interface name, so the string
            // must match exactly.
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            // The boolean travels as an int, 1 for true and 0 for false.
            obtain.writeInt(z ? 1 : 0);
            // Flags 0 make the call synchronous, so transact blocks until the other process has
            // written the reply.
            this.remote.transact(12, obtain, obtain2, 0);
            // readException must come first. It rethrows an exception the remote side wrote, and
            // otherwise moves past the status header to the return value.
            obtain2.readException();
        } finally {
            // Recycling in finally returns both Parcels to the pool even when transact or
            // readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean hasFlag(String str, String str2, boolean z) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            obtain.writeInt(z ? 1 : 0);
            this.remote.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            // Any nonzero int counts as true.
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final String queryText(String str, String str2, String str3) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            obtain.writeString(str3);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            // May be null if the remote side wrote a null string.
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final CursorWindow queryWindow(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        CursorWindow cursorWindow = null;
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            // A nonzero int flags that a window follows; zero means none, and null is returned.
            if (obtain2.readInt() != 0) {
                cursorWindow = CursorWindow.CREATOR.createFromParcel(obtain2);
            }
            return cursorWindow;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void putList(String str, String str2, List list) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            // A null list is written as a -1 count marker rather than failing.
            obtain.writeStringList(list);
            this.remote.transact(13, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final ArrayList queryList(String str, String str2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            // Builds a new list from the reply, or gives null when the remote side wrote the -1
            // marker.
            return obtain2.createStringArrayList();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void removeGroup(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            this.remote.transact(17, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void removeKey(String str, String str2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            this.remote.transact(14, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void setBundle(Bundle bundle, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            // The key string is written before the bundle, the reverse of the parameter order.
            obtain.writeString(str);
            // 1 marks a non-null bundle. No null case is written, so bundle must not be null.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            this.remote.transact(16, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void updateVersion(int i, String str, String str2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            // The int is written after both strings even though it is declared first.
            obtain.writeString(str);
            obtain.writeString(str2);
            obtain.writeInt(i);
            this.remote.transact(9, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void updateTime(long j, String str, String str2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            // As in updateVersion, the number follows the two strings.
            obtain.writeLong(j);
            this.remote.transact(10, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final int deleteRows(int i, String str, String str2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            obtain.writeInt(i);
            this.remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            // Returns the int the remote side wrote after the status header.
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final long putLong(String str, String str2, long j) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.homeplanet.sharedpref.ICrossProcessSharedPref");
            obtain.writeString(str);
            obtain.writeString(str2);
            obtain.writeLong(j);
            this.remote.transact(5, obtain, obtain2, 0);
            obtain2.readException();
            // Returns the long the remote side wrote after the status header.
            return obtain2.readLong();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}

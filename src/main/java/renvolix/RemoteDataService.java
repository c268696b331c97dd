/*
 * Binder interface whose methods all declare RemoteException, because a call can go to another
 * process and fails with that exception when the process dies or the transaction fails.
 */
package renvolix;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface RemoteDataService extends IInterface {


    void removeKey(String str, String str2) throws RemoteException;

    public void setBundle(Bundle bundle, String str) throws RemoteException;

    void putFlag(String str, String str2, boolean z) throws RemoteException;

    int deleteRows(int i, String str, String str2) throws RemoteException;


    void removeGroup(String str) throws RemoteException;

    void updateTime(long j, String str, String str2) throws RemoteException;

    String queryText(String str, String str2, String str3) throws RemoteException;


    long putLong(String str, String str2, long j) throws RemoteException;

    boolean hasFlag(String str, String str2, boolean z) throws RemoteException;

    void putList(String str, String str2, List list) throws RemoteException;

    ArrayList queryList(String str, String str2) throws RemoteException;

    void updateVersion(int i, String str, String str2) throws RemoteException;


    /**
     * CursorWindow is Parcelable, so a block of rows can be returned across the binder.
     */
    CursorWindow queryWindow(String str) throws RemoteException;
}

package renvolix;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of a cross-process preference listener: CrossProcessSharedPrefStub registers it
 * for a preferences file (and key), and PreferenceObserver tells it the file and key that changed.
 */
public interface RemoteCallback extends IInterface {
    void onPreferenceChanged(String prefsName, String key) throws RemoteException;
}

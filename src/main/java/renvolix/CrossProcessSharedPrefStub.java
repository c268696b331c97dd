/*
 * Serves this process's SharedPreferences files to other processes over Binder under the
 * ICrossProcessSharedPref descriptor. onTransact reads each request's arguments in wire order and
 * calls the matching accessor. The accessor opens the named file through CommonUtils5.getPrefs and
 * reads or edits one key. onTransact then writes the reply. A whole file travels back as a
 * marshalled Bundle inside a CursorWindow. Change listeners are kept per name-and-key pair in the
 * listeners map; each is a PreferenceObserver holding a RemoteCallbackList. onTransact runs their
 * registration and removal on the main thread, posting there through mainHandler when a call
 * arrives on another thread.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CrossProcessSharedPrefStub extends Binder implements RemoteDataService {
    public final Context context;
    /**
     * Maps the combined name-and-key string from CommonUtils.concat to its PreferenceObserver; in
     * this class it is only read and changed by registerListener and unregisterListener.
     */
    public final HashMap listeners;
    /**
     * Handler on the main looper, used to move listener requests off Binder threads.
     */
    public final Handler mainHandler;
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;
    /**
     * Static flag set to true whenever an instance is constructed; nothing here resets it.
     */
    public static boolean initialized;

    public CrossProcessSharedPrefStub(Context context) {
        // Binder.queryLocalInterface()通过descriptor查找aidl接口是根据唯一词｛descriptor｝来确定的
        // android interface token：org.homeplanet.sharedpref.ICrossProcessSharedPref
        attachInterface(this, "org.homeplanet.sharedpref.ICrossProcessSharedPref");
        listeners = new HashMap<>();
        Context appContext = context.getApplicationContext();
        // Prefers the application context and falls back to the given one when
        // getApplicationContext returns null.
        this.context = appContext != null ? appContext : context;
        initialized = true;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Writes version as an int under key. apply updates memory at once and writes to disk in the
     * background, so the call returns before storage is touched.
     */
    @Override
    public void updateVersion(int version, String name, String key) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, version);
        editor.apply();
    }

    /**
     * Stores a long time value under key with the same asynchronous apply as updateVersion.
     */
    @Override
    public void updateTime(long time, String name, String key) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, time);
        editor.apply();
    }

    /**
     * Clears every key of the named file in one edit.
     */
    @Override
    public void removeGroup(String name) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        SharedPreferences.Editor localEditor = pref.edit();
        localEditor.clear();
        localEditor.apply();
    }

    /**
     * Removes one key; removing a key that is absent leaves the file's contents as they were.
     */
    @Override
    public void removeKey(String name, String key) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        SharedPreferences.Editor localEditor = pref.edit();
        localEditor.remove(key);
        localEditor.apply();
    }

    /**
     * Returns the boolean under key, or ifDenyUsage when the key is absent, so that parameter
     * serves as the default.
     */
    @Override
    public boolean hasFlag(String name, String key, boolean ifDenyUsage) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        return pref.getBoolean(key, ifDenyUsage);
    }

    /**
     * Returns the stored string, or defValue when the key is absent.
     */
    @Override
    public String queryText(String name, String key, String defValue) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        return pref.getString(key, defValue);
    }

    /**
     * Reads the int stored under key and returns defValue when it is absent; the file is not
     * changed.
     */
    @Override
    public int deleteRows(int defValue, String name, String key) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        return pref.getInt(key, defValue);
    }

    /**
     * Reads the long under key and returns value when it is absent; nothing is written.
     */
    @Override
    public long putLong(String name, String key, long value) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        return pref.getLong(key, value);
    }

    /**
     * Stores a boolean under key with an asynchronous apply.
     */
    @Override
    public void putFlag(String name, String key, boolean value) {
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        SharedPreferences.Editor localEditor = pref.edit();
        localEditor.putBoolean(key, value);
        localEditor.apply();
    }

    /**
     * Copies Bundle entries of type Integer, String, Long, Float or Boolean into the file; values
     * of any other type, such as a Double or an array, are skipped. commit writes synchronously,
     * so the data is stored before the Binder reply is sent.
     */
    @Override
    public void setBundle(Bundle dataBundle, String name) {
        Context context = this.context;
        SharedPreferences prefs = CommonUtils5.getPrefs(context, name);
        SharedPreferences.Editor editor = prefs.edit();

        for (String key : dataBundle.keySet()) {
            Object value = dataBundle.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
                continue;
            }
            if (value instanceof String) {
                editor.putString(key, (String) value);
                continue;
            }
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
                continue;
            }
            if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
                continue;
            }
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        editor.commit();
    }

    /**
     * Returns the string set under key as a new ArrayList in the set's iteration order. An absent
     * set and an empty set both give null, which onTransact then sends as a null list.
     */
    @Override
    public ArrayList<String> queryList(String name, String key) {
        Context context = this.context;
        SharedPreferences prefs = CommonUtils5.getPrefs(context, name);
        Set<String> data = prefs.getStringSet(key, null);
        if (data != null && !data.isEmpty()) {
            ArrayList<String> result = new ArrayList<>();
            result.addAll(data);
            return result;
        }
        return null;
    }

    /**
     * Stores value as a string set, so duplicates collapse and order is lost: ["a","b","a"] is
     * saved as {"a","b"}.
     */
    @Override
    public void putList(String name, String key, List value) {
        Set<String> data = new HashSet<>();
        data.addAll(value);
        Context context = this.context;
        SharedPreferences pref = CommonUtils5.getPrefs(context, name);
        SharedPreferences.Editor localEditor = pref.edit();
        localEditor.putStringSet(key, data);
        localEditor.apply();
    }

    /**
     * Packs every entry of the named file into a Bundle and marshals it into bytes. The bytes come
     * back as one blob in a one-row, one-column CursorWindow. An empty file gives null.
     */
    @Override
    public final CursorWindow queryWindow(final String name) {
        Context context = this.context;
        SharedPreferences prefs = CommonUtils5.getPrefs(context, name);
        Map<String, ?> sharedPrefMap = prefs.getAll();
        if (sharedPrefMap == null || sharedPrefMap.isEmpty()) {
            return null;
        }
        final Bundle dataBundle = new Bundle();
        for (Map.Entry<String, ?> entry : sharedPrefMap.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();
            // Null keys and values are skipped, and values of types not listed below are dropped.
            if (value != null && key != null) {
                if (value instanceof String) {
                    dataBundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    dataBundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    dataBundle.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    dataBundle.putFloat(key, (Float) value);
                } else if (value instanceof Boolean) {
                    dataBundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof List) {
                    final List list = (List) value;
                    dataBundle.putStringArrayList(key, new ArrayList<String>(list));
                } else if (value instanceof Set) {
                    final ArrayList<String> list = new ArrayList<>();
                    list.addAll((Set<String>) value);
                    dataBundle.putStringArrayList(key, new ArrayList<String>(list));
                }
            }
        }

        // Parcel.obtain draws from a pool, so the parcel is recycled as soon as marshall has
        // copied its bytes out.
        Parcel parcel = Parcel.obtain();
        dataBundle.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        // allocRow creates row 0 and putBlob fills its single column; a reader gets the Bundle
        // back by unmarshalling this blob into a Parcel.
        CursorWindow cursorWindow = new CursorWindow("c");
        cursorWindow.setNumColumns(1);
        cursorWindow.allocRow();
        cursorWindow.putBlob(data, 0, 0);
        return cursorWindow;
    }

    /**
     * Dispatches on transactId. Each handled case checks the interface token, reads arguments in
     * exactly the order the caller wrote them, runs the operation, then writes writeNoException
     * and any return value. hasRead marks a handled code; any other code is passed to
     * Binder.onTransact.
     */
    @Override
    public final boolean onTransact(int transactId, Parcel request, Parcel response, int flags) throws RemoteException {
        final String interfaceDescriptor = "org.homeplanet.sharedpref.ICrossProcessSharedPref";
        boolean hasRead = false;
        switch (transactId) {
            // Answers descriptor queries, so a remote caller can check which interface this Binder
            // implements.
            case INTERFACE_TRANSACTION:
                response.writeString(interfaceDescriptor);
                return true;

            case 1:
                // enforceInterface throws SecurityException when the token written by the caller
                // differs from the descriptor.
                request.enforceInterface(interfaceDescriptor);
                final String name = request.readString();
                final CursorWindow window = queryWindow(name);
                response.writeNoException();
                // A leading 1 or 0 tells the caller whether a CursorWindow follows.
                if (window != null) {
                    response.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the window as a return value, letting it
                    // release its resources once written.
                    window.writeToParcel(response, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    response.writeInt(0);
                }
                hasRead = true;
                break;

            case 13:
                request.enforceInterface(interfaceDescriptor);
                String param0 = request.readString();
                String prefName = request.readString();
                ArrayList<String> dataList = request.createStringArrayList();
                // Wire order is name, key, list.
                putList(param0, prefName, dataList);
                response.writeNoException();
                hasRead = true;
                break;

            case 2:
                request.enforceInterface(interfaceDescriptor);
                String param6 = request.readString();
                String name4 = request.readString();
                // Wire order is name, key, default string; the default is read inline as the third
                // argument.
                String result = queryText(param6, name4, request.readString());
                response.writeNoException();
                response.writeString(result);
                hasRead = true;
                break;

            case 3:
                request.enforceInterface(interfaceDescriptor);
                String param1 = request.readString();
                String name2 = request.readString();
                ArrayList<String> result2 = queryList(param1, name2);
                response.writeNoException();
                // A null result from queryList is written as a null list.
                response.writeStringList(result2);
                hasRead = true;
                break;

            case 4:
                request.enforceInterface(interfaceDescriptor);
                String name5 = request.readString();
                String key5 = request.readString();
                // Wire order is name, key, default int, while deleteRows takes the default first.
                int result3 = deleteRows(request.readInt(), name5, key5);
                response.writeNoException();
                response.writeInt(result3);
                hasRead = true;
                break;

            case 6:
                request.enforceInterface(interfaceDescriptor);
                String name6 = request.readString();
                String key7 = request.readString();
                float defFloat = request.readFloat();
                // Float reads have no accessor method here and are done inline; defFloat is
                // returned when the key is absent.
                float result4 = CommonUtils5.getPrefs(context, name6).getFloat(key7, defFloat);
                response.writeNoException();
                response.writeFloat(result4);
                hasRead = true;
                break;

            case 7:
                request.enforceInterface(interfaceDescriptor);
                String prefKey = request.readString();
                String prefName6 = request.readString();
                // The first string is the file name and the second the key; any nonzero int makes
                // the default true.
                boolean result5 = hasFlag(prefKey, prefName6, request.readInt() != 0);
                response.writeNoException();
                response.writeInt(result5 ? 1 : 0);
                hasRead = true;
                break;

            case 18:
                request.enforceInterface(interfaceDescriptor);
                String name8 = request.readString();
                // Replies 1 when the key exists in the named file, otherwise 0.
                boolean contain = CommonUtils5.getPrefs(context, name8).contains(request.readString());
                response.writeNoException();
                response.writeInt(contain ? 1 : 0);
                hasRead = true;
                break;

            case 17:
                request.enforceInterface(interfaceDescriptor);
                // The only argument is the name of the file to clear.
                removeGroup(request.readString());
                response.writeNoException();
                hasRead = true;
                break;

            case 14:
                request.enforceInterface(interfaceDescriptor);
                String param2 = request.readString();
                removeKey(param2, request.readString());
                response.writeNoException();
                hasRead = true;
                break;

            case 12:
                request.enforceInterface(interfaceDescriptor);
                String name0 = request.readString();
                String key0 = request.readString();
                // A nonzero int stores true and zero stores false.
                putFlag(name0, key0, request.readInt() != 0);
                response.writeNoException();
                hasRead = true;
                break;

            case 9: {
                request.enforceInterface(interfaceDescriptor);
                String name12 = request.readString();
                String key12 = request.readString();
                // Wire order is name, key, version, while updateVersion takes the version first.
                updateVersion(request.readInt(), name12, key12);
                response.writeNoException();
                hasRead = true;
            }
            break;

            case 10:
                request.enforceInterface(interfaceDescriptor);
                String param3 = request.readString();
                String name3 = request.readString();
                // Wire order is name, key, time, while updateTime takes the time first.
                updateTime(request.readLong(), param3, name3);
                response.writeNoException();
                hasRead = true;
                break;

            case 5:
                request.enforceInterface(interfaceDescriptor);
                String name9 = request.readString();
                String key9 = request.readString();
                // Replies with the stored long, or with the long that was sent when the key is
                // absent.
                long result6 = putLong(name9, key9, request.readLong());
                response.writeNoException();
                response.writeLong(result6);
                hasRead = true;
                break;

            case 11: {
                request.enforceInterface(interfaceDescriptor);
                String param4 = request.readString();
                String name7 = request.readString();
                float floatValue = request.readFloat();
                // Stores the float with apply, so the reply can go out before the disk write
                // finishes.
                SharedPreferences.Editor editor = CommonUtils5.getPrefs(context, param4).edit();
                editor.putFloat(name7, floatValue);
                editor.apply();
                response.writeNoException();
                hasRead = true;
            }
            break;

            case 8: {
                request.enforceInterface(interfaceDescriptor);
                String param5 = request.readString();
                String key8 = request.readString();
                String textValue = request.readString();
                SharedPreferences.Editor editor = CommonUtils5.getPrefs(context, param5).edit();
                editor.putString(key8, textValue);
                editor.apply();
                response.writeNoException();
                hasRead = true;
            }
            break;

            case 15: {
                request.enforceInterface(interfaceDescriptor);
                String name10 = request.readString();
                // Each map key and value is cast to String and stored with putString; the batch is
                // then written with a synchronous commit.
                HashMap value = request.readHashMap(getClass().getClassLoader());
                SharedPreferences.Editor editor = CommonUtils5.getPrefs(context, name10).edit();
                for (Object o : value.keySet()) {
                    String key = (String) o;
                    editor.putString(key, (String) value.get(key));
                }
                editor.commit();
                response.writeNoException();
                hasRead = true;
            }
            break;

            case 16:
                request.enforceInterface(interfaceDescriptor);
                String name11 = request.readString();
                // A nonzero marker means a Bundle follows in the parcel; a zero marker gives null.
                Bundle dataBundle = request.readInt() != 0
                        ? Bundle.CREATOR.createFromParcel(request) : null;
                setBundle(dataBundle, name11);
                response.writeNoException();
                hasRead = true;
                break;

            case 19: {
                // 监听器必须在主线程注册，非主线程时转交主线程处理
                request.enforceInterface(interfaceDescriptor);
                final String param006 = request.readString();
                final String param106 = request.readString();
                // asInterface turns the received Binder into a RemoteCallback for the listener
                // lists.
                final RemoteCallback param206 = RemoteCallbackStub.asInterface(request.readStrongBinder());
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    registerListener(param006, param106, param206);
                } else {
                    // Off the main thread the request is only queued, so the reply is sent before
                    // the listener is actually registered.
                    mainHandler.post(new ListenerRunnable(this, param006, param106, param206, 0));
                }
                response.writeNoException();
                hasRead = true;
            }
            break;

            case 20:
                request.enforceInterface(interfaceDescriptor);
                final String param007 = request.readString();
                final RemoteCallback param207 = RemoteCallbackStub.asInterface(request.readStrongBinder());
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // A null key registers the callback under the entry for the file name alone.
                    registerListener(param007, null, param207);
                } else {
                    mainHandler.post(new ListenerRunnable(this, param007, null, param207, 0));
                }
                response.writeNoException();
                hasRead = true;
                break;

            case 21: {
                request.enforceInterface(interfaceDescriptor);
                final String param008 = request.readString();
                final String param108 = request.readString();
                final RemoteCallback param208 = RemoteCallbackStub.asInterface(request.readStrongBinder());
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    unregisterListener(param008, param108, param208);
                } else {
                    // Removal uses the same main-thread handoff as registration; these cases pass
                    // 1 where the registration cases pass 0.
                    mainHandler.post(new ListenerRunnable(this, param008, param108, param208, 1));
                }
                response.writeNoException();
                hasRead = true;
            }
            break;

            case 22: {
                request.enforceInterface(interfaceDescriptor);
                final String param009 = request.readString();
                final RemoteCallback param209 = RemoteCallbackStub.asInterface(request.readStrongBinder());
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    unregisterListener(param009, null, param209);
                } else {
                    mainHandler.post(new ListenerRunnable(this, param009, null, param209, 1));
                }
                response.writeNoException();
                hasRead = true;
            }
            break;

            default:
                break;
        }
        if (!hasRead) {
            return super.onTransact(transactId, request, response, flags);
        }
        return true;
    }

    /**
     * Returns this object, which is itself the Binder.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Reuses one PreferenceObserver per name-and-key pair and adds cb to its RemoteCallbackList; a
     * null cb does nothing. The listeners map keeps a strong reference to the observer, which
     * matters because SharedPreferences holds its change listeners weakly.
     */
    public final void registerListener(final String name, final String key, final RemoteCallback cb) {
        if (cb == null) {
            return;
        }
        final String cacheName = CommonUtils.concat(name, key);
        final HashMap listeners = this.listeners;
        PreferenceObserver listener = (PreferenceObserver) listeners.get(cacheName);
        if (listener == null) {
            listener = new PreferenceObserver(name, key);
            listeners.put(cacheName, listener);
        }

        Context context = this.context;
        SharedPreferences sp = context.getSharedPreferences(name, DEFAULT_MODE);

        //将观察者注册到SharedPreferences中
        sp.registerOnSharedPreferenceChangeListener(listener);

        //将回调放到listener的回调集合里面
        listener.callbacks.register(cb);
    }

    /**
     * Removes cb from the pair's observer. Once no callbacks remain, the observer is detached from
     * the file and dropped from the map; a null cb or an unknown pair does nothing.
     */
    public final void unregisterListener(final String name, final String key, final RemoteCallback cb) {
        if (cb == null) {
            return;
        }
        final String cacheName = CommonUtils.concat(name, key);
        final HashMap listeners = this.listeners;

        //获取监听者
        PreferenceObserver listener = (PreferenceObserver) listeners.get(cacheName);
        //如果能找到监听者，就移除回调
        if (listener != null) {
            RemoteCallbackList callbackList = listener.callbacks;
            callbackList.unregister(cb);
            // beginBroadcast returns the number of registered callbacks, so 0 means the last one
            // is gone. Every beginBroadcast must be matched by finishBroadcast, which follows
            // whether or not the observer was removed.
            if (callbackList.beginBroadcast() == 0) {
                Context context = this.context;
                SharedPreferences sp = context.getSharedPreferences(name, DEFAULT_MODE);
                sp.unregisterOnSharedPreferenceChangeListener(listener);
                listeners.remove(cacheName);
            }
            callbackList.finishBroadcast();
        }
    }
}

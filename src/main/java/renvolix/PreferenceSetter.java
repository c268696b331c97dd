/*
 * Kotlin suspend lambda of two arguments that writes one value under one key in DataStore
 * MutablePreferences, then passes the edited preferences with the store to
 * RemoteConfigSetter.onEdited. create binds the preferences to a fresh copy, and invokeSuspend
 * performs the edit.
 */
package renvolix;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;

public final class PreferenceSetter extends o74 implements BinaryCallback {
    public final Preferences.Key key;
    public Object preferences;
    public final RemoteConfigSetter store;
    public final Object value;

    public PreferenceSetter(Object value, Preferences.Key key, RemoteConfigSetter store, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoteConfigSetter store = this.store;
        Preferences.Key key2 = this.key;
        PreferenceSetter setter = new PreferenceSetter(this.value, key2, store, continuation);
        // invokeSuspend reads preferences, so it must run on an instance made by create, since the
        // constructor leaves that field null.
        setter.preferences = obj;
        return setter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceSetter setter = (PreferenceSetter) create((MutablePreferences) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The edit runs synchronously here, and invoke returns Unit whatever invokeSuspend
        // returns.
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppInitUtils.rethrowIfThrowable(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Object newValue = this.value;
        Preferences.Key key2 = this.key;
        // A null value removes the key instead of storing it.
        if (newValue != null) {
            mutablePreferences.set(key2, newValue);
        } else {
            mutablePreferences.remove(key2);
        }
        RemoteConfigSetter.onEdited(this.store, mutablePreferences);
        return kotlin.Unit.INSTANCE;
    }
}

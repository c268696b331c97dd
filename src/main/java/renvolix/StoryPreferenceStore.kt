package renvolix

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StoryPreferenceStore constructor(
    val context: Context,
    val scope: CoroutineContext
) :
    eq3 {

    companion object {

        // A corrupt preferences file is replaced with empty preferences
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = PreferenceStoreConfig.storeName,
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        )

    }

    val cachedValue = AtomicReference<Map<Preferences.Key<*>, Any>?>()
    val flow: Flow<Map<Preferences.Key<*>, Any>>

    init {
        flow = context.dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { preferences -> preferences.asMap() }
        CoroutineScope(scope).launch {
            flow.collect { cachedValue.set(it) }
        }
    }

}

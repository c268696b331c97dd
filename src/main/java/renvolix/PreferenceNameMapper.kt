package renvolix

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose work depends on [mode]: 0 forwards only non-null values to [source],
 * 1 maps [Preferences] to a [NameWrapper] for [source], any other mode caches the value in the store.
 */
class PreferenceNameMapper(val source: Any, val mode: Int) : FlowCollector<Any?> {

    /**
     * Builds a mode-1 mapper with collector as source, so each emitted Preferences reaches it as a
     * NameWrapper.
     */
    constructor(collector: FlowCollector<*>, store: StoryPreferenceStore) : this(collector, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> if (value != null) {
                (source as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                // A value that is not Preferences throws ClassCastException here; a missing key
                // gives a NameWrapper holding null.
                val preferences = value as Preferences
                (source as FlowCollector<Any?>).emit(NameWrapper(preferences[KeyHolder.keyName]))
            }
            else -> (source as StoryPreferenceStore).cachedValue.set(value as NameWrapper)
        }
    }
}

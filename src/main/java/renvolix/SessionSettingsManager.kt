/*
 * Sets up session settings from an ad source and chooses a sampling rate. The init block checks
 * the source, builds an app report, and passes it, together with the background context and a
 * preferences data store, to ConfigProvider. getSamplingRate reads the settings cache that
 * fetchSamplingRate refreshes.
 */
package renvolix

import android.content.Context
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.coroutines.CoroutineContext

class SessionSettingsManager(
    source: AdSource,
    primaryContext: CoroutineContext,
    backgroundContext: CoroutineContext,
    tagged: Tagged,
) {

    @JvmField
    val appInfo: DelegateHolder

    @JvmField
    val sessionSettings: ConfigProvider
    companion object {
        @Suppress("PrivatePropertyName")
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = Constants.SETTINGS_NAME,
            corruptionHandler = ReplaceFileCorruptionHandler(Sessions.SETTINGS_CORRUPTION_HANDLER)
        )
    }
    init {
        source.ensureValid()
        val context = source.context
        val appReport = AppInfoCollector.buildReport(source)
        val holder = DelegateHolder(context)
        val roleHolder = MultiRoleHolder(appReport, primaryContext)
        val settings = ConfigProvider(
            backgroundContext,
            tagged,
            appReport,
            roleHolder,
            context.dataStore
        )
        appInfo = holder
        sessionSettings = settings
    }

    /**
     * Returns the first value that lies within [0, 1]: the manifest metadata key, then the cached
     * settings, else 1.0. For example, a manifest value of 1.5 is skipped and a cached 0.2 is
     * returned.
     */
    fun getSamplingRate(): Double {

        val metadata = appInfo.metadata as Bundle
        val fetchedRate: Double? = if (metadata.containsKey("firebase_sessions_sampling_rate")) {
            metadata.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }

        if (fetchedRate != null && 0.0 <= fetchedRate && fetchedRate <= 1.0) {
            return fetchedRate
        }

        val rate = sessionSettings.getSettingsCache().sessionConfigs.samplingRate

        if (rate != null && 0.0 <= rate && rate <= 1.0) {
            return rate
        }

        return 1.0
    }

    suspend fun fetchSamplingRate() {
        sessionSettings.updateSettings()
    }
}

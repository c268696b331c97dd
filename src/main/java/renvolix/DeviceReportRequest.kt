/*
 * Serializes a device and app snapshot, plus a list of named entries, into one FlatBuffers table
 * and returns its bytes as the request payload of a LocationReporter subclass. buildPayload
 * creates every string and vector first and only then opens the 28-field root table, because a
 * FlatBufferBuilder cannot build nested objects while a table is open. As a side effect, each
 * entry's size is recorded in offsets under its name. Three analytics events, each tagged with the
 * trigger's name, bracket the build.
 */
package renvolix

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.flatbuffers.FlatBufferBuilder
import org.json.JSONObject
import java.util.Locale

class DeviceReportRequest(
    context: Context,
    task: LaunchConfigTask?,
    val source: MultiCallbackHolder,
    val items: ArrayList<TableEntry>
) : LocationReporter(context, "AU", task) {
    /**
     * Filled by buildPayload with entry name to size; when a name repeats, the size of the last
     * entry with that name is kept.
     */
    val offsets = hashMapOf<String, Int>()

    override fun buildPayload(): ByteArray {
        // Throws ClassCastException if source.target is not an UpdateTrigger, before anything is
        // logged or built.
        val mode = this.source.target as UpdateTrigger
        var data = CommonUtils8.createBundle("action_s", "AQB")
        data.putString("name_s", mode.name)
        AnalyticsEvents.logEvent(data, true)
        val builder = FlatBufferBuilder()
        val lang = builder.createString(Locale.getDefault().toString())
        // toShort keeps only the low 16 bits, so a count of 40000 becomes -25536.
        val resetValue: Short = ResetUtils.resetCount().toInt().toShort()
        val sdkName = builder.createString(AppUtils.getSdkName())
        val context = this.context
        val packageName = builder.createString(context.packageName)
        val sdkVersion = AppUtils.getVersionCode()
        val appVersion = builder.createString(AppHolder.instance.versionName)
        val model = AdViewUtils.getFirstInstallTime(context)
        val time = AdViewUtils.getLastUpdateTime(context)
        @Suppress("UNCHECKED_CAST")
        val countryOffsets = ResultUtils.toIndexArray(builder, AppUtils.getCachedList() as ArrayList<String>?)
        // FlatBuffers builds back to front, so offsets are added last-to-first to leave index 0 at
        // the start of the vector; a null list gives offset 0, which leaves field 12 absent.
        val countries = if (countryOffsets != null) {
            builder.startVector(4, countryOffsets.size, 4)
            for (index in countryOffsets.size - 1 downTo 0) {
                builder.addOffset(countryOffsets[index])
            }
            builder.endVector()
        } else {
            0
        }
        val items = this.items
        val count = items.size
        data = CommonUtils8.createBundle("action_s", "AQ")
        data.putString("source_s", if (mode.immediate) "1" else "0")
        data.putString("name_s", mode.name)
        data.putInt("count_l", count)
        AnalyticsEvents.logEvent(data, true)
        // Each entry becomes a small table, and its name string and values vector are made before
        // startTable(3) because nothing nested may be created while a table is open.
        val array = IntArray(count) { index ->
            val item = items[index]
            val offset = item.size
            val word = item.name
            // Comma-separated integers; trailing empty parts are ignored
            val carrier =
                item.valuesCsv.takeUnless { TextUtils.isEmpty(it) }
                    ?.split(',')?.dropLastWhile { it.isEmpty() }?.map(String::toInt)
                    ?.toIntArray()
            // ",," splits into only empty parts and ends as an empty array, so like null it writes
            // offset 0 and leaves field 1 of that entry out.
            val carrierOffset = if (carrier != null && carrier.isNotEmpty()) {
                builder.startVector(4, carrier.size, 4)
                for (position in carrier.size - 1 downTo 0) {
                    // Adds an int element; the reverse loop keeps element 0 first.
                    builder.addInt(carrier[position])
                }
                builder.endVector()
            } else {
                0
            }
            offsets[word] = offset
            val name = builder.createString(word)
            builder.startTable(3)
            // Slot 2 holds the size, slot 1 the values vector and slot 0 the name; a size of 0
            // equals the default and is not written.
            builder.addInt(2, offset, 0)
            builder.addOffset(1, carrierOffset, 0)
            builder.addOffset(0, name, 0)
            builder.endTable()
        }
        // The entry tables are linked into the words vector in their original order by the same
        // reverse-add pattern.
        builder.startVector(4, count, 4)
        for (index in count - 1 downTo 0) {
            builder.addOffset(array[index])
        }
        val words = builder.endVector()

        val day = SharedPreferencesCache.getInstance(context, PrefsHelper.PREFS_NAME).getInt("adc", 0)

        val keywordIds = LocationReporter.loadKeywordIds(builder)
        val id = if (keywordIds != null) {
            builder.startVector(4, keywordIds.size, 4)
            for (index in keywordIds.size - 1 downTo 0) {
                builder.addOffset(keywordIds[index])
            }
            builder.endVector()
        } else {
            0
        }

        // A missing "t" preference gives offset 0, leaving field 16 out of the table.
        val adsearch =
            SharedPreferencesCache.getInstance(context, PrefsHelper.PREFS_NAME).getString("t", null)?.let { builder.createString(it) } ?: 0
        val json = builder.createString(DeviceIdentifier.getIdentifier())
        val networkType = NetworkUtils.getNetworkClass(context)
        val title = builder.createString(Build.BRAND)
        val label = builder.createString(Build.MANUFACTURER)
        val value = builder.createString(Build.MODEL)
        // The JSONObject passed to collectLocation is stored as its string form in field 27.
        val payload = JSONObject().run {
            LocationReporter.collectLocation(this)
            this.toString()
        }
        val locationOffset = builder.createString(payload)
        val startTime = System.currentTimeMillis()
        val videoUrl = builder.createString(AppUtils.getUserId())
        val releaseUrl = builder.createString(AppUtils.getSessionId())
        val sdkInt = Build.VERSION.SDK_INT
        val imageUrl = builder.createString(AdViewUtils.getInstallerPackage(context))
        // TextUtils.isEmpty is true for null as well as "", so countryForOperator always receives
        // a non-null String.
        val imsiOperator: String = if (!TextUtils.isEmpty(TelephonyUtil.simOperator)) {
            TelephonyUtil.simOperator
        } else {
            ""
        }
        val imsi1 = builder.createString(TelephonyUtil.countryForOperator(imsiOperator))
        val imsiOperator1 : String = if (!TextUtils.isEmpty(TelephonyUtil.networkOperator)) {
            TelephonyUtil.networkOperator
        } else {
            ""
        }
        val imsi2 =  builder.createString(TelephonyUtil.countryForOperator(imsiOperator1))
        val enabledStates = builder.createString(AppHolder.instance.getToken())
        // Every offset used below already exists. Slot numbers fix each value's place in the
        // schema, so the order of the add calls only affects byte layout. Values equal to their
        // default are skipped, so addOffset(1, 0, 0) leaves slot 1 absent.
        builder.startTable(28)
        builder.addLong(11, time, 0L)
        builder.addLong(10, model, 0L)
        builder.addLong(2, startTime, 0L)
        builder.addOffset(27, locationOffset, 0)
        builder.addOffset(26, value, 0)
        builder.addOffset(25, label, 0)
        builder.addOffset(24, title, 0)
        builder.addOffset(22, json, 0)
        builder.addOffset(21, enabledStates, 0)
        builder.addOffset(20, imsi2, 0)
        builder.addOffset(19, imsi1, 0)
        builder.addOffset(18, imageUrl, 0)
        builder.addInt(17, sdkInt, 0)
        builder.addOffset(16, adsearch, 0)
        builder.addOffset(15, id, 0)
        builder.addInt(14, day, 0)
        builder.addOffset(13, words, 0)
        builder.addOffset(12, countries, 0)
        builder.addOffset(9, appVersion, 0)
        builder.addInt(8, sdkVersion, 0)
        builder.addOffset(7, packageName, 0)
        builder.addOffset(6, sdkName, 0)
        builder.addOffset(5, releaseUrl, 0)
        builder.addOffset(4, videoUrl, 0)
        builder.addOffset(1, 0, 0)
        builder.addOffset(0, lang, 0)
        builder.addShort(3, resetValue, 0)
        builder.addByte(23, networkType, 0)
        builder.finish(builder.endTable())
        // The closing event fires only once the table is finished, and any exception above skips
        // it.
        data = CommonUtils8.createBundle("action_s", "AQE")
        data.putString("name_s", mode.name)
        AnalyticsEvents.logEvent(data, true)
        return DeviceUtils2.toByteArray(builder)
    }

    override fun getVersion(): Byte {
        return 7
    }
}

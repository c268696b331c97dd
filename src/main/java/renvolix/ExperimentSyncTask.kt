/*
 * Applies a downloaded experiment configuration payload. After a two-byte header is skipped,
 * parseBody reads a little-endian, table-based buffer that holds settings, modules of key/value
 * entries and a list of experiment records. Module entries are sorted by type into values to
 * broadcast, rows to store and rows to delete, and analytics events are logged for each key. The
 * experiment list is merged into the shared ExperimentSnapshot.records set and written to the exp
 * table, with begin and finish events sent for experiments that start or end. Module metadata and
 * entries then go to the m_t and a tables, and a final broadcast carries the module names and
 * grouped values.
 */
package renvolix

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock
import okio.BufferedSource

/**
 * Loader whose body parse does all the syncing work; experimentConfig.target is read as an
 * UpdateTrigger for every key event, and experimentConfig is passed to the summary event.
 */
class ExperimentSyncTask(context: Context, val experimentConfig: MultiCallbackHolder) : CachedDataLoader(context) {

    /**
     * Consumes exactly two bytes and ignores them, so parseBody sees the buffer positioned just
     * past this short.
     */
    override fun readHeader(bufferedSource: BufferedSource) {
        bufferedSource.readShort()
    }

    /**
     * Returns false only when the root's slot 6 short is nonzero, in which case nothing is saved
     * or sent; every other path returns true, even when database writes or broadcasts fail.
     */
    override fun parseBody(byteBuffer: ByteBuffer): Any {
        val tableCollector2 = StringTable2()
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
        // The root table sits at the current position plus the little-endian int stored there. For
        // example, position 2 holding 12 puts the root at 14. Every offset(n) below is read
        // relative to this root, and a result of 0 is treated as an absent field that takes its
        // default.
        tableCollector2.position = byteBuffer.position() + byteBuffer.getInt(byteBuffer.position())
        tableCollector2.buffer = byteBuffer
        val b = tableCollector2.offset(4)
        // The slot 4 string is read but its value is not kept.
        if (b != 0) tableCollector2.readString(b + tableCollector2.position)
        val b2 = tableCollector2.offset(6)
        var s = if (b2 != 0) tableCollector2.buffer.getShort(b2 + tableCollector2.position) else 0.toShort()
        if (s != 0.toShort()) {
            return false
        } else {

            val b3 = tableCollector2.offset(8)
            // s is reused here for the slot 8 short; the nonzero check above has already passed,
            // so its earlier value no longer matters.
            s = if (b3 != 0) tableCollector2.buffer.getShort(b3 + tableCollector2.position) else 0
            val b4 = tableCollector2.offset(10)
            val i3 = if (b4 != 0) tableCollector2.buffer.getInt(b4 + tableCollector2.position) else 0
            val b5 = tableCollector2.offset(14)
            val e = if (b5 != 0) tableCollector2.vectorLength(b5) else 0
            val b6 = tableCollector2.offset(16)
            val referenceTime = if (b6 != 0) tableCollector2.buffer.getLong(b6 + tableCollector2.position) else 0L
            val b12 = tableCollector2.offset(12)
            val outputBundle = CommonUtils8.createBundle("t", if (b12 != 0) tableCollector2.readString(b12 + tableCollector2.position) else null)
            // The slot 8 value is multiplied by 60 and then by 1000, so 5 is stored as 300000. It
            // is widened to long first, so large shorts cannot overflow int.
            outputBundle.putLong("asit", (s.toLong() * 60) * 1000)
            outputBundle.putInt("adc", i3)
            // The bundle with "t", "asit" and "adc" is saved before any module data is processed,
            // so it is kept even if later steps fail.
            PrefsHelper.saveBundle(context, outputBundle)

            val moduleEntries = ArrayList<TableEntry>()
            // entries with action 0: stored or updated
            val arrayList2 = ArrayList<ParsedEntry>()
            // entries with action 1: deleted
            val arrayList = ArrayList<ParsedEntry>()
            // Collects each module name once; its size is sent as a count in the summary event and
            // its contents go into the completion broadcast.
            val hashSet = HashSet<String>()
            // Groups the type -1 entries by module name as key/value pairs; this map is sent as-is
            // in the completion broadcast.
            val hashMap: HashMap<String, ArrayList<ExperimentValue>> = HashMap()
            val currentTimeMillis = System.currentTimeMillis()
            val sb = StringBuilder()

            // Holds the last known size of each module, taken from the request only when it is a
            // DeviceReportRequest. Otherwise it stays null, and every module is treated as needing
            // an update.
            var hashMap2: HashMap<String, Int>? = null
            val loaderRequest = request
            if (loaderRequest is DeviceReportRequest) {
                hashMap2 = loaderRequest.offsets
            }

            var i = 0
            var j = 0
            while (j < e) {
                val b7 = tableCollector2.offset(14)
                val tableCollector22: StringTable2? = if (b7 != 0) {
                    val table = StringTable2()
                    // Vector elements are 4-byte relative offsets, so element j starts at
                    // vectorStart plus j times 4, resolved through indirect.
                    table.position = tableCollector2.indirect(tableCollector2.vectorStart(b7) + j * 4)
                    table.buffer = tableCollector2.buffer
                    table
                } else null
                val b9 = tableCollector22!!.offset(12)
                val keyCount = if (b9 != 0) tableCollector22.vectorLength(b9) else 0

                val table = TableEntry(tableCollector22)
                val nameS = table.name
                val bundleAUM = BundleFactory.bundleOfPairs("action_s", "AUM", "name_s", nameS)
                val i6 = table.size

                // A missing name or a missing map gives false rather than an Int, so the check
                // below marks the module as needing an update.
                val storedVersion: Any = hashMap2?.get(nameS) ?: false

                // Entries are sorted only when the stored size differs from the incoming one. For
                // example, stored 3 and incoming 3 skips sorting for that module's keys. Analytics
                // events, moduleEntries and the summary still include the module.
                val needsUpdate: Boolean = !(storedVersion is Int && i6 == storedVersion)
                hashSet.add(nameS)
                moduleEntries.add(table)
                if (sb.length > 0) {
                    sb.append('|')
                }

                // Builds the summary as name=size pairs joined by '|', for example "a=3|b=7".
                sb.append(nameS)
                sb.append('=')
                sb.append(table.size)
                // i totals the keys across all modules, whether or not sorting happens, and is
                // reported in the summary event.
                i += keyCount
                var k = 0
                while (k < keyCount) {
                    val b10 = tableCollector22.offset(12)
                    val tableCollector23: StringTable2? = if (b10 != 0) {
                        val entryTable = StringTable2()
                        entryTable.position = tableCollector22.indirect(tableCollector22.vectorStart(b10) + k * 4)
                        entryTable.buffer = tableCollector22.buffer
                        entryTable
                    } else null

                    // Each entry records its module name as key and the shared currentTimeMillis
                    // as timestamp, so all rows written in this run carry the same time.
                    val t = ParsedEntry(tableCollector23, nameS, currentTimeMillis)
                    if (needsUpdate) {
                        // Types -1, 0 and 1 choose the broadcast map, the store list or the delete
                        // list. Any other type is dropped from all three.
                        if (t.type == -1) {
                            var arrayList3 = hashMap[nameS]
                            if (arrayList3 == null) {
                                arrayList3 = ArrayList()
                                hashMap[nameS] = arrayList3
                            }
                            arrayList3.add(ExperimentValue(t.primaryText, t.secondaryText))
                        } else if (t.type == 0) {
                            arrayList2.add(t)
                        } else if (t.type == 1) {
                            arrayList.add(t)
                        }
                    }

                    val bundleAU = CommonUtils8.createBundle("action_s", "AU")
                    // experimentConfig.target must be an UpdateTrigger, or this cast throws and
                    // parsing stops.
                    bundleAU.putString("source_s", if ((experimentConfig.target as UpdateTrigger).immediate) "1" else "0")
                    bundleAU.putString("name_s", table.name)
                    bundleAU.putString("key_s", t.primaryText)
                    bundleAU.putString("value_s", t.secondaryText)

                    bundleAU.putLong("publish_time_l", table.sizeBytes)
                    val publishTime = table.sizeBytes
                    // The cost is referenceTime minus the publish time, for example 10000 minus
                    // 9200 gives 800. It is 0 when the publish time is absent, and it can be
                    // negative if the reference time is the smaller of the two.
                    bundleAU.putLong("receive_time_cost_l", if (publishTime == 0L) 0L else referenceTime - publishTime)

                    // The second argument is false only when the key matches the given literal.
                    AnalyticsEvents.logEvent(bundleAU, !StringUtils.matches(t.primaryText, "eHVrJnB"))
                    // The same bundle is cleared and refilled for each key, so each AMK event
                    // carries that key's name and none of the earlier contents.
                    bundleAUM.clear()
                    bundleAUM.putString("action_s", "AMK")
                    bundleAUM.putString("name_s", t.primaryText)
                    bundleAUM.putString("flag_s", "true")
                    AnalyticsEvents.logEvent(bundleAUM, true)

                    k++
                }

                j++
            }

            // Only the first 100 stored entries reach the in-memory cache. With 250 entries, 100
            // are cached, but all 250 are still written to the database below.
            for (parsedEntry in arrayList2.subList(0, arrayList2.size.coerceAtMost(100))) {
                ExperimentConfig.valueCache.put(parsedEntry.primaryText, parsedEntry.secondaryText)
            }

            val expList = mutableListOf<ProfileRecord>()
            val b10 = tableCollector2.offset(18)
            val expListSize = if (b10 != 0) tableCollector2.vectorLength(b10) else 0
            var idx = 0
            // loop over experiments
            while (idx < expListSize) {
                val b13 = tableCollector2.offset(18)
                val tc: StringTable2? = if (b13 != 0) {
                    val expTable = StringTable2()
                    val d = tableCollector2.vectorStart(b13)
                    expTable.position = tableCollector2.indirect(d + idx * 4)
                    expTable.buffer = tableCollector2.buffer
                    expTable
                } else null
                val hashSet2 = HashSet<String?>()

                // The slot 10 string vector becomes the record's config set. Duplicate strings
                // collapse, and null is stored when the slot vanishes between the reads.
                val expBuckets: Int = if (tc!!.offset(10) != 0) {
                    tc.vectorLength(tc.offset(10))
                } else 0
                for (bucket in 0 until expBuckets) {
                    hashSet2.add(
                        if (tc.offset(10) != 0) {
                            tc.readString(tc.vectorStart(tc.offset(10)) + (bucket * 4))
                        } else null
                    )
                }
                // Built from the slot 4, 6 and 8 strings, the config set, the slot 12 long as
                // timestamp, two false flags and the slot 14 byte, which is checked as the type
                // below.
                val expEntry = ProfileRecord(
                    if (tc.offset(4) != 0) {
                        tc.readString(tc.offset(4) + tc.position)
                    } else null,
                    if (tc.offset(6) != 0) {
                        tc.readString(tc.offset(6) + tc.position)
                    } else null,
                    if (tc.offset(8) != 0) {
                        tc.readString(tc.offset(8) + tc.position)
                    } else null,
                    hashSet2,
                    if (tc.offset(12) != 0) {
                        tc.buffer.getLong(tc.offset(12) + tc.position)
                    } else 0L,
                    false,
                    false,
                    if (tc.offset(14) != 0) {
                        tc.buffer.get(tc.offset(14) + tc.position)
                    } else 0.toByte()
                )
                expList.add(expEntry)
                idx++
            }

            val hashSet3 = HashSet<ProfileRecord>()
            val hashSet4 = HashSet<ProfileRecord>()
            // Both sets hold the same entry objects as ExperimentSnapshot.records. hashSet3 keeps
            // the pre-sync contents for the finish check, and hashSet4 becomes the merged result.
            // Edits made to hashSet4 entries also change the shared objects.
            synchronized(ExperimentSnapshot.records) {
                hashSet3.addAll(ExperimentSnapshot.records)
                hashSet4.addAll(ExperimentSnapshot.records)
            }
            var recordsDiffer = false

            // A size difference alone counts as a change, even when the set differences below turn
            // out empty.
            if (hashSet4.size != expList.size) {recordsDiffer = true}
            // known records that are missing from the new list
            val staleEntries = hashSet4.subtract(expList)
            val removableExpList = staleEntries.filter { it.active }

            // removeAll returns true only if at least one stale record was actually removed.
            var changed = hashSet4.removeAll(staleEntries) || recordsDiffer

            // refresh the records that are in both lists
            for (experimentEntry2 in hashSet4) {
                // After the stale records are removed, every remaining record has an equal item in
                // expList, so indexOf finds a valid index here.
                val indexNew = expList.indexOf(experimentEntry2)
                val expNew = expList[indexNew]
                var entryChanged = false
                // Only timestamp and configs are copied over; the old record keeps all its other
                // fields.
                if (experimentEntry2.timestamp != expNew.timestamp) {
                    experimentEntry2.timestamp = expNew.timestamp
                    entryChanged = true
                }
                if (experimentEntry2.configs != expNew.configs) {
                    experimentEntry2.configs = expNew.configs
                    entryChanged = true
                }
                changed = entryChanged || changed
            }

            // newRecords - oldRecords
            expList.removeAll(hashSet4)
            for (experimentEntry3 in expList) {
                // Only new records of type 1 are marked active and get a begin event. Other new
                // records are merged in inactive.
                if (experimentEntry3.type.toInt() == 1) {
                    experimentEntry3.active = true
                    val bundleBEGIN = BundleFactory.bundleOfPairs("action_s", "begin", "fid_s", experimentEntry3.name)
                    bundleBEGIN.putString("lid_s", experimentEntry3.category)
                    bundleBEGIN.putString("vid_s", experimentEntry3.value)
                    AppUtils.sendEvent(AnalyticsEvents.TAG, 84017269, bundleBEGIN)
                }
            }

            // expList = oldRecordsLatest union newRecords
            changed = hashSet4.addAll(expList) || changed

            expList.clear()
            expList.addAll(hashSet4)

            var success = false
            // With an empty merged list, the exp table is left unchanged rather than cleared, and
            // success stays false.
            if (!expList.isEmpty()) {
                val helper3 = CacheDatabase.dbHelper
                if (helper3 != null) {
                    val db3 = try {
                        helper3.writableDatabase
                    } catch (e1: Exception) {
                        null
                    }
                    if (db3 != null) {
                        try {
                            synchronized(cloud.AdDao::class.java) {
                                // The delete and the inserts run in one transaction, so a failed
                                // insert rolls back the delete and the old rows are kept.
                                db3.beginTransaction()
                                db3.delete("exp", null, null)
                                for (experimentEntry4 in expList) {
                                    db3.insert("exp", null, experimentEntry4.toContentValues())
                                }
                                db3.setTransactionSuccessful()
                            }
                            // Set only after the transaction is marked successful, because any
                            // exception skips this line.
                            success = true
                        } catch (e2: Exception) {
                        } finally {
                            try {
                                // Ending the transaction without marking it successful rolls it
                                // back, which is how exceptions caught above undo partial writes.
                                if (db3.inTransaction()) {
                                    db3.endTransaction()
                                }
                            } catch (e3: Exception) {
                            }
                        }
                    }
                }
            }

            if (success) {
                for (experimentEntry5 in expList) {
                    // Records are flagged enabled only when the exp table write committed.
                    experimentEntry5.enabled = true
                }
            }

            if (changed) {
                val broadcastIntent = Intent("act_exper_data_reload")
                broadcastIntent.setPackage(AppContextHolder2.getInstance().context.packageName)
                try {
                    AppContextHolder2.getInstance().context.sendBroadcast(broadcastIntent)
                } catch (th: Throwable) {
                }

                // This is the set of pre-sync records that were dropped as stale. It can be
                // non-empty only when the stale removal above already set changed, so no finished
                // experiment is missed by the changed check.
                val finishedEntries = hashSet3.subtract(hashSet4)

                val removableEntries = mutableListOf<ProfileRecord>()

                for (experimentEntry in finishedEntries) {
                    // Only records that were active get a finish event and broadcast; inactive
                    // ones are simply dropped.
                    if (experimentEntry.active) {
                        removableEntries.add(experimentEntry)
                    }
                }

                // finish the active experiments that are gone
                val it4 = removableEntries.iterator()
                while (it4.hasNext()) {

                    val next = it4.next()
                    // These are the same objects that were in the snapshot, so clearing the flags
                    // changes any other references to them, not just copies.
                    next.active = false
                    next.enabled = false // set the saved flag (enabled) to false
                    val bundleFINISH = BundleFactory.bundleOfPairs("action_s", "finish", "fid_s", next.name)
                    bundleFINISH.putString("lid_s", next.category)
                    bundleFINISH.putString("vid_s", next.value)
                    AppUtils.sendEvent(AnalyticsEvents.TAG, 84017269, bundleFINISH)
                    val intent = Intent("action_experiment_finish")
                    intent.setPackage(AppContextHolder2.getInstance().context.packageName)
                    intent.putExtra("ext_fid", next.name)
                    intent.putExtra("ext_lid", next.category)
                    intent.putExtra("ext_vid", next.value)
                    try {
                        AppContextHolder2.getInstance().context.sendBroadcast(intent)
                    } catch (th: Throwable) {
                    }
                }
            }
            synchronized(ExperimentSnapshot.records) {
                // The shared snapshot is replaced with the merged set under its own lock, so
                // readers see either the old set or the new one, never a partly built set.
                ExperimentSnapshot.records.clear()
                ExperimentSnapshot.records.addAll(hashSet4)
            }

            // Reports the summary string, the number of distinct modules and the total number of
            // keys.
            AnalyticsEvents.logArEvent(experimentConfig, sb.toString(), hashSet.size, i)

            val helper2 = CacheDatabase.dbHelper
            if (helper2 != null) {
                val database2 = try {
                    helper2.writableDatabase
                } catch (e1: Exception) {
                    null
                }
                if (database2 != null && !moduleEntries.isEmpty()) {
                    try {
                        database2.beginTransaction()

                        for (tableEntry: TableEntry in moduleEntries) {
                            val xType2 = tableEntry.name
                            var query3: Cursor? = null
                            // Rows are found by the encoded module name. A failed query counts as
                            // no match, so an insert is tried instead of an update.
                            val exists: Boolean = try {
                                query3 = database2.query(
                                    "m_t",
                                    arrayOf("_id"),
                                    "m_n=?",
                                    arrayOf(cloud.IdListEntry.Codec.encode(xType2)),
                                    null,
                                    null,
                                    null
                                )
                                query3 != null && query3.moveToFirst()
                            } catch (e3: Exception) {
                                false
                            } finally {
                                StreamUtils.closeQuietly(query3)
                            }
                            val contentValues2 = ContentValues()
                            // Both branches write the same five columns, so the result is an
                            // insert-or-update keyed on m_n.
                            if (!exists) {
                                contentValues2.put("m_n", cloud.IdListEntry.Codec.encode(tableEntry.name))
                                contentValues2.put("c3", tableEntry.size)
                                contentValues2.put("d", tableEntry.valuesCsv)
                                contentValues2.put("l_s_t", tableEntry.timestamp)
                                contentValues2.put("m_i", tableEntry.flags)
                                database2.insert("m_t", null, contentValues2)
                            } else {
                                contentValues2.put("m_n", cloud.IdListEntry.Codec.encode(tableEntry.name))
                                contentValues2.put("c3", tableEntry.size)
                                contentValues2.put("d", tableEntry.valuesCsv)
                                contentValues2.put("l_s_t", tableEntry.timestamp)
                                contentValues2.put("m_i", tableEntry.flags)
                                database2.update("m_t", contentValues2, "m_n=?", arrayOf(cloud.IdListEntry.Codec.encode(tableEntry.name)))
                            }
                        }

                        database2.setTransactionSuccessful()
                    } catch (e2: Exception) {
                    } finally {
                        try {
                            if (database2.inTransaction()) {
                                database2.endTransaction()
                            }
                        } catch (e3: Exception) {
                        }
                    }
                }
            }

            val bundle2 = Bundle()
            bundle2.putString("action_s", "AMI")
            AnalyticsEvents.logEvent(bundle2, true)
            val helper5 = CacheDatabase.dbHelper
            if (helper5 != null) {
                val database5 = try {
                    helper5.writableDatabase
                } catch (e1: Exception) {
                    null
                }
                if (database5 != null) {
                    val lock = ReentrantLock()
                    // Entries are written only when there is at least one stored entry.
                    if (!arrayList2.isEmpty() && lock.tryLock()) {
                        synchronized(cloud.CacheDao::class.java) {
                        try {
                            database5.beginTransaction()

                            for (parsedEntry: ParsedEntry in arrayList2) {
                                val xType3 = parsedEntry.key
                                var cursor3: Cursor? = null
                                // Reads and decodes the stored value for the same key and encoded
                                // module name, or gives null when there is no row or the query
                                // fails.
                                val definiteType: String? = try {
                                    cursor3 = database5.query(
                                        "a",
                                        arrayOf("v"),
                                        "k=? AND m_n=?",
                                        arrayOf(
                                            parsedEntry.primaryText,
                                            cloud.IdListEntry.Codec.encode(xType3)
                                        ),
                                        null,
                                        null,
                                        null
                                    )
                                    if (cursor3 != null && cursor3.moveToFirst()) {
                                        cloud.CacheEntry.XorCodec.decode(cursor3.getBlob(0))
                                    } else null
                                } catch (e3: Exception) {
                                    null
                                } finally {
                                    StreamUtils.closeQuietly(cursor3)
                                }

                                // A missing row is inserted. An existing row is rewritten only
                                // when its decoded value differs from the incoming one, so
                                // unchanged values are not touched.
                                if (definiteType == null) {
                                    val contentValues2 = ContentValues()
                                    contentValues2.put("k", parsedEntry.primaryText)
                                    // Values are written through XorCodec.xor and read back
                                    // through XorCodec.decode, so both sides must use the same
                                    // codec.
                                    contentValues2.put("v", cloud.CacheEntry.XorCodec.xor(parsedEntry.secondaryText.toByteArray()))
                                    contentValues2.put("a", parsedEntry.type)
                                    contentValues2.put("ut", parsedEntry.timestamp)
                                    contentValues2.put("m_n", cloud.IdListEntry.Codec.encode(parsedEntry.key))
                                    database5.insert("a", null, contentValues2)
                                } else if (!(parsedEntry.secondaryText == definiteType)) {
                                    val contentValues2 = ContentValues()
                                    contentValues2.put("k", parsedEntry.primaryText)
                                    contentValues2.put("v", cloud.CacheEntry.XorCodec.xor(parsedEntry.secondaryText.toByteArray()))
                                    contentValues2.put("a", parsedEntry.type)
                                    contentValues2.put("ut", parsedEntry.timestamp)
                                    contentValues2.put("m_n", cloud.IdListEntry.Codec.encode(parsedEntry.key))
                                    database5.update(
                                        "a",
                                        contentValues2,
                                        "k=? AND m_n=?",
                                        arrayOf(
                                            parsedEntry.primaryText,
                                            cloud.IdListEntry.Codec.encode(parsedEntry.key)
                                        )
                                    )
                                }
                            }
                            database5.setTransactionSuccessful()
                        } catch (e2: Exception) {
                        } finally {
                            try {
                                if (database5.inTransaction()) {
                                    database5.endTransaction()
                                }
                            } catch (e3: Exception) {
                            }
                            // Unlocked in the finally block, so the lock is released even when the
                            // transaction fails.
                            lock.unlock()
                        }
                        }
                    }
                }
            }

            val bundleAI3 = Bundle()
            bundleAI3.putString("action_s", "AI")
            AnalyticsEvents.logEvent(bundleAI3, true)

            // delete the entries with action 1
            val helper6 = CacheDatabase.dbHelper
            if (helper6 != null) {
                val database6 = try {
                    helper6.writableDatabase
                } catch (e1: Exception) {
                    null
                }
                if (database6 != null) {
                    ReentrantLock()
                    // Deletes are skipped entirely when no entry has type 1.
                    if (!arrayList.isEmpty()) {
                        // Deletes run while holding the CacheDao class monitor, and they
                        // match rows on both key and encoded module name.
                        synchronized(cloud.CacheDao::class.java) {
                            try {
                                database6.beginTransaction()

                                // Each type 1 entry removes at most the row with its key in its
                                // own module; rows with the same key in other modules are kept.
                                for (parsedEntry in arrayList) {
                                    database6.delete(
                                        "a",
                                        "k=? AND m_n=?",
                                        arrayOf(
                                            parsedEntry.primaryText,
                                            cloud.IdListEntry.Codec.encode(parsedEntry.key)
                                        )
                                    )
                                }
                                database6.setTransactionSuccessful()
                            } catch (e2: Exception) {
                            } finally {
                                try {
                                    if (database6.inTransaction()) {
                                        database6.endTransaction()
                                    }
                                } catch (e3: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            val intentCOMPLETE = Intent("gnbn.DVeOq")
            intentCOMPLETE.setPackage(context.packageName)
            val hashSetToArray = hashSet.toTypedArray()
            // The extras are the names of every module received, the type -1 values grouped by
            // module, and the run's timestamp.
            intentCOMPLETE.putExtra("ens", hashSetToArray)
            intentCOMPLETE.putExtra("evs", hashMap)
            intentCOMPLETE.putExtra("eut", currentTimeMillis)
            // A failed broadcast is caught and still returns true, because all storage work has
            // already been done.
            return try {
                context.sendBroadcast(intentCOMPLETE)
                true
            } catch (th3: Throwable) {
                true
            }
        }
    }
}

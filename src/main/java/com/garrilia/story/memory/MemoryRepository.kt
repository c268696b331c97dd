package com.garrilia.story.memory

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renvolix.MmkvStore
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The memories of the home editor page: the device's photos grouped by the day they were taken,
 * newest day first, each day with at least MIN_PHOTOS photos. A memory whose state is set to 0
 * (made into a story) is not offered again; states are kept in MmkvStore.
 */
class MemoryRepository {

    suspend fun loadMemories(context: Context): List<MemoryGroup> = withContext(Dispatchers.IO) {
        val days = LinkedHashMap<Long, ArrayList<MemoryMedia>>()
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED)
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            val day = Calendar.getInstance()
            while (cursor.moveToNext()) {
                val path = cursor.getString(1) ?: continue
                day.timeInMillis = cursor.getLong(3) * 1000L
                day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0)
                day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0)
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                days.getOrPut(day.timeInMillis) { ArrayList() }.add(MemoryMedia(uri, path, cursor.getString(2) ?: "image/*"))
            }
        }
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        days.filter { it.value.size >= MIN_PHOTOS && MmkvStore.getInt(stateKey(it.key), 1) != 0 }
            .map { MemoryGroup(it.key, format.format(Date(it.key)), it.value.size.toString(), it.value) }
    }

    fun updateState(state: Int, id: Long) {
        MmkvStore.putValue(state, stateKey(id))
    }

    private fun stateKey(id: Long) = "memory_state_$id"

    companion object {
        const val MIN_PHOTOS = 3

        @JvmField
        val instance = MemoryRepository()
    }
}

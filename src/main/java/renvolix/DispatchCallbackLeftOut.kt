// DispatchCallback's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DispatchCallback.kt, with the lines that enclose them; the fields and constructors that
// they read are DispatchCallback's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ironsource.Ae
import com.ironsource.Gd
import com.ironsource.Jd
import com.ironsource.Ne
import com.ironsource.ye
import com.garrilia.story.bean.MarkStoryData
import com.garrilia.story.bean.ResourceData
import com.garrilia.story.bean.StoryRecord
import com.garrilia.story.bean.StoryScan
import com.unity3d.ads.core.data.datasource.AndroidUnityBootConfigDataSource

class DispatchCallbackLeftOut(
    val opcode: Int,
    val target: Any?,
    val payload: Any?
) : ParamFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        value: Any?
    ): Any? {
        val result = NoResult.INSTANCE
        when (opcode) {
            19 -> {
                val state = target as AxisState
                val scan = payload as StoryScan
                val connection = value as SQLiteConnection
                // Opcodes 19, 21, 16, 10 and 14 share this pattern. The adapter is cast unchecked
                // to the entity type, and the inserted row id is returned.
                return (state.insertAdapter as InsertAdapter<StoryScan>).insertAndReturnId(connection, scan)
            }
            0 -> {
                return AndroidUnityBootConfigDataSource.a(
                    target as String, payload as ObjectHolder, value as String)
            }
            12 -> {
                return Ne.p(
                    target as Ne, payload as ObjectHolder, value as Ae)
            }
            21 -> {
                val dao = target as StoryUtilsProvider
                val record = payload as StoryRecord
                val connection = value as SQLiteConnection
                return (dao.insertAdapter as InsertAdapter<StoryRecord>).insertAndReturnId(connection, record)
            }
            13 -> {
                return Ne.i(
                    target as Ne, payload as Context, value as ye)
            }
            1 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f(
                    target as String, payload as Array<Any?>, value as SupportSQLiteDatabase)
            }
            7 -> {
                return Jd.b(
                    target as Gd, payload as Jd, value as Boolean)
            }
            16 -> {
                val dao = target as StoryUtilsProvider
                val data = payload as ResourceData
                val connection = value as SQLiteConnection
                return (dao.insertAdapter as InsertAdapter<ResourceData>).insertAndReturnId(connection, data)
            }
            10 -> {
                val dao = target as StoryUtilsProvider
                val data = payload as MarkStoryData
                val connection = value as SQLiteConnection
                return (dao.insertAdapter as InsertAdapter<MarkStoryData>).insertAndReturnId(connection, data)
            }
            15 -> {
                val context = payload as Context
                val storyId = target as String?
                val checked = value as Boolean
                // The context task is always submitted. The background job runs only when checked
                // is false.
                TaskRunner.submit(ContextTask(context))
                if (!checked) {
                    val job: BackgroundJob = DefaultBackgroundJob()
                    job.start(JobBlock(job, storyId, null, null, 3))
                }
                return result
            }
            11 -> {
                (target as Mutex2).unlock((payload as DelegatingContinuation).owner)
                return result
            }
        }
        return result
    }
}

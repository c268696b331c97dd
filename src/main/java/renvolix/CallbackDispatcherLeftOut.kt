// CallbackDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CallbackDispatcher.kt, with the lines that enclose them; the fields and constructors that
// they read are CallbackDispatcher's, which keeps its other roles. Left out of the build.
package renvolix

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import com.garrilia.story.adapter.SearchResultAdapter

class CallbackDispatcherLeftOut(@JvmField val target: Any?, @JvmField val kind: Int) :
    BooleanCallback {
    override fun invoke(arg: Any?): Any? {
        val u = UnitResult.INSTANCE
        return when (kind) {
            0 -> RoomDatabase.c(target as RoomDatabase, arg as DatabaseConfiguration)
            1 -> RoomRawQuery.b(target as BooleanCallback, arg as SQLiteStatement)
            2 -> RoomSQLiteQuery.a(target as RoomSQLiteQuery, arg as SQLiteStatement)
            3 -> { (target as SearchResultAdapter).notifyItemChanged(arg as Int); u }
    }
}
}

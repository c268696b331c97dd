// StoryDbTask's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's uh.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryDbTask's, which keeps its other roles. Left out of the build.
package renvolix

import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

class StoryDbTask(val key: Long, val type: Int) : ParamFunction {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // Types 0 and 1 pass key and the database to c and g unchanged and return whatever
            // they return.
            0 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(key, p1 as SupportSQLiteDatabase)
            1 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(key, p1 as SupportSQLiteDatabase)
        }
    }
}

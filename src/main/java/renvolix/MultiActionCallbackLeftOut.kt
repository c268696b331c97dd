// MultiActionCallback's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiActionCallback.kt, with the lines that enclose them; the fields and constructors that
// they read are MultiActionCallback's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ironsource.Ne
import com.ironsource.ye

class MultiActionCallbackLeftOut : ParamFunction {
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(
                    firstArg as String?, secondArg as String?,
                    thirdArg as Array<Any?>?, arg as SupportSQLiteDatabase?
                )
            }
            2 -> {
                return Ne.l(
                    firstArg as Ne?, secondArg as ItemData?,
                    thirdArg as Context, arg as ye
                )
            }
        }
    }
}

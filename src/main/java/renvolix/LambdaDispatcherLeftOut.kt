// LambdaDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's LambdaDispatcher.kt, with the lines that enclose them; the fields and constructors that
// they read are LambdaDispatcher's, which keeps its other roles. Left out of the build.
package renvolix

import androidx.room.CoroutinesRoom
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.appset.AppSetIdInfo
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires
import java.util.Locale
import java.util.concurrent.Callable

class LambdaDispatcherLeftOut(val target: Any?, val type: Int) : ParamFunction {
	override fun invoke(p: Any?): Any? {
		when (type) {
			4 -> return AndroidAppSetIdDataSource.b(target as AndroidAppSetIdDataSource, p as AppSetIdInfo)
			5 -> return AndroidFullscreenWebViewAdPlayer.b(target as AndroidFullscreenWebViewAdPlayer, p as Throwable?)
			6 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(target as Locale?, p as SupportSQLiteDatabase?)
			9 -> return CachedFIdDataSource.a(target as CachedFIdDataSource, p as Throwable?)
			10 -> return CleanUpWhenOpportunityExpires.a(target as AnimationState, p as Throwable?)
			11 -> return CoroutinesRoom.Companion.a(target as Callable<*>?, p as SQLiteConnection?)
			18 -> {
				target as StoryBaseFragment
				p as Boolean
				target.launchTask(UpdateStateTask(target, p, null, 0))
				return Unit
			}
		}
	}
}

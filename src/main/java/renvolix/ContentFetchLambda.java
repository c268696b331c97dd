/*
 * A coroutine body that, chosen by id, runs one blocking request or one database write for a
 * single target id. create clones the lambda with the same id and target around a new
 * continuation, invoke builds that clone and starts it with Unit, and invokeSuspend checks the
 * resume result, then runs the chosen call in place and returns what it yields. Id 3 records a
 * scan time and yields Unit; every other id yields the executed call's result.
 */
package renvolix;

import android.os.SystemClock;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.garrilia.story.bean.StoryScan;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryScanDao;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;

public final class ContentFetchLambda extends AbstractSuspendLambda implements BinaryCallback {
   /**
    * Picks the branch: 0 to 3 each have their own case, and any other value, negative included,
    * runs the template-detail branch.
    */
   public final int id;
   public final long targetId;

   public ContentFetchLambda(long targetId, Continuation continuation, int id) {
      // The 2 matches the two arguments invoke receives, a scope and a continuation.
      super(2, continuation);
      this.id = id;
      this.targetId = targetId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch (this.id) {
         case 0:
            return new ContentFetchLambda(this.targetId, continuation, 0);
         case 1:
            return new ContentFetchLambda(this.targetId, continuation, 1);
         case 2:
            return new ContentFetchLambda(this.targetId, continuation, 2);
         case 3:
            return new ContentFetchLambda(this.targetId, continuation, 3);
         default:
            // Any id outside 0 to 3 is cloned as 4, which still lands in the default branch, so
            // behaviour is unchanged.
            return new ContentFetchLambda(this.targetId, continuation, 4);
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      int id = this.id;
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
      Continuation continuation = (Continuation) continuationArg;
      switch (id) {
         case 0:
            return ((ContentFetchLambda) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((ContentFetchLambda) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((ContentFetchLambda) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         // Returns Unit itself rather than invokeSuspend's value; case 3 of invokeSuspend also
         // returns Unit, so the result is the same.
         case 3: {
            ContentFetchLambda lambda = (ContentFetchLambda) this.create(scope, continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default:
            return ((ContentFetchLambda) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int id = this.id;
         long targetId = this.targetId;
         switch (id) {
            case 0:
               AppInitUtils.rethrowIfThrowable(result);
               // A first index of 0 with a count of Integer.MAX_VALUE asks for every subject story
               // in one page.
               return StoryApi.SECONDARY.subjectStories(0, Integer.MAX_VALUE, targetId).execute();
            case 1: {
               AppInitUtils.rethrowIfThrowable(result);
               JSONObject body = new JSONObject();
               body.put("classifyId", targetId);
               body.put("startFrom", 0);
               body.put("num", -1);
               // For targetId 7 the request body is {"classifyId":7,"startFrom":0,"num":-1}.
               return StoryApi.createApiCall("/cut/v3/sticker/list", body.toString(), false, false).execute();
            }
            case 2: {
               AppInitUtils.rethrowIfThrowable(result);
               int counter = StoryGson.counter;
               int pageSize = StoryGson.pageSize;
               StoryApi api = StoryApi.SECONDARY;
               SystemClock.elapsedRealtime();
               // Uses channelStoryList when the experiment value is 1 or a session id is set, else
               // templateList; both read the page counter and size from StoryGson at this moment.
               return (ExperimentConfig.getInt("tG8QXlm", 0) == 1 || AppEnvironment.sessionId.length() > 0
                     ? api.channelStoryList(counter, pageSize, targetId)
                     : api.templateList(counter, pageSize, targetId)).execute();
            }
            case 3:
               AppInitUtils.rethrowIfThrowable(result);
               try {
                  // Stamps the scan row for targetId with the current time, adding a new row when
                  // none exists; both paths write with insert, and any exception is caught so the
                  // branch still returns Unit.
                  StoryScanDao dao = StoryDatabase.companion.getInstance(AppHolder.instance.application).storyScanDao();
                  StoryScan scan = dao.getById(targetId);
                  if (scan == null) {
                     StoryScan newScan = new StoryScan(0L, this.targetId, System.currentTimeMillis());
                     dao.insert(newScan);
                  } else {
                     scan.setTime(System.currentTimeMillis());
                     dao.insert(scan);
                  }
               } catch (Exception e) {
               }
               return Unit.INSTANCE;
            default: {
               AppInitUtils.rethrowIfThrowable(result);
               JSONObject body = new JSONObject();
               body.put("templateId", targetId);
               return StoryApi.createApiCall("/cut/v4/story/template/detail", body.toString(), true, false).execute();
            }
         }
      } catch (Throwable thrown) {
         // Passes any throwable, checked ones from JSONObject.put or execute included, out
         // unchanged, since invokeSuspend declares none.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable leaves as is; the RuntimeException return type
      // lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}

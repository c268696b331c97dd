/*
 * Holds grid settings for an album selection screen and starts a load on a fresh default coroutine
 * scope. When the path is non-empty, startLoad runs a LoadSuspendBlock on the IO dispatcher, keeps
 * its Job in task and attaches a completion callback that receives the path and scope. Otherwise
 * it runs the supplied runnable's lambda on the main dispatcher and does not keep that Job.
 */
package renvolix;

import kotlinx.coroutines.Job;
import android.animation.ValueAnimator;
import android.content.Intent;

import com.garrilia.story.album.select.AlbumSelectActivity;

public final class AlbumSelectController {
   public final AlbumSelectActivity activity;
   public final int columns;
   public final float ratio;
   public final int spacing;
   /**
    * Only the path-based load is stored here, so the main-thread branch's job is not reachable
    * through this field.
    */
   public Job task;
   public ImportProgressDialog pendingRequest;
   public boolean animProgressFinishing;
   public ValueAnimator animator;
   public String lastPath;
   public final Intent intent;

   public AlbumSelectController(AlbumSelectActivity activity, int columns, float ratio, int spacing) {
      this.activity = activity;
      this.columns = columns;
      this.ratio = ratio;
      this.spacing = spacing;
      this.intent = new Intent();
   }

   public final void startLoad(String name, String path, StoryTaskRunnable runnable) {
      CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();
      // A null path and an empty path both fall through to the main-thread branch below.
      if (path != null && path.length() != 0) {
         kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
         (this.task = CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(),
               new LoadSuspendBlock(name, path, this, null, 5), 2))
               .invokeOnCompletion((kotlin.jvm.functions.Function1) new MultiActionCallback(4, path, this, scope));
         return;
      }
      kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
      CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), new StoryTaskSuspendLambda(runnable, this, null, 12), 2);
   }
}

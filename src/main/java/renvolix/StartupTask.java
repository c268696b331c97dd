/*
 * Runs one static, context-taking SDK startup call on whatever thread runs this task, chosen by
 * taskId. Ids 0 to 3 call AdjustInstance, two ProfileInstallerInitializer methods and
 * TTIdentifierFactory, and any other id calls an AppLovin class.
 */
package renvolix;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.adjust.sdk.AdjustInstance;
import com.tiktok.appevents.TTIdentifierFactory;

public final class StartupTask implements Runnable {
   public final int taskId;
   public final Context context;

   public StartupTask(Context context, int taskId) {
      this.taskId = taskId;
      this.context = context;
   }

   @Override
   public final void run() {
      switch (this.taskId) {
         case 0:
            AdjustInstance.c(this.context);
            break;
         case 1:
            ProfileInstallerInitializer.c(this.context);
            break;
         case 2:
            ProfileInstallerInitializer.b(this.context);
            break;
         case 3:
            TTIdentifierFactory.a(this.context);
            break;
         // Reached by every id other than 0 to 3.
         default:
            com.applovin.impl.i1.c(this.context);
      }

   }
}

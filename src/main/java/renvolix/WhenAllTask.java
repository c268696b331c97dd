/*
 * Runnable that, under the owner's lock, starts a config task and a file task and schedules
 * TaskContinuation on the owner's scheduler once both have finished, successfully or not.
 */
package renvolix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ScheduledExecutorService;

public final class WhenAllTask implements Runnable {
   public final TemplateConfigUpdater owner;
   public final int attempt;
   public final long startTime;

   public WhenAllTask(TemplateConfigUpdater owner, int attempt, long startTime) {
      this.owner = owner;
      this.attempt = attempt;
      this.startTime = startTime;
   }

   @Override
   public final void run() {
      TemplateConfigUpdater owner = this.owner;
      int attempt = this.attempt;
      long startTime = this.startTime;
      synchronized(owner) {
         // step is attempt minus one and the config task gets 3 - step: attempt 1 passes 3,
         // attempt 2 passes 2.
         int step = attempt - 1;
         Task configTask = ((AdHolder)owner.configManager).createTask(3 - step);
         Task fileTask = ((TaskSource)owner.fileInfo).fetchTask();
         Tasks.whenAllComplete(configTask, fileTask).continueWithTask((ScheduledExecutorService)owner.scheduler, new TaskContinuation(owner, configTask, fileTask, startTime, step));
      }
   }
}

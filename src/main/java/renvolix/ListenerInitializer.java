/*
 * Registers a download callback in a shared session map keyed by file name, then has the media
 * helper, if set, clean old files.
 */
package renvolix;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class ListenerInitializer implements Callbacks2 {
   public void initialize(Context context, DownloadTask2 task, Callbacks2.Listener2 callback) {
      ConcurrentHashMap sessions = SessionRegistry.sessions;
      // Holding the lock makes lookup and insert one step, so calls for one file name share one
      // entry.
      synchronized(SessionRegistry.class) {
         // A null task registers nothing, but cleanup still runs.
         if (task != null) {
            sessions = SessionRegistry.sessions;
            ConnectionEntry entry = (ConnectionEntry)sessions.get(task.getFileName());
            if (entry == null) {
               entry = new ConnectionEntry(task);
               sessions.put(task.getFileName(), entry);
               task.getSourceLength();
               task.getFileName();
            }

            entry.addListener(callback);
            task.getSourceLength();
            task.getFileName();
         }
      }

      Tag5 mediaHelper = AppUtils5.mediaHelper;
      if (mediaHelper != null) {
         ((StoryMediaHelper)mediaHelper).cleanOldFiles();
      }

   }
}

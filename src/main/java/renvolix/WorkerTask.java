/*
 * Worker-thread interface nesting a generic Executable contract.
 */
package renvolix;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerTask {

  interface Executable<T> {
    Object execute();
  }
}

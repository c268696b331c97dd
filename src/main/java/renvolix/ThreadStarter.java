/*
 * Each run starts a new thread that executes a TaskRunnable2 built from task with argument 0.
 * Every run starts a separate thread.
 */
package renvolix;

public final class ThreadStarter implements Runnable{
    public final ProcessorSource task;

    public ThreadStarter(ProcessorSource task){
     this.task = task;
    }
    @Override
    public void run() {
        new Thread(new TaskRunnable2(task, 0)).start();
    }
}

package renvolix;

public class RunnableContinuation implements Continuation<Void, Object>, Runnable {
    private final Runnable runnable;

    public RunnableContinuation(Runnable run) {
        this.runnable = run;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public Object then(Task3<Void> task) throws Exception {
        runnable.run();
        return null;
    }
}

package renvolix;

/**
 * Registers (kind 0) or unregisters (any other kind) a remote preference listener on the main
 * thread, for CrossProcessSharedPrefStub calls that arrive on a binder thread.
 */
public final class ListenerRunnable implements Runnable {
    public final CrossProcessSharedPrefStub stub;
    public final String name;
    public final String key;
    public final RemoteCallback callback;
    public final int kind;

    public ListenerRunnable(CrossProcessSharedPrefStub stub, String name, String key, RemoteCallback callback, int kind) {
        this.stub = stub;
        this.name = name;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            stub.registerListener(name, key, callback);
        } else {
            stub.unregisterListener(name, key, callback);
        }
    }
}

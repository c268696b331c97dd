package renvolix;

public final class RequestHandler {

    public final InsCtx client;

    public boolean active;

    public RequestHandler(int mode, InsCtx client) {
        switch (mode) {
            case 1:
                this.client = client;
                return;
            default:
                this.client = client;
                active = false;
                // The monitor is created here but not kept by this handler.
                new ConnectionMonitor(this, 0);
                return;
        }
    }

    public void submit(ServiceRequest req) {
        RequestDispatcher.getInstance().dispatch(new IndexedRunnable(12, this, req));
        ((RequestQueue) client.handler).enqueue(req);
    }
}

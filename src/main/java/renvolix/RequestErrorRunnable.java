package renvolix;

/**
 * HttpClientHelper's report, on the main thread, of a push registration request whose body could not be
 * built (the CallbackRunnable kind 4 it posts): the request's error listener hears the failure, as it hears
 * a failed call (TaskRunner4 kind 2); nothing was sent, so there is no call to cancel.
 */
public final class RequestErrorRunnable implements Runnable {
    public final EmptyMarker6 handler;
    public final Exception error;
    public final PushRegistrationRequest request;

    public RequestErrorRunnable(EmptyMarker6 handler, Exception error, PushRegistrationRequest request) {
        this.handler = handler;
        this.error = error;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.handler instanceof ErrorListener) {
            ((ErrorListener) this.handler).onFailure(new BindError(this.error));
        }
    }
}

package renvolix;

/**
 * The push registration request's answer, delivered on the main thread (EditTextHelper kind 24, the call's
 * OkHttp callback): a successful answer reaches the request's result listener (BindCallback's, which
 * stores the bound token and reads no result), any other its error listener, as a failed call reaches it
 * (TaskRunner4 kind 2); the call's id is then dropped, as there.
 */
public final class ResponseDispatchTask implements Runnable {
    public final EditTextHelper holder;
    public final boolean successful;
    public final String body;
    public final okhttp3.Response response;

    public ResponseDispatchTask(EditTextHelper holder, boolean successful, String body, okhttp3.Response response) {
        this.holder = holder;
        this.successful = successful;
        this.body = body;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.successful) {
            ResultListener2 listener = (ResultListener2) this.holder.third;
            if (listener != null) {
                listener.onResult(null);
            }
        } else if (this.holder.first instanceof ErrorListener) {
            ((ErrorListener) this.holder.first).onFailure(new BindError("HTTP " + this.response.code() + ": " + this.body));
        }
        HttpClientHelper.cancel(((PushRegistrationRequest) this.holder.second).retryCount);
    }
}

package renvolix;

import java.io.IOException;

/**
 * Receives the outcome of a call queued with HttpCall.enqueue: a failure, or the response.
 */
public interface Callback6 {

    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}

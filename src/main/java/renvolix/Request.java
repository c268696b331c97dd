package renvolix;

import java.util.UUID;

/**
 * Exposes request state, response and error, with callbacks attached and detached.
 */
public interface Request {

    boolean isFinished();

    Marker32 getResponse();

    int getState();

    RequestError getError();

    UUID getRequestId();

    void removeCallback(Builder2 requestCallback);

    void addCallback(Builder2 callback);

}
